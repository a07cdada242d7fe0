/*
 * Binds each income row into the shared item_account_record layout: memo as the title, money with
 * a plus sign, and creation time, all as the bean gives them.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.AccountBean;

import java.util.List;

/**
 * Credited earnings (入账明细).
 */
public class AccountIntoRecordAdapter extends BaseQuickAdapter<AccountBean.DataBean.ResultBean.RowsBean, BaseViewHolder> {

    public AccountIntoRecordAdapter(List<AccountBean.DataBean.ResultBean.RowsBean> data) {
        super(R.layout.item_account_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean.DataBean.ResultBean.RowsBean item) {
        // Money gets its sign without any formatting, so a value of 12.50 shows as +12.50, and a
        // null value would show as +null through string concatenation.
        helper.setText(R.id.tv_record_title, item.getMemo())
                .setText(R.id.tv_record_money, "+" + item.getMoney())
                .setText(R.id.tv_record_time, item.getCreatetime());
    }
}
