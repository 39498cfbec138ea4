/*
 * The registration screen: it loads a branch list into a picker, checks the phone number and a
 * picture code before asking for a text code, and then checks the form and posts it. On start it
 * requests the branch list (flag 10, handled in others) and preselects the first branch. The code
 * button posts a duplicate-phone check (flag 202); loadMore shows the picture-code popup, and the
 * popup's input starts getVerificationCode, which posts the code request (flag 11) and runs a
 * countdown on the button. The register button checks the fields and posts them (flag 201);
 * refresh shows the returned message and closes the screen. Every request clears and refills the
 * shared mParams first, so each request carries only its own keys.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 注册
 */
public class RegisterActivity extends WCBaseActivity implements BaseView<String>, RadioGroup.OnCheckedChangeListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Countdown length in seconds; getVerificationCode takes i + 1 ticks, so the button shows 60s
	 * down to 0s.
	 */
	private int i = 60;

	/**
	 * Sent as partyType on register; starts at 2 and is set to 2 or 3 by the radio group.
	 */
	private int partyType = 2;

	Button btn_getVerificationCode;
	EditText et_phone;
	EditText et_verificationCode;
	EditText et_password;
	EditText et_againPassword;
	EditText et_name;
	EditText et_referrer;
	RadioGroup mRadioGroup;

	CheckBox checkbox;
	CheckBox cb_show_password;


	TextView tv_branch;
	LinearLayout ll_branch;

	/**
	 * Kept in the same order as branchList, so a picker index from onOptionsSelect selects the
	 * matching bean here.
	 */
	private List<BranchCodeBean.DataBean> mData;
	private ArrayList<String> branchList = new ArrayList<>();
	private OptionsPickerView<String> mPvOptions;
	/**
	 * Code of the branch shown in tv_branch, sent with the duplicate check and the register
	 * request.
	 */
	private String mBranchCode;
	/**
	 * Branch captured when a text code was requested; it starts empty, so register is refused
	 * until a code has been requested for the current branch.
	 */
	private String mCodeBranchCode = "";

	private BasePresenterImpl mPresenter;

	// 获取验证码
	private String mPhone, mVerifyCode;

	/**
	 * Countdown subscription; cancelled when the code request is rejected and in onDestroy.
	 */
	private Subscription mSubscribe;

	private PopupWindowGraphicVerification mPopupWindowGraphicVerification;

	@Override
	protected int getContentViewX() {
		return R.layout.activity_register;
	}

	@Override
	protected void initView() {
		appBar("注册");
		mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

		mRadioGroup.setOnCheckedChangeListener(this);

		cb_show_password.setOnCheckedChangeListener(this);

		// The branch list response arrives in others under flag 10, which hides this dialog.
		showDialogCancelable();
		mParams.clear();
		mPresenter.getData(UrlContent.BRANCH_CODE_URL, mParams, mHeaders, 10);
		//选择机构
		mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				// options1 is valid for mData because branchList was filled from mData in the same
				// order.
				BranchCodeBean.DataBean dataBean = mData.get(options1);
				tv_branch.setText(dataBean.getGroupName());
				mBranchCode = dataBean.getCode();
			}
		}).build();

		mPopupWindowGraphicVerification = new PopupWindowGraphicVerification(this);
		mPopupWindowGraphicVerification.setClickListener(new BasePopupWindow.ClickListener() {
			@Override
			public void onClickListener(Object o) {
				// "a-a" 表示刷新图形验证码
				if(o.toString().equals("a-a")) {
					// The picture is fetched for the phone stored in mPhone by the last
					// code-button click.
					mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + mPhone);
				}else{
					getVerificationCode(o.toString());
				}
			}
		});

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		switch (view.getId()) {
			case R.id.ll_branch:
				// The picker opens only after a non-empty branch list has arrived.
				if(mData == null || mData.isEmpty()){
					return;
				}
				KeyBoardUtils.hideSoftInput(this);
				mPvOptions.show();
				break;
			case R.id.btn_getVerificationCode:
				// Stored in a field because the picture URL and the code request in
				// getVerificationCode reuse it later.
				mPhone = et_phone.getText().toString().trim();
				if (!TextCheckUtil.isMobile(mPhone)) {
					toastShow("请输入正确的手机号");
					return;
				}
				if(TextUtils.isEmpty(mBranchCode)){
					toastShow("请先选择机构");
					return;
				}
				showDialog();

				mParams.clear();
				mParams.put("phone", mPhone);
				mParams.put("branchCode", mBranchCode);
				mPresenter.getData(UrlContent.DUPLUCATE_VERIFICATION_URL, mParams, mHeaders, 202);
				break;



			case R.id.btn_register:

				// 执行网络请求操作

				String phone = getETString(et_phone);
				String verificationCode = getETString(et_verificationCode);
				String password = getETString(et_password);
				String againPassword = getETString(et_againPassword);
				String name = getETString(et_name);
				getETString(et_referrer);

				// Checks run in this order, and the first failure shows its toast and stops the
				// click.
				if (TextUtils.isEmpty(mBranchCode)) {
					toastShow("请选择机构");
					return;
				}
				if (!TextCheckUtil.isMobile(phone)) {
					toastShow(getString(R.string.toast1));
					return;
				}
				if (TextUtils.isEmpty(verificationCode)) {
					toastShow(getString(R.string.toast2));
					return;
				}
				if (!password.equals(againPassword)) {
					toastShow("密码2次输入不一致");
					return;
				}
				if (!WCUtils.isPasswordVerification(password)) {
					toastShow("密码需包含字母数字且不能少于8位数");
					return;
				}
				if (TextUtils.isEmpty(name)) {
					toastShow("请输入姓名");
					return;
				}
				// Blocks registering with a code requested for another branch; the branch row is
				// locked only while the countdown runs, so the branch can change afterwards.
				if(!mCodeBranchCode.equals(mBranchCode))
				{
					toastShow("当前机构与获取验证码机构不一致");
					return;
				}
				if(!checkbox.isChecked()){
					toastShow("请阅读并同意" + getString(R.string.register_agreement));
					return;
				}
				showDialogCancelable();
				mParams.clear();
				mParams.put("partyType", partyType);
				mParams.put("phone", phone);
				mParams.put("name", name);
				// The password is sent under the key upass.
				mParams.put("upass", password);//密码
				mParams.put("verifyCode", verificationCode);
				mParams.put("branchCode", mBranchCode);
				mPresenter.postData(UrlContent.REGISTER_URL, mParams, mHeaders, 201);
				break;
			// 协议
			case R.id.tv_protocol:
				mBundle.clear();
				mBundle.putString("title", "服务协议");
				mBundle.putString("url", UrlContent.AGREEMENT_URL + "8");
				openActivity(WebActivity.class, mBundle);
				break;
				default:
					break;
		}
	}

	@Override
	public void success(String url) {

	}

	@Override
	public void refresh(String url) {
		// Parses the reply as a BaseBean, shows its msg and closes the screen.
		hideDialogCancelable();
		BaseBean bean = JsonUtils.GsonToBean(url, BaseBean.class);
		toastShow(bean.msg);
		finish();
	}

	@Override
	public void loadMore(String url) {
		// Hides the dialog opened by the code-button click, then loads a fresh picture and shows
		// the popup centred in the window.
		hideDialog();
		mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + mPhone);
		mPopupWindowGraphicVerification.showAtLocation(et_name, Gravity.CENTER,0,0);
	}

	/**
	 * interval emits 0, 1, 2… once per second; take(61) stops after 0..60, and map turns these
	 * into 60..0. doOnSubscribe runs once, before the first tick: it locks the branch row and
	 * button, records mCodeBranchCode and posts the code request with the picture code.
	 */
	private void getVerificationCode(final String imageCode) {
		//这是订阅
		mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS).take(i + 1)
				//计算：切片加（计算倒计时）   这是map函数
				.map(new Func1<Long, Long>() {
					@Override
					public Long call(Long aLong) {
						return i - aLong;
					}
				})
				//订阅时请求验证码
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						ll_branch.setEnabled(false);
						btn_getVerificationCode.setEnabled(false);
						// Taken at request time, so the register check compares against the branch
						// the code was sent for.
						mCodeBranchCode = mBranchCode;
						mParams.clear();
						mParams.put("phone", mPhone);
						// This request names the branch key partyGroupCode, unlike the branchCode
						// key used elsewhere.
						mParams.put("partyGroupCode", mBranchCode);
						mParams.put("imageCode", imageCode);
						mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams, mHeaders, 11);
					}
				})
				//切换到主线程
				.observeOn(AndroidSchedulers.mainThread())
				//订阅者监听
				.subscribe(new Observer<Long>() {
					//执行完毕  倒计时完成
					@Override
					public void onCompleted() {
						// Reached after the tick showing 0s; the button label and controls go back
						// to their idle state.
						ll_branch.setEnabled(true);
						btn_getVerificationCode.setEnabled(true);
						btn_getVerificationCode.setText("验证码");
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						ll_branch.setEnabled(true);
						btn_getVerificationCode.setEnabled(true);
						btn_getVerificationCode.setText("验证码");
					}

					//执行过程中
					@Override
					public void onNext(Long aLong) {
						// For example, the first tick shows "60s" and the last shows "0s".
						btn_getVerificationCode.setText(aLong + "s");
					}
				});
	}

	@Override
	public void failed(String msg) {
		// Both dialogs are hidden because either kind may be open, depending on which request
		// failed.
		hideDialog();
		hideDialogCancelable();
		toastShow(msg);
	}

	@Override
	public void others(String url, int flag) {
		switch (flag) {
			case 10:
				hideDialogCancelable();

				BranchCodeBean bean;
				try {
					bean = JsonUtils.GsonToBean(url, BranchCodeBean.class);
					// A nonzero status or a parse error leaves mData null, so the branch row stays
					// inert.
					if (bean.getStatus() != 0) {
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				mData = bean.getData();
				// This loop's i shadows the countdown field i.
				for (int i = 0; i < mData.size(); i++) {
					branchList.add(mData.get(i).getGroupName());
				}
				//重置数据源
				mPvOptions.setPicker(branchList);
				if(branchList.isEmpty()){
					return;
				}
				// Preselects the first branch so a code can be requested without opening the
				// picker.
				BranchCodeBean.DataBean dataBean = mData.get(0);
				tv_branch.setText(dataBean.getGroupName());
				mBranchCode = dataBean.getCode();
				break;
			case 11:
				try {
					BaseBean bean1 = JsonUtils.GsonToBean(url, BaseBean.class);
					// A rejected code request restores the button and cancels the countdown; with
					// status 0 the countdown keeps running.
					if (bean1.status != 0) {
						toastShow(bean1.msg);
						ll_branch.setEnabled(true);
						btn_getVerificationCode.setEnabled(true);
						btn_getVerificationCode.setText("验证码");
						if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
							mSubscribe.unsubscribe();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so its callbacks no longer update this screen's views after it is
		// destroyed.
		if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
			mSubscribe.unsubscribe();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id leaves partyType unchanged.
		switch (checkedId) {
			case R.id.rb_1:
				partyType = 2;
				break;
			case R.id.rb_2:
				partyType = 3;
				break;
		}
	}

	/**
	 * 改变密码是否可见
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// One checkbox shows or masks both password fields, and each selection call moves the
		// cursor to the end of its text.
		et_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
				: PasswordTransformationMethod.getInstance());
		String password = et_password.getText().toString();
		et_password.setSelection(password.length());

		et_againPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
				: PasswordTransformationMethod.getInstance());
		String password1 = et_againPassword.getText().toString();
		et_againPassword.setSelection(password1.length());
	}
}
