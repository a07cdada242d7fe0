/*
 * Binds experience posts of a goods item to rows of item_goods_comment: a circular avatar, the
 * nickname, the text, the creation time and, when the post has images, the first of them.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MoodListBean;

import java.util.List;

/**
 * Experience posts ("material") of a goods item: author, text, time and the first image.
 */
public class GoodsCommentsAdapter extends BaseQuickAdapter<MoodListBean.DataBean.RowsBean, BaseViewHolder> {

    public GoodsCommentsAdapter(List<MoodListBean.DataBean.RowsBean> data) {
        super(R.layout.item_goods_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoodListBean.DataBean.RowsBean item) {
        ((GlideImageView) helper.getView(R.id.iv_comment_head)).loadCircle(item.getAvatar(), R.drawable.shop_main_bg);
        helper.setText(R.id.tv_comment_name, item.getNickname());
        helper.setText(R.id.tv_comment_content, item.getContent());
        helper.setText(R.id.tv_comment_time, item.getCreatetime());
        // images is one comma-separated string; null or empty hides the image view, and this runs
        // on every bind so a recycled row does not keep an earlier post's picture visible.
        boolean noImage = item.getImages() == null || item.getImages().isEmpty();
        helper.setGone(R.id.iv_comment_img, noImage);
        if (!noImage) {
            ((GlideImageView) helper.getView(R.id.iv_comment_img)).load(item.getImages().split(",")[0], R.drawable.shop_main_bg, 4);
        }
    }
}
