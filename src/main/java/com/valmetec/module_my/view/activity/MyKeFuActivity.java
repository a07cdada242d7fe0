/*
 * Opens a customer-service web chat in a WebView that fills the screen, and the KFTYPE extra
 * chooses which page is loaded.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;

public class MyKeFuActivity extends BaseActivity {
    private String url ;
    @BindView(R2.id.webView)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        //键盘将布局顶起（使布局与键盘同时上移）
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_ke_fu;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // KFTYPE defaults to 1 when the extra is absent. Type 1 uses the "SQ" preference with a
        // built-in default, while type 2 and every other value use fixed addresses.
        int kFType = getIntent().getIntExtra("KFTYPE", 1);
        if (kFType==1){
            url = SPUtils.getInstance().getString("SQ","https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID_1");
        }else if (kFType==2){
            url = " https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID_2";
        }else {
            url = "https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID_3";
        }


        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // JavaScript is enabled for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

    }

    @Override
    protected void initData() {


    }

}
