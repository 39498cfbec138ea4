/*
 * A popup for paying an advance on a waybill, used in two modes. setData resets it to entry mode,
 * where the button reads "预付" and the typed amount goes to the listener tagged "A-A" while the
 * popup stays open. setData6001 or setData6003 then switch to confirm mode. In 6003 mode a
 * verification code is required: "获取验证码" sends "B-B" with the amount, and setDetermine enables
 * confirm and runs a 60-second countdown on that link. Confirm passes the amount and code, then
 * dismisses. Dismissing stops the countdown and clears the code field.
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

public class PopupWindowPayAdvance extends BasePopupWindow {

    private PopupClickListener mPopupClickListener;
    private TextView mTv_freight; //运费金额
    private TextView mTv_paid; //已付款
    private EditText mEt_payInAdvance; //预付经济额
    private EditText mEt_verificationCode; //验证码
    private TextView mTv_getVerificationCode; //获取验证码
    private TextView mTv_text3; //"验证码"
    private Button mBtn_determine;//确定
    private TextView mTv_text5;//“请输入预付金额”
    private TextView mTv_paymentTypes;//打款方式

    private String mCode;
    /**
     * Countdown subscription. clearData unsubscribes it when the popup is dismissed.
     */
    private Subscription mSubscribe;
    /**
     * Length of the countdown in seconds. clearData resets it to 60.
     */
    private int countdown = 60;
    /**
     * Confirm mode set by setData6001 or setData6003. Only 6003 requires a verification code.
     */
    private int type = 6001;

    protected PopupWindowPayAdvance(Activity activity) {
        super(activity);

        // The host must be a WaybillListActivity; any other Activity makes this cast throw
        // ClassCastException.
        WaybillListActivity waybillListActivity = (WaybillListActivity) activity;

        mTv_freight = view.findViewById(R.id.tv_freight);
        mTv_paid = view.findViewById(R.id.tv_paid);
        mEt_payInAdvance = view.findViewById(R.id.et_payInAdvance);
        mEt_verificationCode = view.findViewById(R.id.et_verificationCode);
        mTv_getVerificationCode = view.findViewById(R.id.tv_getVerificationCode);
        mTv_text3 = view.findViewById(R.id.tv_text3);
        View btnCancel = view.findViewById(R.id.btn_cancel);
        mBtn_determine = view.findViewById(R.id.btn_determine);
        mTv_text5 = view.findViewById(R.id.tv_text5);
        mTv_paymentTypes = view.findViewById(R.id.tv_paymentTypes);

        btnCancel.setOnClickListener(this);
        mBtn_determine.setOnClickListener(this);
        mTv_getVerificationCode.setOnClickListener(this);

        waybillListActivity.setEditText(mEt_payInAdvance, 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_determine:
                String charSequence = mBtn_determine.getText().toString();
                String payInAdvance = mEt_payInAdvance.getText().toString().trim();
                // The mode is read from the button text. "预付" means entry mode, and any other text
                // means confirm.
                if (charSequence.equals("预付")) {
                    if (TextUtils.isEmpty(payInAdvance)) {
                        T.showShort(mActivity, "请输入预付金额");
                        return;
                    }
                    if (null != mPopupClickListener) {
                        // The "A-A" tag marks the entry step. The popup is not dismissed, so the
                        // caller can switch it to confirm mode.
                        mPopupClickListener.onClickListener("A-A", payInAdvance);
                        KeyBoardUtils.hideSoftInput(mEt_payInAdvance, mActivity);
                    }
                } else {
                    String verificationCode = mEt_verificationCode.getText().toString().trim();
                    // In 6001 mode the code may be empty and is passed on as it is.
                    if (type == 6003 &&
                            TextUtils.isEmpty(verificationCode)) {
                        T.showShort(mActivity, "请输入验证码");
                        return;
                    }
                    if (null != mPopupClickListener) {
                        mPopupClickListener.onClickListener(payInAdvance, verificationCode);
                    }
                    dismiss();
                }
                break;
            case R.id.tv_getVerificationCode:
                // The link stays disabled until the countdown ends or the popup is dismissed. If
                // setDetermine is never called, it stays disabled until dismiss.
                mTv_getVerificationCode.setEnabled(false);
                if (null != mPopupClickListener) {
                    String amount = mEt_payInAdvance.getText().toString().trim();
                    mPopupClickListener.onClickListener("B-B", amount);
                }
                break;
        }
    }

    /**
     * Returns every control to entry mode and clears the amount, so a popup reused for another
     * waybill starts empty.
     */
    public void setData(WaybillListBean.RecordsBean recordsBean) {
        mCode = recordsBean.getCode();
        // Amounts are shown with a currency suffix, so a tax fee of 100.5 reads "100.5 元".
        mTv_freight.setText(String.format("%s 元", recordsBean.getTaxFee()));
        mTv_paid.setText(String.format("%s 元", recordsBean.getAllotTaxAmount()));
        mTv_text3.setVisibility(View.GONE);
        mEt_verificationCode.setVisibility(View.GONE);
        mTv_getVerificationCode.setVisibility(View.GONE);
        mBtn_determine.setText("预付");
        mEt_payInAdvance.setText("");
        mEt_payInAdvance.setEnabled(true);
        mTv_text5.setVisibility(View.VISIBLE);
        mTv_paymentTypes.setVisibility(View.GONE);
        mTv_paymentTypes.setText("");
        mBtn_determine.setEnabled(true);
        mBtn_determine.setBackgroundResource(R.drawable.shape_hollow_blue_5);
    }

    /**
     * Locks the amount and shows the payment type. The code row stays hidden as setData left it.
     */
    public void setData6001(String paymentTypes) {
        type = 6001;
        mEt_payInAdvance.setEnabled(false);
        mBtn_determine.setText("确认");
        mTv_text5.setVisibility(View.GONE);
        mTv_paymentTypes.setVisibility(View.VISIBLE);
        mTv_paymentTypes.setText(paymentTypes);
    }

    /**
     * Confirm stays disabled and grey until setDetermine runs after a code has been requested.
     */
    public void setData6003(String paymentTypes) {
        type = 6003;
        mEt_payInAdvance.setEnabled(false);
        mBtn_determine.setText("确认");
        mTv_text3.setVisibility(View.VISIBLE);
        mEt_verificationCode.setVisibility(View.VISIBLE);
        mTv_getVerificationCode.setVisibility(View.VISIBLE);
        mTv_text5.setVisibility(View.GONE);
        mTv_paymentTypes.setVisibility(View.VISIBLE);
        mTv_paymentTypes.setText(paymentTypes);
        mBtn_determine.setEnabled(false);
        mBtn_determine.setBackgroundResource(R.drawable.shape_fill_blue_gray_5);
    }

    public void setDetermine() {
        if (null != mBtn_determine) {
            mBtn_determine.setEnabled(true);
            mBtn_determine.setBackgroundResource(R.drawable.shape_hollow_blue_5);
            getVerificationCode();
        }
    }

    private void getVerificationCode() {
        // interval emits 0, 1, 2 and so on every second. take(61) keeps 61 values, and the map
        // turns them into 60 down to 0, so the label runs from "60s" to "0s" before onCompleted
        // restores it.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdown + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return countdown - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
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
    public void dismiss() {
        // The keyboard is hidden before the window closes. clearData then stops the countdown, and
        // the code field is emptied so the next opening starts fresh.
        KeyBoardUtils.hideSoftInput(mTv_getVerificationCode, mActivity);
        super.dismiss();
        clearData();
        mEt_verificationCode.setText("");
    }

    @Override
    public int getViewId() {
        return R.layout.popup_pay_advance;
    }

    void clearData() {
        if (null != mSubscribe) {
            if (!mSubscribe.isUnsubscribed())
                mSubscribe.unsubscribe();
        }
        mTv_getVerificationCode.setEnabled(true);
        mTv_getVerificationCode.setText("获取验证码");
        countdown = 60;
    }

    public void setPopupClickListener(PopupClickListener popupClickListener) {
        mPopupClickListener = popupClickListener;
    }

    /**
     * The first argument is either a step tag ("A-A", "B-B") or, on confirm, the amount. The
     * second is the amount for the tags or the code on confirm.
     */
    public interface PopupClickListener {
        void onClickListener(String payInAdvance, String verificationCode);
    }
}
