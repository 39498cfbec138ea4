package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * Bottom sheet of the OCR fill: "0" takes or picks a photo, "1" shows the template; every tap
 * closes it.
 */
public class OCRPopupWindow extends BasePopupWindow {

    public OCRPopupWindow(Activity activity) {
        super(activity);
        view.findViewById(R.id.tv_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_template).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mClickListener == null) return;
        switch (v.getId()) {
            case R.id.tv_photo:
                mClickListener.onClickListener("0");
                break;
            case R.id.tv_template:
                mClickListener.onClickListener("1");
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.popup_ocr;
    }
}
