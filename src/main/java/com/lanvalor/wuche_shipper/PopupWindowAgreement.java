/*
 * Shows the privacy-agreement popup and turns taps on its two text links and two buttons into
 * codes 0 to 3 for the registered listener.
 */
package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xu.xbase.bases.BasePopupWindow;

/**
 * 隐私协议
 */

public class PopupWindowAgreement extends BasePopupWindow {
    protected PopupWindowAgreement(Activity activity) {
        super(activity);
        // Touches outside the popup do not dismiss it, and it does not take focus.
        setOutsideTouchable(false);
        setFocusable(false);
        // These lookups search this.view, which is only read after super() returns.
        TextView tv_text1 = this.view.findViewById(R.id.tv_text1);
        TextView tv_text2 = this.view.findViewById(R.id.tv_text2);
        Button btn_determine = this.view.findViewById(R.id.btn_determine);
        Button btn_cancel = this.view.findViewById(R.id.btn_cancel);
        tv_text1.setOnClickListener(this);
        tv_text2.setOnClickListener(this);
        btn_determine.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is read once into a local; if none is set, taps do nothing.
        ClickListener listener = mClickListener;
        // Codes: first text 0, second text 1, confirm 2, cancel 3. They reach the listener as
        // boxed Integers.
        switch (v.getId()) {
            case R.id.tv_text1:
                if (listener != null) {
                    listener.onClickListener(0);
                }
                break;
            case R.id.tv_text2:
                if (listener != null) {
                    listener.onClickListener(1);
                }
                break;
            case R.id.btn_determine:
                if (listener != null) {
                    listener.onClickListener(2);
                }
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onClickListener(3);
                }
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.popup_agreement;
    }
}
