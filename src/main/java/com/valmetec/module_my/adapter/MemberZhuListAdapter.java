/*
 * Binds each sponsored conference to item_member_zhu: first cover image, name, place, time span,
 * price and sign-up count.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MemberZhuListBean;

import java.util.List;

public class MemberZhuListAdapter extends BaseQuickAdapter<MemberZhuListBean.DataBean.ListBean, BaseViewHolder> {

    public MemberZhuListAdapter(List<MemberZhuListBean.DataBean.ListBean> data) {
        super(R.layout.item_member_zhu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberZhuListBean.DataBean.ListBean item) {
        // Only the first cover is loaded, with my_info_bg as the placeholder and 5 as the last
        // load argument; with a null or empty list, no image is loaded for this row.
        if (item.getConference_cover_arr() != null && item.getConference_cover_arr().size() > 0) {
            ((GlideImageView) helper.getView(R.id.glideImageView)).load(item.getConference_cover_arr().get(0), R.drawable.my_info_bg, 5);
        }
        helper.setText(R.id.member_name, item.getConference_name());
        helper.setText(R.id.member_address, "会议地点:" + item.getAddressInfo());
        // Start and end are joined as given, so 09:00 and 17:00 give 会议时间:09:00-17:00.
        helper.setText(R.id.member_time, "会议时间:" + item.getStart_time() + "-" + item.getEnd_time());
        helper.setText(R.id.tv_member_price, "¥ " + item.getPrice());
        // Shows applied over total, so 12 sign-ups out of 50 give 已报名：12/50.
        helper.setText(R.id.tv_member_num, "已报名：" + item.getConference_apply_num() + "/" + item.getConference_total_num());
    }
}
