/*
 * Shows a payment confirmation popup that displays a fee, can ask for an SMS verification code,
 * and hands the result to the click listener inherited from the base popup. setData fills in the
 * fee and decides whether the code row is shown and whether confirm starts disabled. Tapping the
 * get-code link sends a marker string to the listener, and setDetermine enables confirm and starts
 * a 60-second countdown on the link. dismiss always cancels the countdown through clearData and
 * empties the input, so the same popup can be shown again for the next payment.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.T;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class PopupWindowPayment extends BasePopupWindow {

    /**
     * Only setData sets this, and the confirm branch of onClick reads its SMS flag, so setData has
     * to run before confirm is tapped.
     */
    private ApplyPaymentBean.DataBean mData;
    /**
     * Handle to the running countdown, kept so clearData can cancel it when the popup closes.
     */
    private Subscription mSubscribe;
    /**
     * Starting value of the countdown; clearData puts it back to 60.
     */
    private int countdownSeconds = 60;

    private TextView mTv_paymentType;
    private TextView mTv_paymentFee;
    private EditText mEt_verificationCode;
    private TextView mTv_getVerificationCode;
    private TextView mTv_text3;
    private Button mBtn_determine;

    protected PopupWindowPayment(Activity activity) {
        super(activity);

        mTv_paymentType = view.findViewById(R.id.tv_freight);
        mTv_paymentFee = view.findViewById(R.id.tv_paid);
        mEt_verificationCode = view.findViewById(R.id.et_verificationCode);
        mTv_getVerificationCode = view.findViewById(R.id.tv_getVerificationCode);
        mTv_text3 = view.findViewById(R.id.tv_text3);
        mBtn_determine = view.findViewById(R.id.btn_determine);

        View btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        mBtn_determine.setOnClickListener(this);
        mTv_getVerificationCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel breaks out to the dismiss after the switch without notifying the listener.
            case R.id.btn_cancel:
                break;
            case R.id.btn_determine:
                String verificationCode = mEt_verificationCode.getText().toString().trim();
                // 需要验证码，并且短信为空
                if (mData.getNeedSmsCode().equals("yes") && TextUtils.isEmpty(verificationCode)) {
                    T.showShort(mActivity, "请输入验证码");
                    return;
                }
                if (mClickListener != null) {
                    mClickListener.onClickListener(verificationCode);
                }
                break;
            // Disables the link so it can't be tapped again until the countdown ends or the popup
            // is reset, and returns early so the popup stays open.
            case R.id.tv_getVerificationCode:
                mTv_getVerificationCode.setEnabled(false);
                if (mClickListener != null) {
                    // The fixed string "A-A" is sent instead of a code, so a get-code tap reaches
                    // the listener through the same callback as a confirm.
                    mClickListener.onClickListener("A-A");
                }
                return;
            default:
                return;
        }
        dismiss();
    }

    public void setData(ApplyPaymentBean bean) {
        mTv_paymentType.setText(bean.getMsg());
        mData = bean.getData();
        mTv_paymentFee.setText(mData.getTotalAmount() + " 元");

        // yes需要短信验证，no不需要短信验证
        boolean isNeedSmsCode = mData.getNeedSmsCode().equals("yes");
        mTv_text3.setVisibility(isNeedSmsCode ? View.VISIBLE : View.GONE);
        mEt_verificationCode.setVisibility(isNeedSmsCode ? View.VISIBLE : View.GONE);
        mTv_getVerificationCode.setVisibility(isNeedSmsCode ? View.VISIBLE : View.GONE);
        // Confirm starts disabled with the gray background when a code is needed, and setDetermine
        // turns it back on; otherwise it is enabled with the hollow style straight away.
        mBtn_determine.setEnabled(!isNeedSmsCode);
        mBtn_determine.setBackgroundResource(isNeedSmsCode ? R.drawable.shape_fill_blue_gray_5 : R.drawable
                .shape_hollow_blue_5);
    }

    /**
     * Does nothing while the confirm button is null; otherwise it enables confirm and starts the
     * countdown.
     */
    public void setDetermine() {
        if (mBtn_determine != null) {
            mBtn_determine.setEnabled(true);
            mBtn_determine.setBackgroundResource(R.drawable.shape_hollow_blue_5);
            getVerificationCode();
        }
    }

    /**
     * RXJava实现定时获取验证码
     */
    private void getVerificationCode() {
        // Emits 0, 1, ..., 60 once per second starting at once (take keeps 61 items) and maps each
        // tick to 60 minus the tick, so the link reads 60s, 59s ... 0s. observeOn moves the text
        // updates to the main thread, because interval emits on a background scheduler.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return countdownSeconds - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // After the last tick the link is enabled again and its text restored, whether
                    // the stream ends normally or with an error.
                    @Override
                    public void onCompleted() {
                        mTv_getVerificationCode.setEnabled(true);
                        mTv_getVerificationCode.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mTv_getVerificationCode.setEnabled(true);
                        mTv_getVerificationCode.setText("获取验证码");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mTv_getVerificationCode.setText(aLong + "s");
                    }
                });
    }

    @Override
    public int getViewId() {
        return R.layout.popup_payment;
    }

    @Override
    public void dismiss() {
        // Hides the keyboard through the link view before the popup closes, then cancels the
        // countdown and clears the typed code.
        KeyBoardUtils.hideSoftInput(mTv_getVerificationCode, mActivity);
        super.dismiss();
        clearData();
        mEt_verificationCode.setText("");
    }

    void clearData() {
        // Unsubscribing stops further ticks, so a late onNext can't overwrite the reset text
        // below.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
        mTv_getVerificationCode.setEnabled(true);
        mTv_getVerificationCode.setText("获取验证码");
        countdownSeconds = 60;
    }
}
