/*
 * Prepares a WebView and loads server HTML fragments into it, each wrapped in a full page.
 * setWebView turns on JavaScript, UTF-8 and wide-viewport overview mode. loadData adds a viewport
 * meta tag and CSS that caps image width at the page width and wraps long words.
 */
package com.welberix.android.libBaseCommon.utils;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows server HTML fragments in a WebView, with images fitted to the screen width.
 */
public class webutils {

    private static webutils sInstance;

    /**
     * Synchronized, so two threads calling it first at the same time still create only one
     * instance.
     */
    public static synchronized webutils getInstance() {
        if (sInstance == null) {
            sInstance = new webutils();
        }
        return sInstance;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A wide viewport with overview mode lets the device-width viewport meta tag that loadData
        // writes take effect.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a plain WebViewClient, link navigation stays inside this WebView instead of handing
        // off to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    public void loadData(WebView webView, String html) {
        // A null fragment gives an empty body rather than the text "null".
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        // With a null base URL the page loads as about:blank, so relative URLs in the fragment
        // have no server to resolve against.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
