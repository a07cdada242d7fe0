/*
 * Binds the user's courses to item_my_course rows with cover, name and time studied.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyCourseBean;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseBean.DataBean, BaseViewHolder> {

    public MyCourseAdapter(List<MyCourseBean.DataBean> data) {
        super(R.layout.item_my_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseBean.DataBean item) {
        // Registers iv_btn_ping as a child click, so taps on it reach the owning screen's
        // child-click listener rather than the row click.
        helper.addOnClickListener(R.id.iv_btn_ping);
        ((GlideImageView) helper.getView(R.id.glideImageView)).load(item.getCourse_img(), R.drawable.my_info_bg, 5);
        helper.setText(R.id.tv_course_name, item.getCourse_name());
        // The study time is shown exactly as received; a value T gives 已学习：T.
        helper.setText(R.id.tv_course_time, "已学习：" + item.getStudy_time());
    }
}
