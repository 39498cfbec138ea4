/*
 * Displays a single image: getContentViewX supplies the layout, then initView titles the bar and
 * loads the "url" string extra into iv_qr through the base glide helper with mOptions.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import butterknife.BindView;

/**
 * 装卸货二维码大图，图片地址由 "url" 传入
 */
public class QRActivity extends WCBaseActivity {
    @BindView(R.id.iv_qr)
    ImageView iv_qr;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_qr;
    }

    @Override
    protected void initView() {
        appBar("二维码");
        glide(getIntent().getStringExtra("url"), iv_qr, mOptions);
    }
}
