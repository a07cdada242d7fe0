/*
 * Binds class schedule entries to item_course_time rows, reusing the member_name, member_time and
 * member_address ids for name, time and place.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MycourseTimeBean;

import java.util.List;

public class MyCourseTimeAdapter extends BaseQuickAdapter<MycourseTimeBean.DataBean.ListBean, BaseViewHolder> {

    public MyCourseTimeAdapter(List<MycourseTimeBean.DataBean.ListBean> data) {
        super(R.layout.item_course_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MycourseTimeBean.DataBean.ListBean item) {
        helper.setText(R.id.member_name, item.getConference_name());
        // Times are joined with a hyphen as given; no date formatting happens here, so start S and
        // end E show as 上课时间:S-E.
        helper.setText(R.id.member_time, "上课时间:" + item.getStart_time() + "-" + item.getEnd_time());
        helper.setText(R.id.member_address, "上课地点:" + item.getAddressInfo());
    }
}
