/*
 * Binds a mixed home-page list in which each entity's item type selects a layout and a binding
 * branch. The constructor maps ten type numbers to seven layouts, and convert switches on the same
 * numbers to fill that layout from the entity's title bean or data bean. Title and notice rows
 * register child views for the adapter's child-click callback, so taps are handled wherever that
 * listener is set. Two helpers set a 14 dp left or right margin on a card, depending on flags in
 * the data bean.
 */
package com.valmetec.module_home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.widget.RoundRelativeLayout;
import com.welberix.android.baseUtils.widget.TextBannerView;
import com.welberix.android.libBaseCommon.utils.ImageGetterUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.module.bean.HomeMultipleEntity;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeMultipleEntity, BaseViewHolder>{

    private Context context;

    public HomeAdapter(List<HomeMultipleEntity> data, Context context) {
        super(data);
        // Several types share one layout (2 and 3, then 4, 6 and 9), so the layout alone cannot
        // tell rows apart; convert branches on the type number. Any type the entity reports must
        // be registered here.
        addItemType(0, R.layout.layout_home_title);
        addItemType(1, R.layout.layout_home_msg);
        addItemType(2, R.layout.layout_home_teacher);
        addItemType(3, R.layout.layout_home_teacher);
        addItemType(4, R.layout.layout_home_ke);
        addItemType(6, R.layout.layout_home_ke);
        addItemType(9, R.layout.layout_home_ke);
        addItemType(5, R.layout.layout_home_video);
        addItemType(7, R.layout.layout_home_img);
        addItemType(8, R.layout.layout_home_text);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Title rows read the title bean, not the data bean, for both the icon and the
                // name.
                GlideImageView imageView = helper.getView(R.id.iv_model_img);
                imageView.load(item.getModelTitleBean().getModel_icon(),R.drawable.home_model_icon);
                helper.setText(R.id.tv_model_name,item.getModelTitleBean().getName());
                //展示更多点击
                helper.addOnClickListener(R.id.tv_home_more);
                // The "more" link is shown only for the sections with a "more" page; every other key hides
                // it, so a new section needs its own case to show it.
                switch (item.getModelTitleBean().getKey()) {
                    case "KC":
                    case "NS":
                    case "HW":
                    case "JS":
                        // setGone with false shows the link and with true hides it. For example,
                        // key "KC" shows it, and any key not listed hides it.
                        helper.setGone(R.id.tv_home_more,false);
                        break;
                    default:
                        helper.setGone(R.id.tv_home_more,true);
                        break;
                }

                break;
            case 1:
                TextBannerView textBannerView = helper.getView(R.id.tv_msg_title);
                // The text banner receives the notice list, and the surrounding row's tap is
                // forwarded as a child click.
                textBannerView.setDatas(item.getDataBean().getNoticeBean());
                helper.addOnClickListener(R.id.rl_btn_notice);
                break;
            case 2:
                ((GlideImageView)helper.getView(R.id.iv_teacher_img)).load(item.getDataBean().getImage(),R.color.color_bg_default,6);
                helper.setText(R.id.iv_teacher_name,item.getDataBean().getName());
                TextView teacherDesc = helper.getView(R.id.iv_teacher_desc);
                teacherDesc.setText(Html.fromHtml(item.getDataBean().getDesc(), new ImageGetterUtils.MyImageGetter(mContext,teacherDesc), null));
                break;
            case 3:
                ((GlideImageView)helper.getView(R.id.iv_teacher_img)).load(item.getDataBean().getImage(),R.color.color_bg_default,6);
                helper.setText(R.id.iv_teacher_name,item.getDataBean().getName());
                TextView teacherDesck = helper.getView(R.id.iv_teacher_desc);
                teacherDesck.setText(Html.fromHtml(item.getDataBean().getDesc(), new ImageGetterUtils.MyImageGetter(mContext,teacherDesck), null));
                break;
            case 4:
                ((GlideImageView)helper.getView(R.id.iv_ke_img)).load(item.getDataBean().getImage(),R.color.color_bg_default,5);
                helper.setText(R.id.tv_ke_name,item.getDataBean().getName());
                TextView keDesc = helper.getView(R.id.tv_ke_desc);
                keDesc.setText(Html.fromHtml(item.getDataBean().getDesc(), new ImageGetterUtils.MyImageGetter(mContext,keDesc), null));
                // Counts are shown as the raw number followed by a fixed text suffix.
                helper.setText(R.id.tv_ke_kan,item.getDataBean().getLook()+"人次观看");
                helper.setText(R.id.tv_ke_ping,item.getDataBean().getEvaluate()+"好评");
                break;
            case 6:
            case 9:
                ((GlideImageView)helper.getView(R.id.iv_ke_img)).load(item.getDataBean().getImage(),R.color.color_bg_default,5);
                helper.setText(R.id.tv_ke_name,item.getDataBean().getName());
                TextView desc = helper.getView(R.id.tv_ke_desc);
                desc.setText(Html.fromHtml(item.getDataBean().getDesc(), new ImageGetterUtils.MyImageGetter(mContext,desc), null));
                // INVISIBLE keeps the count views' space, so these cards keep the same height and
                // alignment as type 4 cards. Their text is still filled in.
                helper.getView(R.id.tv_ke_kan).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_ke_ping).setVisibility(View.INVISIBLE);
                helper.setText(R.id.tv_ke_kan,item.getDataBean().getLook()+"人次观看");
                helper.setText(R.id.tv_ke_ping,item.getDataBean().getEvaluate()+"好评");
                break;
            case 5:
                ((GlideImageView)helper.getView(R.id.iv_video_img)).load(item.getDataBean().getImage(),R.color.color_bg_default,6);
                helper.setText(R.id.tv_video_name,item.getDataBean().getName());
                helper.setText(R.id.tv_video_kan,item.getDataBean().getLook()+"人次观看");
                helper.setText(R.id.tv_video_ping,item.getDataBean().getEvaluate()+"好评");
                break;
            case 7:
                ((GlideImageView)helper.getView(R.id.iv_home_gao)).load(item.getModelTitleBean().getModel_icon(), R.color.color_bg_default);
                break;
            case 8:
                ((GlideImageView)helper.getView(R.id.iv_text_img)).load(item.getDataBean().getImage(), R.color.color_bg_default);
                helper.setText(R.id.tv_text_name,item.getDataBean().getName());
                break;
        }
    }

    /**
     * Sets a left margin of 14 dp when needMargin is true, otherwise a right margin when
     * needRightMargin is true, and leaves the layout params untouched when neither flag is set.
     * The new params are LinearLayout params at full width and wrapped height, so the target
     * view's parent should be a LinearLayout.
     */
    private void addMargin(BaseViewHolder helper,HomeMultipleEntity item, int id) {
        if (item.getDataBean().isNeedMargin()) {
            RoundRelativeLayout roundRelativeLayout = helper.getView(id);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dp2px(mContext,14),0,0,0);
            roundRelativeLayout.setLayoutParams(layoutParams);
        }else if (item.getDataBean().isNeedRightMargin()) {
            RoundRelativeLayout roundRelativeLayout = helper.getView(id);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,DensityUtils.dp2px(mContext,14),0);
            roundRelativeLayout.setLayoutParams(layoutParams);
        }
    }
    /**
     * Unlike addMargin, this always replaces the params: a left margin when needMargin is true,
     * otherwise a right margin of 14 dp regardless of needRightMargin.
     */
    private void addVideoMargin(BaseViewHolder helper,HomeMultipleEntity item, int id) {
        if (item.getDataBean().isNeedMargin()) {
            RoundRelativeLayout roundRelativeLayout = helper.getView(id);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtils.dp2px(mContext,14),0,0,0);
            roundRelativeLayout.setLayoutParams(layoutParams);
        }else {
            RoundRelativeLayout roundRelativeLayout = helper.getView(id);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,DensityUtils.dp2px(mContext,14),0);
            roundRelativeLayout.setLayoutParams(layoutParams);
        }
    }
}
