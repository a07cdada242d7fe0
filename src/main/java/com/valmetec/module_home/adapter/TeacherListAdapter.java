/*
 * Binds each teacher row of layout_home_teacher and loads the avatar as a circle.
 */
package com.valmetec.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.TeacherListBean;

import java.util.List;

/**
 * Teacher rows: avatar, name and level.
 */
public class TeacherListAdapter extends BaseQuickAdapter<TeacherListBean.DataBean.RowsBean, BaseViewHolder> {

    public TeacherListAdapter(List<TeacherListBean.DataBean.RowsBean> data) {
        super(R.layout.layout_home_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.DataBean.RowsBean item) {
        ((GlideImageView) helper.getView(R.id.iv_teacher_img)).loadCircle(item.getUser().getAvatar(), R.color.color_bg_default);
        // Name and avatar come from the nested user object, so every row needs a non-null
        // getUser(); the level text is a field of the row itself.
        helper.setText(R.id.iv_teacher_name, item.getUser().getTruename());
        helper.setText(R.id.iv_teacher_desc, item.getLevel_text());
    }
}
