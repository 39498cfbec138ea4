/*
 * Bottom popup offering four actions for an uploaded image: replace it, view it larger, view the
 * template, or cancel. The constructor finds the four option views and makes the popup their click
 * handler. onClick reports the first three to any registered listener as tags 0, 1 and 2 and then
 * dismisses the popup, so cancel only closes it.
 */
package com.lanvalor.wuche_shipper.image;

import android.app.Activity;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

public class UploadImagePopupWindow extends BasePopupWindow {

    public UploadImagePopupWindow(Activity activity) {
        super(activity);
        View tv_modify = view.findViewById(R.id.tv_modify);
        View tv_largerImage = view.findViewById(R.id.tv_largerImage);
        View tv_templateImage = view.findViewById(R.id.tv_templateImage);
        View tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_modify.setOnClickListener(this);
        tv_largerImage.setOnClickListener(this);
        tv_templateImage.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_modify:
                if (mClickListener != null) {
                    // The tag is an int boxed as Object, so a listener must compare its value or
                    // its string form.
                    mClickListener.onClickListener(0);
                }
                break;
            case R.id.tv_largerImage:
                if (mClickListener != null) {
                    mClickListener.onClickListener(1);
                }
                break;
            case R.id.tv_templateImage:
                if (mClickListener != null) {
                    mClickListener.onClickListener(2);
                }
                break;
        }
        // The popup is dismissed after every click, whether or not a listener is set.
        dismiss();
    }

    @Override
    public int getViewId() {
        return R.layout.popup_upload_image;
    }
}
