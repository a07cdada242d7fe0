/*
 * Renders each product row of the shop's main list: the first image, the name, and the rating and
 * paid-count texts. It also fills a forward-to-earn label, which is enabled and shows the user's
 * price only when the item's group id is 1, and the current price beside a struck-through list
 * price.
 */
package com.project.module_shop.adpter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.ShopMainBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * 商城主页适配器
 **/
public class ShopMainAdapter extends BaseQuickAdapter<ShopMainBean.DataBean.ListBean, BaseViewHolder> {

    private TextView tvZhuan;

    public ShopMainAdapter(List<ShopMainBean.DataBean.ListBean> data) {
        super(R.layout.item_shop_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMainBean.DataBean.ListBean item) {
        //商品图片
        GlideImageView imageView=helper.getView(R.id.iv_shop_main);
        // Only the first image is used, and with a null or empty image list nothing is loaded into
        // the view.
        if (item.getImages()!=null && !item.getImages().isEmpty()){
            imageView.load(item.getImages().get(0),R.color.color_bg_default,4);
        }
        //商品名称
        helper.setText(R.id.tv_good_name,item.getGoods_name());
        //商品评价
        helper.setText(R.id.tv_good_pingjia,item.getGood_comment()+"好评 | ");
        helper.setText(R.id.tv_num_pay,item.getPayed_num()+"人已付款");
        //转发赚
        tvZhuan=helper.getView(R.id.tv_zhuan);
        // Both branches set the enabled state and the text, so a recycled row never keeps the
        // previous item's label.
        if(item.getGtoup_id()==1){
            tvZhuan.setEnabled(true);
            helper.setText(R.id.tv_zhuan,"赚"+item.getYour_price());
        }else {
            //禁用转发赚
            tvZhuan.setEnabled(false);
            helper.setText(R.id.tv_zhuan,"");
        }

        //商品价格
        helper.setText(R.id.tv_goods_price,"¥"+item.getGoods_price());
        TextView tv_line_price=helper.getView(R.id.tv_line_price);
        // OR-ing the flag keeps the view's existing paint flags and only adds the strike-through.
        tv_line_price.setPaintFlags(tv_line_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_line_price,"¥"+item.getLine_price());
    }

}
