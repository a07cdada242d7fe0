/*
 * Binds each conference ListBean to one item_member_list row through BaseQuickAdapter's convert
 * callback, which fills the cover, the texts and a state label. The label comes from comparing the
 * current time, formatted with DATE_FORMAT, against the row's end_time through isDateOneBigger, so
 * both strings must follow that pattern.
 */
package com.valmetec.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.R;
import com.valmetec.common.bean.MemberListBean;
import com.welberix.android.baseUtils.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Conference list rows: cover, name, time, place, price and a state label.
 */
public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The today string and the parser both use this pattern, so the two sides of the comparison
     * always share one format.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public MemberListAdapter(List<MemberListBean.DataBean.ListBean> data) {
        super(R.layout.item_member_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.DataBean.ListBean item) {
        GlideImageView cover = helper.getView(R.id.glideImageView);
        List<String> covers = item.getConference_cover_arr();
        // A null or empty cover list passes an empty string instead of indexing, since get(0)
        // would throw on an empty list; only the first cover is shown.
        cover.load(covers != null && covers.size() > 0 ? covers.get(0) : "", R.color.color_bg_default, 5);
        helper.setText(R.id.tv_member_name, item.getConference_name());
        helper.setText(R.id.tv_member_time, item.getStart_time() + " 至 " + item.getEnd_time());
        helper.setText(R.id.tv_member_address, item.getAddressInfo());
        helper.setText(R.id.tv_member_price, "¥ " + item.getPrice());

        String state;
        // This check runs first, so a lecturer-only conference that has ended still reads 已结束; an
        // end_time that is null or fails to parse counts as not ended.
        if (isDateOneBigger(DateUtil.getTodayDate(DATE_FORMAT), item.getEnd_time())) {
            state = "已结束";
        } else if (item.getIs_lecturer() == 2) {
            state = "讲师专场";
        } else {
            state = "报名中";
        }
        helper.setText(R.id.tv_member_state, state);
    }

    /**
     * True when the first "yyyy-MM-dd HH:mm:ss" time is strictly later than the second; false for
     * equal times or a time that does not parse.
     */
    public static boolean isDateOneBigger(String str, String str1) {
        if (str == null || str1 == null) {
            return false;
        }
        // SimpleDateFormat is not thread-safe, so a fresh instance on each call keeps this static
        // method usable from any thread.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        try {
            // The comparison is strict >, so equal times give false; parsing is lenient by
            // default, so out-of-range fields roll over instead of failing.
            return sdf.parse(str).getTime() > sdf.parse(str1).getTime();
        } catch (ParseException e) {
            return false;
        }
    }
}
