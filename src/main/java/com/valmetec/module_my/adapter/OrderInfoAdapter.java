/*
 * Binds MyOrderBean list entries into item_order_info rows showing order number, state, goods
 * name, total, commission and time.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyOrderBean;

import java.util.List;

/**
 * Rows of 订单数据: the order, its commission and whether that is settled.
 */
public class OrderInfoAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> {

    public OrderInfoAdapter(List<MyOrderBean.DataBean.ListBean> data) {
        super(R.layout.item_order_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.ListBean item) {
        // Status 60 takes precedence over settlement, so a refunded order reads 已退款 whatever
        // is_settlement holds; otherwise 1 reads 已结算 and any other value reads 未结算.
        String state = "60".equals(item.getOrder_status()) ? "已退款" : item.getIs_settlement() == 1 ? "已结算" : "未结算";
        // Missing goods give an empty name and a null commission shows as 0.00, so neither null
        // reaches the view as text.
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrder_no())
                .setText(R.id.tv_order_state, state)
                .setText(R.id.tv_goods_name, item.getGoods() == null ? "" : item.getGoods().getGoods_name())
                .setText(R.id.tv_order_total, "¥" + item.getTotal_price())
                .setText(R.id.tv_order_commission, "佣金：¥" + (item.getCommission() == null ? "0.00" : item.getCommission()))
                .setText(R.id.tv_order_time, item.getCreatetime());
    }
}
