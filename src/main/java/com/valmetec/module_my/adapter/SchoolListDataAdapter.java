/*
 * Binds business-school article rows to item_school_list: cover image with my_info_bg as the
 * placeholder, title and publish time.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.SchoolListBean;

import java.util.List;

public class SchoolListDataAdapter extends BaseQuickAdapter<SchoolListBean.DataBean.RowsBean, BaseViewHolder> {

    public SchoolListDataAdapter(List<SchoolListBean.DataBean.RowsBean> data) {
        super(R.layout.item_school_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolListBean.DataBean.RowsBean item) {
        ((GlideImageView) helper.getView(R.id.glideImageView)).load(item.getImage(), R.drawable.my_info_bg, 5);
        helper.setText(R.id.tv_detail_name, item.getTitle());
        // publishtime is displayed as received; no formatting is applied here.
        helper.setText(R.id.tv_detail_time, item.getPublishtime());
    }
}
