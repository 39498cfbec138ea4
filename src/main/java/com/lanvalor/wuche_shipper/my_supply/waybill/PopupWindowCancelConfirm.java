/*
 * A popup that shows the reason given for a cancel request and asks for a handling description
 * before the user agrees or refuses. Both buttons read the trimmed description, refuse to continue
 * while it is empty, pass it to the listener and then dismiss. The agree/refuse callbacks come
 * through CancelConfirmListener, set by the caller.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.T;

public class PopupWindowCancelConfirm extends BasePopupWindow {
    private TextView mReasonForApplication; //申请理由
    private EditText mProcessDescription; //处理描述

    private CancelConfirmListener mCancelConfirmListener;

    /**
     * The protected constructor limits creation to this package and subclasses. Both buttons route
     * their clicks to onClick.
     */
    protected PopupWindowCancelConfirm(Activity activity) {
        super(activity);

        mReasonForApplication = view.findViewById(R.id.tv_reasonForApplication);
        mProcessDescription = view.findViewById(R.id.et_processDescription);

        View agreeView = view.findViewById(R.id.btn_agree);
        View refuseView = view.findViewById(R.id.btn_refuse);

        agreeView.setOnClickListener(this);
        refuseView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                // With no listener set, the description is not checked and the popup just closes.
                if (null != mCancelConfirmListener) {
                    String s = mProcessDescription.getText().toString().trim();
                    // An empty description shows a toast and returns before dismiss, so the popup
                    // stays open for input.
                    if (TextUtils.isEmpty(s)) {
                        T.showShort(mActivity, "请输入处理描述");
                        return;
                    }
                    mCancelConfirmListener.agreeListener(s);
                }
                dismiss();
                break;
            case R.id.btn_refuse:
                if (null != mCancelConfirmListener) {
                    String s = mProcessDescription.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        T.showShort(mActivity, "请输入处理描述");
                        return;
                    }
                    mCancelConfirmListener.refuseListener(s);
                }
                dismiss();
                break;
        }
    }

    /**
     * Only the reason text is replaced. Text already typed into the description field stays.
     */
    public void setShow(String reasonForApplication) {
        mReasonForApplication.setText(reasonForApplication);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_cancel_confirm;
    }

    public void setCancelConfirmListener(CancelConfirmListener cancelConfirmListener) {
        mCancelConfirmListener = cancelConfirmListener;
    }

    public interface CancelConfirmListener {
        void agreeListener(String remark);

        void refuseListener(String remark);
    }
}
