/*
 * Shows a graphic captcha in a popup. The caller loads an image with setIv_image and gets every
 * result through the ClickListener. A tap on the image or the refresh link sends the refresh
 * signal and leaves the popup open. Confirm sends the trimmed code. Cancel only closes the popup.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.T;

/**
 * 图形验证码：点图片或"换一张"回传 "a-a"（刷新），确定回传输入的验证码
 */
public class PopupWindowGraphicVerification extends BasePopupWindow {
    private ImageView iv_image;
    private EditText et_code;

    public PopupWindowGraphicVerification(Activity activity) {
        super(activity);
        // view was already inflated by BasePopupWindow's constructor from getViewId, so it can be
        // searched right after super.
        iv_image = view.findViewById(R.id.iv_image);
        et_code = view.findViewById(R.id.et_code);
        iv_image.setOnClickListener(this);
        view.findViewById(R.id.tv_refresh).setOnClickListener(this);
        view.findViewById(R.id.btn_determine).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * 加载验证码图片；地址不变，所以不走缓存
     */
    public void setIv_image(String url) {
        // Clears the old answer so that it is not sent together with a new image.
        et_code.setText("");
        Glide.with(mActivity).load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(iv_image);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
            case R.id.tv_refresh:
                // With no listener set, a refresh tap does nothing.
                if (mClickListener != null) {
                    mClickListener.onClickListener("a-a");
                }
                break;
            case R.id.btn_determine:
                String code = et_code.getText().toString().trim();
                // Empty or whitespace-only input shows a toast and leaves the popup open.
                if (TextUtils.isEmpty(code)) {
                    T.showShort(mActivity, "请输入图形验证码");
                    return;
                }
                // The popup is dismissed before the listener runs, so the listener sees it already
                // closed.
                dismiss();
                if (mClickListener != null) {
                    mClickListener.onClickListener(code);
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public int getViewId() {
        // Called from the base constructor before this class's fields are set, so it returns only
        // a constant.
        return R.layout.popup_graphic_verification;
    }
}
