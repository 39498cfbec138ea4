/*
 * Callers create the popup, call setShow, set a ClickListener and show it. Either button closes
 * the popup, but the left button sends nothing to the listener, so cancelling is silent.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * A confirm popup: title, content, cancel and confirm. Confirm reports "1".
 */
public class WCPopupWindow extends BasePopupWindow {

    private TextView tv_title, tv_content, tv_left, tv_right;

    public WCPopupWindow(Activity activity) {
        super(activity);
        // These ids belong to popup_wc, which the base constructor has already inflated into view.
        tv_title = view.findViewById(R.id.tv_popupTitle);
        tv_content = view.findViewById(R.id.tv_popupContent);
        tv_left = view.findViewById(R.id.tv_popupLeft);
        tv_right = view.findViewById(R.id.tv_popupRight);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc;
    }

    /** an empty title hides it; empty button texts keep 取消 / 确定 */
    public void setShow(String title, String content, String leftText, String rightText) {
        tv_title.setText(title);
        // GONE removes the title's space from the layout as well as hiding it.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content.setText(content);
        tv_left.setText(TextUtils.isEmpty(leftText) ? "取消" : leftText);
        tv_right.setText(TextUtils.isEmpty(rightText) ? "确定" : rightText);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss before the check, so the popup is closed even when no listener is
        // set.
        dismiss();
        // Only the right button calls the listener.
        if (v.getId() == R.id.tv_popupRight && mClickListener != null) {
            mClickListener.onClickListener("1");
        }
    }
}
