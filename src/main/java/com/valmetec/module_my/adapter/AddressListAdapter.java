/*
 * Binds address beans to item_address_list rows, one row per bean; the adapter keeps no state of
 * its own.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.R;

import java.util.List;

/**
 * Receiving addresses: name, phone, full address and the default mark; "编辑" is the child click.
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.DataBean.RowsBean, BaseViewHolder> {

    public AddressListAdapter(List<AddressListBean.DataBean.RowsBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean.RowsBean item) {
        // The four address parts are joined with no separator, so province A, city B, region C and
        // detail D give ABCD. The default badge is hidden unless isdefault is exactly the string
        // 1, so null or 0 hides it.
        helper.setText(R.id.tv_address_name, item.getName())
                .setText(R.id.tv_address_phone, item.getPhone())
                .setText(R.id.tv_address_detail, item.getProvince() + item.getCity() + item.getRegion() + item.getDetail())
                .setGone(R.id.tv_address_default, !"1".equals(item.getIsdefault()))
                .addOnClickListener(R.id.iv_address_edit);
    }
}
