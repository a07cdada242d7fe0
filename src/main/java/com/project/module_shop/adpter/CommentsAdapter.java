/*
 * Binds buyer comments of a goods item to rows of item_goods_comment, filling a circular avatar,
 * the nickname and the text. The layout is shared with GoodsCommentsAdapter, which also sets the
 * time and image views; this adapter never touches those two views.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.GoodDetailBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * Buyer comments of a goods item.
 */
public class CommentsAdapter extends BaseQuickAdapter<GoodDetailBean.DataBean.CommentsBean.ListBean, BaseViewHolder> {

    public CommentsAdapter(List<GoodDetailBean.DataBean.CommentsBean.ListBean> data) {
        super(R.layout.item_goods_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.DataBean.CommentsBean.ListBean item) {
        ((GlideImageView) helper.getView(R.id.iv_comment_head)).loadCircle(item.getAvatar(), R.drawable.shop_main_bg);
        helper.setText(R.id.tv_comment_name, item.getNickname());
        helper.setText(R.id.tv_comment_content, item.getContent());
    }
}
