/*
 * Final step of account cancellation: the user confirms with either an SMS code or the password,
 * then the account is deleted and the local session cleared. type holds the current method and
 * decides both which input is validated and which row is visible; tv_change toggles it. Requesting
 * a code starts a 60-second countdown that sends the request on subscribe and keeps the button
 * disabled until it ends. refresh treats its reply as a completed cancellation, wipes the session
 * and opens MainActivity, while onDestroy stops any running countdown.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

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

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class ApplyLogoutActivity extends WCBaseActivity implements BaseView<String>{

    TextView tv_phone;
    EditText et_code;
    TextView tv_getVerificationCode;
    LinearLayout ll_layout1;
    EditText et_password;
    LinearLayout ll_layout2;

    /**
     * Countdown length in seconds; the timer emits i + 1 ticks, so the label runs from 60s down to
     * 0s.
     */
    private int i = 60;
    /**
     * Either "phone" or "passwd"; sent as the type parameter and starts in code mode.
     */
    private String type = "phone";

    private BasePresenterImpl mPresenter;
    private Subscription mSubscribe;

    @Override
    protected void initView() {
        appBar("注销");
        tv_phone.setText(UrlContent.USER_PHONE);
        tv_getVerificationCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划
        tv_getVerificationCode.getPaint().setAntiAlias(true);  //抗锯齿
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_apply_logout;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_submit:   //提交
                String code = getETString(et_code);
                String password = getETString(et_password);
                // Only the input of the active method is required; the other value is still sent,
                // possibly empty.
                if (type.equals("phone") && TextUtils.isEmpty(code)){
                    toastShow("验证码不能为空");
                    return;
                } else if (type.equals("passwd") && TextUtils.isEmpty(password)){
                    toastShow("密码不能为空");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("type", type);
                mParams.put("verifyCode", code);
                mParams.put("passwd", password);
                // Sent as a delete request with flag 201; the dialog stays up until refresh or
                // failed closes it.
                mPresenter.deleteData(UrlContent.CONFIRM_LOGOUT_URL, mParams,
                        mHeaders, 201);
                break;
            case R.id.tv_change:   //切换方式
                // ll_layout1 shows in password mode and ll_layout2 in code mode, so each toggle
                // swaps which input row is visible.
                type = type.equals("phone") ? "passwd" : "phone";
                ll_layout1.setVisibility(type.equals("passwd") ? View.VISIBLE : View.GONE);
                ll_layout2.setVisibility(type.equals("phone") ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_getVerificationCode:   //验证码
                // Worked example: interval emits 0, 1, 2 and so on; take(61) stops after the tick
                // 60; map turns tick n into 60 - n, giving 60, 59 … 0, after which onCompleted
                // restores the button.
                mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS).take(i + 1).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return i - aLong;
                    }
                }).doOnSubscribe(new Action0() {
                    // doOnSubscribe runs once when subscription starts, before the first tick, so
                    // the button is disabled and the code request sent right away; keeping the
                    // button disabled prevents a second countdown from replacing mSubscribe.
                    @Override
                    public void call() {
                        //发送验证码网络请求
                        tv_getVerificationCode.setEnabled(false);
                        mParams.clear();
                        mParams.put("phone", UrlContent.USER_PHONE);
                        // Sends the stored phone together with the current branch code.
                        mParams.put("partyGroupCode", UrlContent.BRANCH_CODE);
                        mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams,
                                mHeaders, 200);
                    }
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            // The interval ticks on a background scheduler; the observeOn above
                            // moves these callbacks to the main thread so they may touch the view.
                            @Override
                            public void onCompleted() {
                                //恢复原状态
                                tv_getVerificationCode.setEnabled(true);
                                tv_getVerificationCode.setText("获取验证码");
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Resets the label the same way as completion, so an error never
                                // leaves the button disabled.
                                tv_getVerificationCode.setEnabled(true);
                                tv_getVerificationCode.setText("获取验证码");
                            }

                            @Override
                            public void onNext(Long aLong) {
                                tv_getVerificationCode.setText(aLong + "s");
                            }
                        });
                break;
        }
    }

    @Override
    public void success(String response) {
        // Only toasts the server message; no dialog is closed here.
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
    }

    @Override
    public void refresh(String response) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
        // Same session wipe as sign-out on the profile screen, then MainActivity is opened after
        // this screen finishes.
        UrlContent.TOKEN = "";
        UrlContent.BRANCH_CODE = UrlContent.DEFAULT_BRANCH_CODE;
        SPUtils.clear(this);
        JPushInterface.deleteAlias(this, 101);
        finish();
        openActivity(MainActivity.class);
    }

    @Override
    public void loadMore(String response) {

    }

    @Override
    public void failed(String error) {
        hideDialog();
        // Closes the dialog opened by submit and shows the error text.
        toastShow(error);
    }

    @Override
    public void others(String other, int flag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates views of a destroyed activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()){
            mSubscribe.unsubscribe();
        }
    }
}
