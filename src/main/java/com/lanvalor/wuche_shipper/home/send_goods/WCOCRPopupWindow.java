package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * Shows the uploaded photo before it is sent for OCR: "1" confirms, cancel only closes.
 */
public class WCOCRPopupWindow extends BasePopupWindow {
    private ImageView iv_image;
    private TextView tv_title;
    private Button btn_determine;

    public WCOCRPopupWindow(Activity activity) {
        super(activity);
        iv_image = view.findViewById(R.id.iv_image);
        tv_title = view.findViewById(R.id.tv_title);
        btn_determine = view.findViewById(R.id.btn_determine);
        btn_determine.setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * An empty title or button text keeps the default one.
     */
    public void setShow(String imageUrl, String title, String determine) {
        Glide.with(mActivity).load(imageUrl).into(iv_image);
        tv_title.setText(TextUtils.isEmpty(title) ? "识别图片" : title);
        btn_determine.setText(TextUtils.isEmpty(determine) ? "开始识别" : determine);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btn_determine && mClickListener != null) {
            mClickListener.onClickListener("1");
        }
    }

    @Override
    public int getViewId() {
        return R.layout.popup_ocr_image;
    }
}
