/*
 * Launch screen. It loads saved settings into the shared static UrlContent fields, waits through a
 * short countdown, then either asks the user to accept the service agreement or goes straight on.
 * Acceptance is saved in the "wuche_shipper" preferences, so the popup appears only while that
 * value is empty. After acceptance it requests the branch configuration once. Both the success and
 * the failure callback open MainActivity with any "notificationExtras" from the launching intent
 * and then close this screen.
 */
package com.lanvalor.wuche_shipper;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class SplashActivity extends WCBaseActivity implements
        BaseView<String> {

    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    private String agree;//是否已同意协议，空为未同意
    private SharedPreferences mWuche_shipper;
    private PopupWindowAgreement mPopupWindowAgreement;

    @Override
    protected void initView() {
        basicConfiguration();
        // Settings must load first, because the countdown's completion reads agree and uses the
        // popup built in basicConfiguration.
        countDow(2);
    }

    private Subscription mSubscribe;

    /**
     * 开启定时器 , 结果回调于UI 线程
     */
    private void countDow(final int time) {
        // With time 2, the interval emits 0, 1 and 2 at about 0 s, 1 s and 2 s, and map turns
        // these into 2, 1 and 0. take then completes the stream, so onCompleted runs about two
        // seconds after start.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)//共发射 time + 1 次 , 从 time 倒数到 0
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {//参数 Long aLong 从0 开始自增
                        return time - aLong;//自减
                    }
                }).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // observeOn above puts this callback on the main thread, so it can show
                        // the popup or start the request directly.
                        if (TextUtils.isEmpty(agree)) {
                            mPopupWindowAgreement.showAtLocation(iv_img, Gravity.CENTER, 0, 0);
                        } else {
                            getInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {//回调线程为设置的线程 , Main
                    }
                });
    }


    /**
     * 基础配置
     */
    private void basicConfiguration() {
        // Mode 0 is MODE_PRIVATE. The object is kept in a field so the agreement flag can be
        // written later from the popup listener.
        mWuche_shipper = getSharedPreferences("wuche_shipper", 0);
        agree = mWuche_shipper.getString("agree_key", "");
        // Both values come from SPUtils storage and go into static UrlContent fields, and the
        // defaults apply when nothing was saved. CarSourceActivity later sends BRANCH_CODE with
        // each list request.
        UrlContent.SECOND_UPLOAD_DETAIL = (String) SPUtils.get(this, "second_upload_detail_key", "0");
        UrlContent.BRANCH_CODE = (String) SPUtils.get(this, "branch_code", "");//网点编码

        mPopupWindowAgreement = new PopupWindowAgreement(this);
        mPopupWindowAgreement.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object obj) {
                // obj is cast to int, so the popup must pass an Integer; an index with no case is
                // ignored.
                switch ((int) obj) {
                    case 0://用户协议
                        // mBundle is shared across calls, so it is cleared before each use to
                        // avoid carrying old extras into WebActivity.
                        mBundle.clear();
                        mBundle.putString("title", "服务协议");
                        mBundle.putString("url", UrlContent.AGREEMENT_URL + "8");
                        openActivity(WebActivity.class, mBundle);
                        break;
                    case 1://隐私政策
                        mBundle.clear();
                        mBundle.putString("title", "隐私政策");
                        mBundle.putString("url", UrlContent.AGREEMENT_URL + "7");
                        openActivity(WebActivity.class, mBundle);
                        break;
                    case 2://同意
                        //已提示过，键值对 标记
                        SharedPreferences.Editor edit = mWuche_shipper.edit();
                        // Any non-empty value counts as accepted on later launches. commit writes
                        // synchronously, so the flag is stored before the branch request starts.
                        edit.putString("agree_key", "00");
                        edit.commit();
                        mPopupWindowAgreement.dismiss();
                        getInfo();
                        break;
                    case 3://不同意
                        mPopupWindowAgreement.dismiss();
                        // Nothing is saved on refusal, so the popup appears again on the next
                        // launch.
                        finish();
                        break;
                }
            }
        });
    }


    /**
     * 获取网点配置信息
     */
    private void getInfo() {
        showDialog();
        // A new presenter is built on each call, and this activity is passed as the view that
        // receives the result callbacks below.
        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The shared params map is cleared so that no parameters from an earlier request are sent.
        mParams.clear();
        presenter.getData(UrlContent.GET_BRANCH_CODE_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String tag) {
        hideDialog();
        GetBranchCodeBean getBranchCodeBean = JsonUtils.GsonToBean(tag, GetBranchCodeBean.class);
        GetBranchCodeBean.DataBean dataBean = getBranchCodeBean.getData();
        // These UrlContent fields are static and shared by the whole app, so they must be set
        // before MainActivity opens. A reply without data leaves them as they are.
        if (dataBean != null) {
            UrlContent.SALT = dataBean.getSalt();//盐
            UrlContent.TEL_PHONE = dataBean.getTelephone();//客服电话
            // TextUtils.isEmpty also catches null, so a missing flag falls back to "no".
            UrlContent.LOGIN_NEED_SMS = TextUtils.isEmpty(dataBean.getIsLoginNeedSMS()) ? "no" : dataBean.getIsLoginNeedSMS();//登录是否需要验证码
        }
        String notificationExtras = getIntent().getStringExtra("notificationExtras");
        mBundle.clear();
        mBundle.putString("notificationExtras", notificationExtras);
        openActivity(MainActivity.class, mBundle);
        // Finishing takes the splash screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void refresh(String tag) {

    }

    @Override
    public void loadMore(String tag) {

    }

    @Override
    public void others(String tag, int key) {

    }

    @Override
    public void failed(String errorMsg) {
        hideDialog();
        // This is the same hand-off as success, but UrlContent keeps its earlier values, so the
        // app still opens when the request fails.
        String notificationExtras = getIntent().getStringExtra("notificationExtras");
        mBundle.clear();
        mBundle.putString("notificationExtras", notificationExtras);
        openActivity(MainActivity.class, mBundle);
        finish();

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onCompleted cannot show the popup or open screens after the
        // activity is gone, and closes the agreement popup if it is still shown.
        unsubscribe();
        mPopupWindowAgreement.dismiss();
    }

    /**
     * 取消订阅 , 在Activity 退出时调用以防止内存泄露
     */
    private void unsubscribe() {
        // This guards against a subscription that was never created and against unsubscribing
        // twice.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}
