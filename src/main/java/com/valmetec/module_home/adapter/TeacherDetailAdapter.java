/*
 * Binds a teacher's courses into layout_home_ke, the row layout CourseListAdapter also uses, but
 * with both count views hidden.
 */
package com.valmetec.module_home.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.TeacherDetailBean;

import java.util.List;

/**
 * The courses of a teacher: cover, name and HTML description.
 */
public class TeacherDetailAdapter extends BaseQuickAdapter<TeacherDetailBean.DataBean.CourseBean, BaseViewHolder> {

    public TeacherDetailAdapter(List<TeacherDetailBean.DataBean.CourseBean> data) {
        super(R.layout.layout_home_ke, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailBean.DataBean.CourseBean item) {
        ((GlideImageView) helper.getView(R.id.iv_ke_img)).load(item.getCourse_img(), R.color.color_bg_default, 5);
        helper.setText(R.id.tv_ke_name, item.getCourse_name());
        TextView desc = helper.getView(R.id.tv_ke_desc);
        // A null description becomes an empty string before Html.fromHtml renders it.
        desc.setText(Html.fromHtml(item.getCourse_desc() == null ? "" : item.getCourse_desc()));
        // Both count views are hidden on every bind, so they stay gone even in recycled rows.
        helper.setGone(R.id.tv_ke_kan, true);
        helper.setGone(R.id.tv_ke_ping, true);
    }
}
