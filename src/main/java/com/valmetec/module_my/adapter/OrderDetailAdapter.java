/*
 * Binds the goods lines of one order detail into item_order_detail rows. What the price column
 * shows depends on the order type and total passed through setOrderType.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.module_my.R;

import java.util.List;

/**
 * Goods lines of an order; a gift-bag order (type "2") shows the order total as the price.
 */
public class OrderDetailAdapter extends BaseQuickAdapter<GoodsOrderDetailBean.DataBean.GoodsListBean, BaseViewHolder> {
    /**
     * Both stay null until setOrderType is called; with a null type, every row shows its own
     * total_price.
     */
    private String orderType;
    private String totalPrice;

    public OrderDetailAdapter(List<GoodsOrderDetailBean.DataBean.GoodsListBean> data) {
        super(R.layout.item_order_detail, data);
    }

    /**
     * convert reads these fields at bind time, so call this before the rows are bound or refresh
     * the list afterwards.
     */
    public void setOrderType(String orderType, String totalPrice) {
        this.orderType = orderType;
        this.totalPrice = totalPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrderDetailBean.DataBean.GoodsListBean item) {
        // images is comma-separated, and only its first entry is loaded; a null or empty string
        // skips the image.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            ((GlideImageView) helper.getView(R.id.iv_goods_img)).load(item.getImages().split(",")[0], R.drawable.my_info_bg, 5);
        }
        // For type 2, every line shows the same order total, so a total of 199 prints ¥199 on each
        // row; otherwise each line shows its own total_price.
        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_num, "x" + item.getTotal_num())
                .setText(R.id.tv_goods_price, "¥" + ("2".equals(orderType) ? totalPrice : item.getTotal_price()));
    }
}
