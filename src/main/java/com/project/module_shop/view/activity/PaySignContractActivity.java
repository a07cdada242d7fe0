/*
 * Shows an electronic contract page in an embedded AgentWeb view loaded from the "sign_url" intent
 * extra, and lets the user go on to the real-name screen only after ticking the agreement box. The
 * pay button starts disabled and the checkbox listener switches its enabled state and background
 * together. The web view is built in initData inside llWebView, and onPause, onResume and
 * onDestroy pass the activity lifecycle on to AgentWeb.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.valmetec.router.RouterCore.IShopProvider;

public class PaySignContractActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;
    @BindView(R2.id.ll_web)
    LinearLayout llWebView;
    @BindView(R2.id.cb_apply_agree)
    CheckBox cbApplyAgree;
    @BindView(R2.id.tv_btn_pay)
    TextView tvBtnPay;

    /**
     * Null until initData builds it; the lifecycle methods check for null so they are harmless
     * before that.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_sign;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("签约电子合同");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Disabled from the start so the button does nothing until the agreement box is ticked.
        tvBtnPay.setEnabled(false);
        //协议勾选
        cbApplyAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Enabled state and red background change together, so the look of the button
                // always matches whether it can be tapped.
                if (isCheck) {
                    tvBtnPay.setBackground(getResources().getDrawable(R.drawable.share_text_bg_red));
                    tvBtnPay.setEnabled(true);
                } else {
                    tvBtnPay.setEnabled(false);
                    tvBtnPay.setBackground(getResources().getDrawable(R.drawable.share_text_bg));
                }
            }
        });

    }
    @Override
    protected void initData() {
        String certUrl = getIntent().getStringExtra("sign_url");
        // Builds the web container inside llWebView with a red progress indicator, strict security
        // checks, a custom error layout, other-page opening disallowed and unknown URLs
        // intercepted, then starts loading certUrl.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(llWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.icon_red_color),2)//颜色默认
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page,-1)//错误布局
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(certUrl);
        // These settings are applied after loading has started; wide viewport with overview mode
        // scales the contract page to fit the screen width.
        WebView mWebView = mAgentWeb.getWebCreator().getWebView();
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        mWebSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
    }


    @OnClick(R2.id.tv_btn_pay)
    public void onViewClicked(View view) {
        // A null provider leaves the user on the contract page; otherwise this screen finishes so
        // back skips it.
        if (view.getId() == R.id.tv_btn_pay) {
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null){
                shopProvider.goPayRealNameActivity(PaySignContractActivity.this);
                finish();
            }
        }
    }



    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // Pauses the web view along with the activity.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }
    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            // Resumes the web view along with the activity.
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();

    }
    @Override
    protected void onDestroy() {
        // be careful 调用 AgentWeb下 ：webLifeCycle的 onDestroy() !!!
        if (mAgentWeb != null) {
            // Releases the web view before the activity is torn down.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
