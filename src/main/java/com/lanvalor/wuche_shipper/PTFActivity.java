/*
 * Shows a PDF stored on the device: the "url" extra is used as a local file path, not a web
 * address, and loaded into the bound PDF view.
 */
package com.lanvalor.wuche_shipper;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class PTFActivity extends WCBaseActivity {
    @BindView(R.id.mPDFView)
    PDFView mPDFView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_ptf;
    }

    @Override
    protected void initView() {
        appBar("保单详情");
        String url = getIntent().getStringExtra("url");
        File pdfFile = new File(url);
        mPDFView.fromFile(pdfFile).load();
    }
}
