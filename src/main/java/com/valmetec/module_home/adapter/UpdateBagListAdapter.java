/*
 * Binds each gift bag row of item_update_bag_list and registers the row's share view for child
 * clicks.
 */
package com.valmetec.module_home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.UpdateBagBean;

import java.util.List;

/**
 * Gift bag rows: icon, name, price, struck-through original price and a share button.
 */
public class UpdateBagListAdapter extends BaseQuickAdapter<UpdateBagBean.DataBean.RowsBean, BaseViewHolder> {

    public UpdateBagListAdapter(List<UpdateBagBean.DataBean.RowsBean> data) {
        super(R.layout.item_update_bag_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpdateBagBean.DataBean.RowsBean item) {
        ((GlideImageView) helper.getView(R.id.iv_bag_icon)).load(item.getIcon(), R.color.color_bg_default, 5);
        helper.setText(R.id.tv_bag_name, item.getName());
        // Both prices are shown as a yen sign followed by the value exactly as returned.
        helper.setText(R.id.tv_bag_price, "¥" + item.getPrice());
        TextView original = helper.getView(R.id.tv_bag_original_price);
        original.setText("¥" + item.getOriginal_price());
        // setFlags replaces all of the paint's flags, so anti-aliasing has to be set again
        // together with strike-through.
        original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Taps on tv_bag_share go to the adapter's item child click listener, not to the row click
        // listener.
        helper.addOnClickListener(R.id.tv_bag_share);
    }
}
