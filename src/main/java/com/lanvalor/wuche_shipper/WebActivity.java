/*
 * Shows a web page in a BridgeWebView, taking the toolbar title and the address from the "title"
 * and "url" intent extras, which SplashActivity sets for its agreement pages.
 */
package com.lanvalor.wuche_shipper;

import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import butterknife.BindView;

/**
 * webView
 */
public class WebActivity extends WCBaseActivity {

    @BindView(R.id.bridge_web)
    BridgeWebView mBridgeWebView;


    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        mBridgeWebView.loadUrl(url);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_web;
    }
}
