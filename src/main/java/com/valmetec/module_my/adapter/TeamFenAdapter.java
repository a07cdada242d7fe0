/*
 * Binds team members into item_team_fen rows and registers tv_btn_invite as a child click on every
 * row.
 */
package com.valmetec.module_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.module.TeamFenBean;

import java.util.List;

/**
 * Team members; a member invited by the current user (setId) is marked "直推", others "间推".
 */
public class TeamFenAdapter extends BaseQuickAdapter<TeamFenBean.DataBeanX.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Stays 0 until setId is called, so before then only members whose pid is 0 count as direct.
     */
    private int userId;

    public TeamFenAdapter(List<TeamFenBean.DataBeanX.DataBean.RowsBean> data) {
        super(R.layout.item_team_fen, data);
    }

    /**
     * Rows bound earlier keep their relation label until rebound, so call this before setting data
     * or refresh the list afterwards.
     */
    public void setId(int userId) {
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamFenBean.DataBeanX.DataBean.RowsBean item) {
        ((GlideImageView) helper.getView(R.id.iv_fen_head)).loadCircle(item.getAvatar(), R.drawable.my_info_head);
        // Name and mobile are joined with two spaces, so nickname N and mobile M show as N  M.
        helper.setText(R.id.tv_fen_name, item.getNickname() + "  " + item.getMobile())
                .setText(R.id.tv_fen_time, "加入时间：" + item.getCreatetime())
                .setText(R.id.tv_fen_relation, item.getPid() == userId ? "直推" : "间推")
                .addOnClickListener(R.id.tv_btn_invite);
    }
}
