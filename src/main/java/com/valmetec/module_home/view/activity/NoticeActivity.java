/*
 * Lists notices page by page by filling the hooks of BaseHomeListActivity: the base calls request
 * with a page number, the presenter answers through refreshNoticeList, and its rows go to showPage
 * for the adapter built in createAdapter. Tapping a row opens NoticeDetailActivity with that row's
 * id under "notice_id".
 */
package com.valmetec.module_home.view.activity;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_home.base.BaseHomeListActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.NoticeListBean;
import com.valmetec.module_home.presenter.NoticeListPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.List;

/**
 * Notices, newest first; a notice opens its detail.
 */
@CreatePresenterAnnotation(NoticeListPresenter.class)
public class NoticeActivity extends BaseHomeListActivity<IHomeContract.NoticeListView, NoticeListPresenter, NoticeListBean.DataBean.RowsBean>
        implements IHomeContract.NoticeListView {

    @Override
    protected String title() {
        return "公告";
    }

    @Override
    protected BaseQuickAdapter<NoticeListBean.DataBean.RowsBean, ?> createAdapter(List<NoticeListBean.DataBean.RowsBean> list) {
        // The platform's two-line list item is used, so text1 shows the title and text2 the
        // creation time exactly as the server sent it.
        return new BaseQuickAdapter<NoticeListBean.DataBean.RowsBean, BaseViewHolder>(android.R.layout.simple_list_item_2, list) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListBean.DataBean.RowsBean item) {
                helper.setText(android.R.id.text1, item.getTitle());
                helper.setText(android.R.id.text2, item.getCreatetime());
            }
        };
    }

    @Override
    protected void request(int page) {
        // The page does not come back from this call; it arrives later through refreshNoticeList.
        getMvpPresenter().requestNoticeList(page);
    }

    @Override
    protected void onItemClick(NoticeListBean.DataBean.RowsBean item) {
        startActivity(new Intent(this, NoticeDetailActivity.class).putExtra("notice_id", item.getId()));
    }

    @Override
    public void refreshNoticeList(NoticeListBean.DataBean bean) {
        // Only the rows are passed on; a null bean would throw here.
        showPage(bean.getRows());
    }
}
