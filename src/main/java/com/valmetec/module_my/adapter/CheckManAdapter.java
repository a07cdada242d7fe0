/*
 * Binds checker beans to item_check_man rows. The state flag is set from outside and decides, for
 * every row at once, whether the status label appears.
 */
package com.valmetec.module_my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.CheckManBean;

import java.util.List;

/**
 * 核销员列表；state 为 false 时是选择模式，只显示头像和姓名
 */
public class CheckManAdapter extends BaseQuickAdapter<CheckManBean.DataBean, BaseViewHolder> {
    /**
     * Defaults to true, so the status column shows until setState(false) is called.
     */
    private boolean state = true;

    public CheckManAdapter(List<CheckManBean.DataBean> data) {
        super(R.layout.item_check_man, data);
    }

    /**
     * Only rows bound afterwards see the change; rows already on screen keep their old visibility
     * until the list is refreshed.
     */
    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckManBean.DataBean item) {
        // Avatar and name come only from the nested user object; when it is null, these two views
        // are not set for this row.
        if (item.getUser() != null) {
            ((GlideImageView) helper.getView(R.id.glideImageView)).loadCircle(item.getUser().getAvatar(), R.drawable.my_info_head);
            helper.setText(R.id.tv_check_name, item.getUser().getTruename());
        }
        helper.getView(R.id.tv_check_state).setVisibility(state ? View.VISIBLE : View.GONE);
        // Status 1 reads 已启用, and any other value, 0 included, reads 已停用. The text is set even
        // when the label is hidden.
        helper.setText(R.id.tv_check_state, item.getStatus() == 1 ? "已启用" : "已停用");
    }
}
