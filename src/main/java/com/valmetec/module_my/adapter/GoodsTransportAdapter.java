/*
 * Binds tracking steps to item_goods_transport rows, giving the first row the primary colour and
 * every other row the light text colour.
 */
package com.valmetec.module_my.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.bean.PayTransportBean;
import com.valmetec.module_my.R;

import java.util.List;

/**
 * Tracking steps, newest first; the newest is highlighted.
 */
public class GoodsTransportAdapter extends BaseQuickAdapter<PayTransportBean.DataBeanX.DataBean, BaseViewHolder> {

    public GoodsTransportAdapter(List<PayTransportBean.DataBeanX.DataBean> data) {
        super(R.layout.item_goods_transport, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTransportBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_trace_context, item.getContext())
                .setText(R.id.tv_trace_time, item.getTime());
        // The colour is set on every bind, not only for position 0, because a recycled holder
        // would otherwise keep the highlight from an earlier position. The highlight only marks
        // the newest step if the list arrives newest first.
        int color = mContext.getResources().getColor(helper.getAdapterPosition() == 0 ? R.color.colorPrimary : R.color.text_light_color);
        ((TextView) helper.getView(R.id.tv_trace_context)).setTextColor(color);
    }
}
