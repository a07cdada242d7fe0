/*
 * Binds each course row into layout_home_ke, the same row layout TeacherDetailAdapter uses.
 */
package com.valmetec.module_home.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.CourseListBean;

import java.util.List;

/**
 * Course rows: cover, name, HTML description and learner count.
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean, BaseViewHolder> {

    public CourseListAdapter(List<CourseListBean.DataBean.ListBean> data) {
        super(R.layout.layout_home_ke, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.DataBean.ListBean item) {
        ((GlideImageView) helper.getView(R.id.iv_ke_img)).load(item.getCourse_img(), R.color.color_bg_default, 5);
        helper.setText(R.id.tv_ke_name, item.getCourse_name());
        TextView desc = helper.getView(R.id.tv_ke_desc);
        // A null description is passed on as an empty string, and Html.fromHtml renders the markup
        // as styled text.
        desc.setText(Html.fromHtml(item.getCourse_desc() == null ? "" : item.getCourse_desc()));
        // look_num is printed exactly as returned, followed by a fixed text suffix.
        helper.setText(R.id.tv_ke_kan, item.getLook_num() + "人已学习");
        // tv_ke_ping is hidden on every row, and this adapter fills no value into it.
        helper.setGone(R.id.tv_ke_ping, true);
    }
}
