/*
 * Shows spec groups and their values as one flat list of GoodSpecBean rows in a grid, each group's
 * header row followed by its value rows. Selection is read from each row's specSelect flag at bind
 * time, so a change to that flag shows only once the row is bound again.
 */
package com.project.module_shop.adpter;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.GoodSpecBean;

import java.util.List;

/**
 * Spec picker: a group name takes the whole row, its values share the row; the chosen value of
 * each group is shown selected.
 */
public class GoodSpecAdapter extends BaseQuickAdapter<GoodSpecBean, BaseViewHolder> {

    public GoodSpecAdapter(List<GoodSpecBean> data) {
        super(R.layout.item_good_spec, data);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // With a GridLayoutManager of 3 spans, a header takes all 3 cells and each value
                // 1, so values wrap three to a line under their header.
                return getData().get(position).isHeader() ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSpecBean item) {
        // Both visibilities are set on every bind because recycled views move between header rows
        // and value rows.
        helper.setGone(R.id.tv_spec_head, !item.isHeader());
        helper.setGone(R.id.tv_spec_value, item.isHeader());
        if (item.isHeader()) {
            helper.setText(R.id.tv_spec_head, item.getHeader().getGroup_name());
        } else {
            TextView value = helper.getView(R.id.tv_spec_value);
            value.setText(item.getSpecItemsBean().getSpec_value());
            value.setSelected(item.isSpecSelect());
            value.setTextColor(mContext.getResources().getColor(item.isSpecSelect() ? R.color.icon_red_color : R.color.text_dark_color));
        }
    }
}
