/*
 * Binds ticket applications to rows showing the applicant's name and mobile, the time and a status
 * label, with refuse and pass buttons only on waiting rows.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.TicketListBean;

import java.util.List;

/**
 * Applications for a ticket; a waiting one ("0") can be refused or passed, the others show their
 * result.
 */
public class TicketListAdapter extends BaseQuickAdapter<TicketListBean.DataBean.ApplyBean.RowsBean, BaseViewHolder> {

    public TicketListAdapter(List<TicketListBean.DataBean.ApplyBean.RowsBean> data) {
        super(R.layout.item_ticket_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketListBean.DataBean.ApplyBean.RowsBean item) {
        boolean waiting = "0".equals(item.getApply_status());
        helper.setText(R.id.tv_apply_name, item.getApply_name() + "  " + item.getApply_mobile());
        helper.setText(R.id.tv_apply_time, item.getCreatetime());
        // "1" and "2" get the passed and refused labels; any other value, null included, gets the
        // waiting label.
        helper.setText(R.id.tv_apply_status, "1".equals(item.getApply_status()) ? "已通过" : "2".equals(item.getApply_status()) ? "已拒绝" : "待审核");
        helper.setGone(R.id.tv_btn_refuse, !waiting);
        helper.setGone(R.id.tv_btn_check, !waiting);
        // Registering both button ids sends their taps to the adapter's child-click listener,
        // which has to tell them apart by view id.
        helper.addOnClickListener(R.id.tv_btn_refuse);
        helper.addOnClickListener(R.id.tv_btn_check);
    }
}
