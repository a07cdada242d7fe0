/*
 * Sets up the title bar, whose left click finishes the screen, then loads the given page in the
 * layout's WebView; initData does nothing.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmetec.module_my.R;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

/**
 * 售后工单: the work-order web page at the "url" extra.
 */
public class MyRepairOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_repair_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("售后工单");
        titleBar.setImmersive(true);
        WebView webView = findViewById(R.id.webView);
        // With a WebViewClient attached, links the page follows load inside this WebView instead
        // of being passed to another app.
        webView.setWebViewClient(new WebViewClient());
        // Scripts are turned on before loadUrl, so they run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        // The caller must put "url" in the intent; the value is loaded unchanged.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }
}
