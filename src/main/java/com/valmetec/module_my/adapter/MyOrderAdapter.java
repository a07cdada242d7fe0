/*
 * Binds each order to item_my_order: header, first goods line, total and a set of action buttons.
 * convert turns the status code into a label through statusText. It then shows or hides each
 * button from that code, the order type and the comment flag. Finally it registers all eight
 * buttons as child clicks for the owning screen.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.MyOrderBean;

import java.util.List;

/**
 * Order rows of 我的订单; the action buttons shown follow the order status.
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> {

    public MyOrderAdapter(List<MyOrderBean.DataBean.ListBean> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.ListBean item) {
        // A null status becomes empty, so neither the equals checks nor the switch in statusText
        // ever see null; a switch on a null String would throw.
        String status = item.getOrder_status() == null ? "" : item.getOrder_status();
        MyOrderBean.DataBean.ListBean.GoodsBean goods = item.getGoods();
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrder_no())
                .setText(R.id.tv_order_state, statusText(status))
                .setText(R.id.tv_order_total, "合计：¥" + item.getTotal_price());
        if (goods != null) {
            helper.setText(R.id.tv_goods_name, goods.getGoods_name())
                    .setText(R.id.tv_goods_num, "x" + goods.getTotal_num());
            // images is a comma-separated list, and only the first entry is loaded, so a.jpg,b.jpg
            // loads a.jpg.
            if (goods.getImages() != null && !goods.getImages().isEmpty()) {
                ((GlideImageView) helper.getView(R.id.iv_goods_img)).load(goods.getImages().split(",")[0], R.drawable.my_info_bg, 5);
            }
        }
        // An order of type 2 never shows the refund button, whatever its status.
        boolean gift = "2".equals(item.getOrder_type());
        // Buttons per status: 10 shows cancel and pay; 20 shows delete; 30 shows logistics,
        // delete, and evaluate unless is_comment is 1; 40 shows refund; 50 shows logistics,
        // confirm receipt and refund; 60 shows detail. An unknown or empty status shows none.
        // Child clicks are registered on all eight, including hidden ones.
        helper.setGone(R.id.order_cancel, !status.equals("10"))
                .setGone(R.id.order_pay, !status.equals("10"))
                .setGone(R.id.order_look_car, !status.equals("50") && !status.equals("30"))
                .setGone(R.id.order_sure_shou, !status.equals("50"))
                .setGone(R.id.order_look_detail, !status.equals("60"))
                .setGone(R.id.order_ping_jia, !status.equals("30") || item.getIs_comment() == 1)
                .setGone(R.id.order_apply_tui, gift || !(status.equals("40") || status.equals("50")))
                .setGone(R.id.order_del, !status.equals("20") && !status.equals("30"))
                .addOnClickListener(R.id.order_cancel)
                .addOnClickListener(R.id.order_pay)
                .addOnClickListener(R.id.order_look_car)
                .addOnClickListener(R.id.order_sure_shou)
                .addOnClickListener(R.id.order_look_detail)
                .addOnClickListener(R.id.order_ping_jia)
                .addOnClickListener(R.id.order_apply_tui)
                .addOnClickListener(R.id.order_del);
    }

    /** Order status code to its label: 10 待付款, 20 已取消, 30 已完成, 40 已付款, 50 已发货, 60 退款/售后. */
    static String statusText(String status) {
        // Any code outside the six cases, the empty string included, gives an empty label rather
        // than failing.
        switch (status) {
            case "10":
                return "待付款";
            case "20":
                return "已取消";
            case "30":
                return "已完成";
            case "40":
                return "已付款";
            case "50":
                return "已发货";
            case "60":
                return "退款/售后";
            default:
                return "";
        }
    }
}
