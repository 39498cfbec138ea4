/*
 * Signs the user in with phone and password and, when the SMS switch is on, a verification code.
 * Two requests share mParams and the presenter: flag 200 logs in and its reply lands in success,
 * and flag 201 asks for a code and lands in refresh. Asking for a code starts a 60-second
 * countdown subscription. It sends the request as it starts and keeps the button disabled until it
 * ends, fails or the server refuses. On success the token and branch code are saved to preferences
 * and to UrlContent before MainActivity opens.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 登录：手机号 + 密码，网点要求时再加短信验证码（UrlContent.LOGIN_NEED_SMS 为 "yes"）
 */
public class LoginActivity extends WCBaseActivity implements BaseView<String> {

    EditText et_phone;
    EditText et_password;
    LinearLayout ll_code;
    EditText et_code;
    TextView tv_getVerificationCode;

    /**
     * 倒计时秒数
     */
    private int i = 60;
    /**
     * Read once in initView; decides whether the code row shows and whether the code is checked
     * and sent.
     */
    private boolean mNeedSms;
    private BasePresenterImpl mPresenter;
    /**
     * Countdown subscription, kept so a refused request or onDestroy can stop it.
     */
    private Subscription mSubscribe;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        appBar("登录");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mNeedSms = "yes".equals(UrlContent.LOGIN_NEED_SMS);
        ll_code.setVisibility(mNeedSms ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_login://登录
                String phone = getETString(et_phone);
                String password = getETString(et_password);
                String code = getETString(et_code);
                // Checks run phone, then password, then code; the first failure toasts and
                // returns, so nothing is sent.
                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow(getString(R.string.toast1));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toastShow("请输入密码");
                    return;
                }
                if (mNeedSms && TextUtils.isEmpty(code)) {
                    toastShow(getString(R.string.toast2));
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("phone", phone);
                mParams.put("upass", password);
                // verifyCode is added only when required, so without the switch the login sends
                // just phone and upass.
                if (mNeedSms) {
                    mParams.put("verifyCode", code);
                }
                mPresenter.postData(UrlContent.LOGIN_URL, mParams, mHeaders, 200);
                break;
            case R.id.tv_getVerificationCode://验证码
                final String mobile = getETString(et_phone);
                if (!TextCheckUtil.isMobile(mobile)) {
                    toastShow("请输入正确的手机号");
                    return;
                }
                // 订阅时发送验证码请求，倒计时结束前按钮不可用
                mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS).take(i + 1).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return i - aLong;
                    }
                }).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        tv_getVerificationCode.setEnabled(false);
                        mParams.clear();
                        mParams.put("phone", mobile);
                        mParams.put("partyGroupCode", UrlContent.BRANCH_CODE);
                        mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams, mHeaders, 201);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                                resetCode();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                resetCode();
                            }

                            @Override
                            public void onNext(Long aLong) {
                                tv_getVerificationCode.setText(aLong + "s");
                            }
                        });
                break;
            case R.id.tv_register://注册
                openActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * 恢复验证码按钮
     */
    private void resetCode() {
        tv_getVerificationCode.setEnabled(true);
        tv_getVerificationCode.setText("获取验证码");
    }

    /**
     * 登录结果：保存令牌、网点、手机号和姓名，再回到主界面
     */
    @Override
    public void success(String json) {
        hideDialog();
        LoginBean bean = JsonUtils.GsonToBean(json, LoginBean.class);
        if (bean.getStatus() != 0) {
            toastShow(bean.getMsg());
            return;
        }
        LoginBean.DataBean data = bean.getData();
        // The token and branch code persist across launches; phone and name live only in
        // UrlContent for this process.
        SPUtils.put(this, "wc_token", data.getToken());
        SPUtils.put(this, "branch_code", data.getBranchCode());
        UrlContent.TOKEN = data.getToken();
        UrlContent.BRANCH_CODE = data.getBranchCode();
        UrlContent.USER_PHONE = data.getPhone();
        UrlContent.USER_NAME = data.getName();
        toastShow(bean.getMsg());
        // Closing the login screen keeps the back button from returning to it.
        finish();
        openActivity(MainActivity.class);
    }

    /**
     * 验证码发送结果；被拒时停止倒计时
     */
    @Override
    public void refresh(String json) {
        BaseBean bean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(bean.msg);
        if (bean.status != 0) {
            if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
            }
            // Unsubscribing skips onCompleted, so the button is reset by hand here.
            resetCode();
        }
    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void failed(String error) {
        // Nothing here stops the countdown; only a refused reply in refresh or onDestroy ends it
        // early.
        hideDialog();
        toastShow(error);
    }

    @Override
    public void others(String json, int flag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick or reset touches the views of a destroyed screen.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}
