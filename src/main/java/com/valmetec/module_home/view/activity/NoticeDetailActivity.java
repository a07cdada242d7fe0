/*
 * Shows one notice as HTML in a WebView. initData sends the intent's notice id, -1 if it is
 * absent, to the presenter. refreshNoticeDetail then passes the returned content to the webutils
 * helper, which initView bound to the WebView. onDestroy empties and detaches the WebView before
 * destroying it.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.webutils;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.NoticeDetailBean;
import com.valmetec.module_home.presenter.NoticeDetailPresenter;

@CreatePresenterAnnotation(NoticeDetailPresenter.class)
public class NoticeDetailActivity extends BaseHomeActivity<IHomeContract.NoticeDetailView, NoticeDetailPresenter>
        implements IHomeContract.NoticeDetailView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;// title
    @BindView(R2.id.webView)
    WebView webView;
    /**
     * Obtained through getInstance and bound in initView, which must run before
     * refreshNoticeDetail loads content.
     */
    private webutils web;

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_notice_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("详情");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web = webutils.getInstance();
        web.setWebView(webView);
    }

    @Override
    protected void initData() {
        int notice_id = getIntent().getIntExtra("notice_id", -1);
        getMvpPresenter().requestNoticeDetail(notice_id);
    }

    @Override
    public void refreshNoticeDetail(NoticeDetailBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // Null data leaves the page blank.
        web.loadData(webView, dataBean.getContent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // A blank page is loaded and history cleared first. The view is then removed from its
            // parent before destroy(), since a WebView should be detached when destroyed. Nulling
            // the field makes any later call skip this block.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public NoticeDetailActivity getThis() {
        return this;
    }
}
