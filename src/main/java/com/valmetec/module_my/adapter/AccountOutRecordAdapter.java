/*
 * Binds each withdrawal row into the same item_account_record layout as the income list, showing
 * the amount as negative.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.OutRecordBean;

import java.util.List;

/**
 * Withdrawal records (提现记录).
 */
public class AccountOutRecordAdapter extends BaseQuickAdapter<OutRecordBean.DataBean.RowsBean, BaseViewHolder> {

    public AccountOutRecordAdapter(List<OutRecordBean.DataBean.RowsBean> data) {
        super(R.layout.item_account_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutRecordBean.DataBean.RowsBean item) {
        // The title joins the fee and status text; for example, fee 2.00 with status text S gives
        // 提现（手续费¥2.00）S. The money gets a minus sign, so 50 shows as -50.
        helper.setText(R.id.tv_record_title, "提现（手续费¥" + item.getFee() + "）" + item.getStatus_text())
                .setText(R.id.tv_record_money, "-" + item.getMoney())
                .setText(R.id.tv_record_time, item.getCreatetime());
    }
}
