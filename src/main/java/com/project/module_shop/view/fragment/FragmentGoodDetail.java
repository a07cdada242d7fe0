/*
 * Shows one product's detail page inside a host activity. initData asks the presenter for the
 * detail by goods id, and the presenter's answer arrives in refreshGoodsDetail, which fills
 * prices, the banner, the HTML description and the experience and comment previews, then builds
 * the spec model. The spec state (specList, goodSpecBeanList, goodsSpecId, stockNum, goodsPrice)
 * is shared by that callback and the bottom-sheet dialog that showSelectShopType opens. In the
 * dialog the user checks one item per spec group, the checked item ids are matched to a SKU, and
 * the result is routed to payment or sharing in a Bundle. Images in the description download in
 * the background, and the TextView is refreshed as each one arrives.
 */
package com.project.module_shop.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.CustomTextView;
import com.welberix.android.baseUtils.widget.ParityAddDelView;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.CommentsAdapter;
import com.project.module_shop.adpter.GoodSpecAdapter;
import com.project.module_shop.base.BaseShopFragment;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodSpecBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.GoodDetailPresenter;
import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.CustomDefaultViewHolder;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ShopContract.GoodDetailView so the presenter can hand the loaded detail back through
 * refreshGoodsDetail.
 */
@CreatePresenterAnnotation(GoodDetailPresenter.class)
public class FragmentGoodDetail extends BaseShopFragment<ShopContract.GoodDetailView, GoodDetailPresenter> implements ShopContract.GoodDetailView {


    /**
     * ButterKnife fills these fields from the R2 ids, so they are null until the fragment's view
     * is bound.
     */
    @BindView(R2.id.tv_detail_good_content)
    TextView tvDetailGoodContent;
    @BindView(R2.id.tv_detail_good_name)
    TextView tvDetailGoodName;
    @BindView(R2.id.tv_detail_good_price)
    TextView tvDetailGoodPrice;
    @BindView(R2.id.tv_detail_good_courier)
    TextView tvDetailGoodCourier;
    /**
     * This field and tvDetailzhuan both show the your_price of the first goods spec, each with its
     * own label.
     */
    @BindView(R2.id.tv_detail_sheng)
    TextView tvDetailSheng;
    @BindView(R2.id.tv_detail_zhuan)
    TextView tvDetailzhuan;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tv_your_price)
    TextView tvYourPrice;
    /**
     * The original price view; refreshGoodsDetail draws delete lines over the price part of its
     * text.
     */
    @BindView(R2.id.tv_linePrice)
    CustomTextView tvLinePrice;
    @BindView(R2.id.tv_good_sales)
    TextView tvGoodSales;
    /**
     * Second experience slot; it is hidden when only one experience entry exists, while
     * ll_experience wraps the whole block and is hidden when there are none.
     */
    @BindView(R2.id.rl_experience_two)
    RelativeLayout rl_experience_two;
    @BindView(R2.id.ll_experience)
    LinearLayout ll_experience;
    @BindView(R2.id.glideImageViewBig1)
    GlideImageView glideImageViewBig1;
    @BindView(R2.id.glideImageViewBig2)
    GlideImageView glideImageViewBig2;
    @BindView(R2.id.experience_user_head1)
    GlideImageView experience_user_head1;
    @BindView(R2.id.experience_user_head2)
    GlideImageView experience_user_head2;
    @BindView(R2.id.experience_content1)
    TextView experience_content1;
    @BindView(R2.id.experience_content2)
    TextView experience_content2;
    @BindView(R2.id.experience_user_name1)
    TextView experience_user_name1;
    @BindView(R2.id.experience_user_name2)
    TextView experience_user_name2;
    /**
     * Second comment slot, hidden when the list has one entry; ll_comments wraps the whole block
     * and is hidden when the list is empty or missing.
     */
    @BindView(R2.id.rl_comments_two)
    RelativeLayout  rl_comments_two;
    @BindView(R2.id.ll_comments)
    LinearLayout ll_comments;
    @BindView(R2.id.tv_comments_num)
    TextView tv_comments_num;
    @BindView(R2.id.comments_user_head1)
    GlideImageView  comments_user_head1;
    @BindView(R2.id.comments_user_head2)
    GlideImageView  comments_user_head2;
    @BindView(R2.id.comments_user_text1)
    TextView        comments_user_text1;
    @BindView(R2.id.comments_user_text2)
    TextView        comments_user_text2;
    @BindView(R2.id.comments_user_name1)
    TextView        comments_user_name1;
    @BindView(R2.id.comments_user_name2)
    TextView        comments_user_name2;

    //获得商品的id
    private int    goodsId;

    /**
     * Spec to buy. It starts as the first spec_list entry and is replaced only when the user's
     * checked items match a SKU; submit sends it as goods_spec_id.
     */
    private int goodsSpecId;

    /**
     * Banner URLs split from imgs_url. The first one is also the dialog thumbnail for every SKU.
     * Stays null when imgs_url is empty.
     */
    private List<String> images;

    private CommentsAdapter commentsAdapter;

    /**
     * Flat grid model: for each spec group, a header bean followed by its item beans. Null until
     * refreshGoodsDetail reaches the spec data, and showSelectShopType checks for that.
     */
    private ArrayList<GoodSpecBean> goodSpecBeanList;

    /**
     * SKUs from the response. Each has a spec_sku_id that the dialog compares with the joined ids
     * of the checked items, plus stock and prices.
     */
    private List<GoodDetailBean.DataBean.SpecDataBean.SpecListBean> specList;

    /**
     * Created once in initView and reused, so each showSelectShopType call looks up its views and
     * sets its listeners again on the same content.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Stock of the selected SKU. At 0, before spec data arrives, submit rejects any quantity of 1
     * or more with the stock toast.
     */
    private int stockNum = 0;

    private String specType;

    /**
     * Kept from the detail response for the share and pay bundles; linePrice always stays at the
     * first spec.
     */
    private String goodsImgUrl;

    private String goodsName;

    /**
     * Starts as the first spec's price and follows any SKU the dialog matches, so the pay bundle
     * gets the price of the spec being bought.
     */
    private String goodsPrice;

    private String linePrice;


    /**
     * Stores the bundle as arguments; the goods id itself comes from the host activity in
     * onAttach.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new FragmentGoodDetail();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Reads goodsId from whichever of the two known host activities holds the fragment; any other
     * host leaves goodsId at 0, which initData then requests.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UpdateBagDetailActivity) {
            goodsId = ((UpdateBagDetailActivity) context).getGoodsId();
        }else if (context instanceof GoodsDetailActivity){
            goodsId = ((GoodsDetailActivity) context).getGoodsId();
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.ft_good_detail;
    }

    /**
     * Sets the dialog's layout up front so its views exist when showSelectShopType looks them up
     * by id.
     */
    @Override
    protected void initView(View view) {
        bottomSheetDialog = new BottomSheetDialog(getHoldingActivity());
        bottomSheetDialog.setContentView(R.layout.dialog_goods_style);
    }

    /**
     * Only starts the load; the page is filled when the presenter calls refreshGoodsDetail.
     */
    @Override
    protected void initData() {
        getMvpPresenter().requestGoodDetail(goodsId);
    }


    /**
     * Returns without touching the page when data or its goods is null. When specData is null it
     * returns after the description is set, which leaves goodSpecBeanList null and the dialog
     * unavailable.
     */
    @Override
    public void refreshGoodsDetail(GoodDetailBean.DataBean data) {
        if (data == null){
            return;
        }
        if (data.getGoods() == null){
            return;
        }
        //获得评论和体验表数据
        getCommentsAndExperience(data);

        // Page prices come from the first entry of goods.spec, not from specList, so the page
        // labels stay fixed when the user picks another SKU in the dialog.
        specType      = data.getGoods().getSpec_type();
        goodsImgUrl   = data.getGoods().getImg_url();
        goodsName     = data.getGoods().getGoods_name();
        goodsPrice    = data.getGoods().getSpec().get(0).getGoods_price();
        linePrice     = data.getGoods().getSpec().get(0).getLine_price();

        tvDetailGoodPrice.setText("¥ "+goodsPrice);

        tvLinePrice.setText("原价:"+linePrice);
        // The label before the price is three characters, so offset 3 is where the price starts;
        // for linePrice "99.00" the text is 8 characters and the range is 3 to 8.
        tvLinePrice.setCTDeleteLines(3,tvLinePrice.getText().length());
        tvGoodSales.setText(data.getGoods().getPayed_num() + "人已付款");

        // The same your_price value feeds this label and the two bracketed labels below.
        tvYourPrice.setText("赚 "+data.getGoods().getSpec().get(0).getYour_price());

        tvDetailGoodName.setText(data.getGoods().getGoods_name());
        tvDetailGoodCourier.setText("快递:"+data.getFreight()+"(偏远地区根据实际情况计算)");

        tvDetailSheng.setText("(省"+data.getGoods().getSpec().get(0).getYour_price()+"元)");

        tvDetailzhuan.setText("(赚"+data.getGoods().getSpec().get(0).getYour_price()+"元)");

        //设置轮播图
        if (data.getGoods() != null) {
            // imgs_url is a comma-separated URL list, so "a.jpg,b.jpg" gives two banner pages; the
            // banner does not auto play.
            if (!data.getGoods().getImgs_url().isEmpty()){
                images = Arrays.asList(data.getGoods().getImgs_url().split(","));
                banner.setAutoPlay(false).setBannerStyle(1).setBannerAnimation(Transformer.Scale)
                        .setIndicatorGravity(6).setPages(images, new CustomDefaultViewHolder()).start();
            }
        }

        if (data.getGoods() != null && data.getGoods().getContent() != null) {
            if (!data.getGoods().getContent().isEmpty()) {
                // The getter hands back an empty placeholder for each img tag at once and fills it
                // later, so the text appears before its images.
                NetworkImageGetter networkImageGetter = new NetworkImageGetter();
                // No tag handler is passed, so Html's own tag handling applies.
                Spanned html = Html.fromHtml(data.getGoods().getContent(), networkImageGetter, null);
                tvDetailGoodContent.setGravity(Gravity.START);
                tvDetailGoodContent.setText(html);
            }
        }


        // Everything below depends on spec data; without it the dialog shows the no-spec toast.
        GoodDetailBean.DataBean.SpecDataBean specData = data.getSpecData();
        if (specData == null) {
            return;
        }

        // The first SKU is taken as the default stock and spec id until the user picks another.
        specList = specData.getSpec_list();
        if (specList.size() > 0){
            stockNum    = specList.get(0).getForm().getStock_num();
            goodsSpecId = specList.get(0).getGoods_spec_id();
        }


        // Rebuilt on every response, so a reload resets every check flag to the defaults set
        // below.
        goodSpecBeanList = new ArrayList<>();
        //设置多级规格
        if (specData.getSpec_attr().size() > 0) {
            for (int i = 0; i < specData.getSpec_attr().size(); i++) {
                // A header bean carries the whole group; the grid shows it, but the click handler
                // ignores it.
                GoodSpecBean goodheaderbean = new GoodSpecBean(true,specData.getSpec_attr().get(i));
                goodSpecBeanList.add(goodheaderbean);

                for (int j = 0; j < specData.getSpec_attr().get(i).getSpec_items().size(); j++) {
                    GoodSpecBean good = new GoodSpecBean(specData.getSpec_attr().get(i).getSpec_items().get(j));
                    // The first item of each group starts checked, so each non-empty group opens
                    // with one checked item.
                    if (j ==0){
                        good.setSpecSelect(true);
                    }else {
                        good.setSpecSelect(false);
                    }
                    // The group name links the item to its group; the click handler uses it to
                    // uncheck the other items of the same group.
                    good.setHeaderName(specData.getSpec_attr().get(i).getGroup_name());
                    goodSpecBeanList.add(good);
                }
            }
        }


    }

    /**
     * 获得评论和体验表数据
     */
    private void getCommentsAndExperience(GoodDetailBean.DataBean data) {
        //获得体验数据
        if (data.getExperience() != null) {
            // With two or more entries, the first two fill the two slots and any further entries
            // are not shown.
            if (data.getExperience().size() >= 2){
                GoodDetailBean.DataBean.ExperienceBean experienceBean = data.getExperience().get(0);
                GoodDetailBean.DataBean.ExperienceBean experienceBean1 = data.getExperience().get(1);

                // An empty images string leaves the first picture view without a load; otherwise
                // only the first URL in the list is used.
                if (!experienceBean.getImages().isEmpty()){
                    String[] split = experienceBean.getImages().split(",");
                    // Only the first image of the comma-separated list is used, for each of the
                    // two entries.
                    glideImageViewBig1.load(split[0],R.drawable.shop_main_bg,4);
                }
                experience_user_head1.loadCircle(experienceBean.getUser().getAvatar(),R.drawable.shop_main_bg);
                experience_content1.setText(experienceBean.getContent());
                experience_user_name1.setText(experienceBean.getUser().getNickname());


                // The second slot also takes the first URL of its entry's comma-separated list.
                glideImageViewBig2.load(experienceBean1.getImages().split(",")[0]);
                experience_user_head2.loadCircle(experienceBean1.getUser().getAvatar());
                experience_content2.setText(experienceBean1.getContent());
                experience_user_name2.setText(experienceBean1.getUser().getNickname());

            }else if (data.getExperience().size() == 1){
                GoodDetailBean.DataBean.ExperienceBean experienceBean = data.getExperience().get(0);
                // One entry: the second slot is hidden and only the first is filled.
                rl_experience_two.setVisibility(View.GONE);
                if (!experienceBean.getImages().isEmpty()){
                    String[] split = experienceBean.getImages().split(",");
                    glideImageViewBig1.load(split[0],R.drawable.shop_main_bg,4);
                }
                experience_user_head1.loadCircle(experienceBean.getUser().getAvatar(),R.drawable.shop_main_bg);
                experience_content1.setText(experienceBean.getContent());
                experience_user_name1.setText(experienceBean.getUser().getNickname());
            }else if (data.getExperience().size() == 0){
                // An empty list hides the whole experience block, as a null list does below.
                ll_experience.setVisibility(View.GONE);
            }

        }else {
            ll_experience.setVisibility(View.GONE);
        }


        //获得评论数据
        if (data.getComments() != null){
            // The count is the size of the list in the response, so a list of 3 shows 3 while only
            // the first two are previewed.
            tv_comments_num.setText("买家评价（"+data.getComments().getList().size()+"）");
            if (data.getComments().getList().size() >= 2){
                GoodDetailBean.DataBean.CommentsBean.ListBean listBean = data.getComments().getList().get(0);
                GoodDetailBean.DataBean.CommentsBean.ListBean listBean1 = data.getComments().getList().get(1);

                comments_user_head1.loadCircle(listBean.getAvatar(),R.drawable.shop_main_bg);
                comments_user_name1.setText(listBean.getNickname());
                comments_user_text1.setText(listBean.getContent());

                comments_user_head2.loadCircle(listBean1.getAvatar(),R.drawable.shop_main_bg);
                comments_user_name2.setText(listBean1.getNickname());
                comments_user_text2.setText(listBean1.getContent());


            }else if (data.getComments().getList().size() == 1){
                // One comment: the second slot is hidden before the first is filled.
                rl_comments_two.setVisibility(View.GONE);
                GoodDetailBean.DataBean.CommentsBean.ListBean listBean = data.getComments().getList().get(0);
                comments_user_head1.loadCircle(listBean.getAvatar(),R.drawable.shop_main_bg);
                comments_user_name1.setText(listBean.getNickname());
                comments_user_text1.setText(listBean.getContent());
            }else if (data.getComments().getList().size() == 0){
                ll_comments.setVisibility(View.GONE);
            }
        }else {
            ll_comments.setVisibility(View.GONE);
        }



    }

    /**
     * Both the select-style tap and the buy tap only open the spec dialog; an order is placed only
     * from the dialog's submit button.
     */
    @OnClick({R2.id.rl_select_style,
            R2.id.iv__btn_kefu,
            R2.id.ll_btn_buy,
            R2.id.ll_btn_share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_select_style) {//选择规格
            showSelectShopType();
        } else if (view.getId() == R.id.iv__btn_kefu) {
            // ARouter resolves the path to a provider instance; when it yields null the tap does
            // nothing.
            IMyProvider routerProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (routerProvider != null) {
                routerProvider.goWebViewActivity(getHoldingActivity(),1);
            }
        } else if (view.getId() == R.id.ll_btn_buy) {//点击购买
            showSelectShopType();
        } else if (view.getId() == R.id.ll_btn_share) {//点击分享赚钱
            // Page-level share: goodsPrice may already follow a picked SKU, while linePrice is
            // still the first spec's.
            Bundle bundle = new Bundle();
            bundle.putString("goods_img",goodsImgUrl);
            bundle.putString("goods_name",goodsName);
            bundle.putString("goods_price",goodsPrice);
            bundle.putString("goods_line_price",linePrice);
            bundle.putInt("share_type",3);
            bundle.putInt("goods_id",goodsId);

            IShopProvider routerProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (routerProvider != null) {
                routerProvider.goGoodsShareActivity(getHoldingActivity(),bundle);
            }
        }
    }



    /**
     * 选择买的商品
     *
     */
    public void showSelectShopType() {

        // Null until spec data has been handled, which also covers taps made before the response
        // arrives.
        if (goodSpecBeanList == null) {
            ToastUtils.showShort("没有规格");
            return;
        }
        if (bottomSheetDialog == null) {
            return;
        }
        //获取组件
        ImageView cancelImage = bottomSheetDialog.findViewById(R.id.iv_style_cancel);
        TextView tv_detail_sheng   = bottomSheetDialog.findViewById(R.id.tv_detail_sheng);
        TextView tv_detail_zhuan   = bottomSheetDialog.findViewById(R.id.tv_detail_zhuan);
        GlideImageView iv_good_image = bottomSheetDialog.findViewById(R.id.iv_good_image);

        TextView tv_now_price   = bottomSheetDialog.findViewById(R.id.tv_now_price);
        TextView tv_get_price   = bottomSheetDialog.findViewById(R.id.tv_get_price);
        TextView tv_your_price  = bottomSheetDialog.findViewById(R.id.tv_your_price);
        TextView tv_line_price  = bottomSheetDialog.findViewById(R.id.tv_line_price);
        // ORs in the strike-through flag so other paint flags are kept; the flag stays set on
        // later opens.
        tv_line_price.setPaintFlags(tv_line_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        ParityAddDelView parityAddDelView = bottomSheetDialog.findViewById(R.id.parityAddDelView);
        RecyclerView specRecyclerView     = bottomSheetDialog.findViewById(R.id.dialogRecyclerView);
        LinearLayout submitLayout         = bottomSheetDialog.findViewById(R.id.ll_btn_submit);
        LinearLayout shareLayout          = bottomSheetDialog.findViewById(R.id.ll_btn_share);
        ImageView    kefuImage            = bottomSheetDialog.findViewById(R.id.iv_btn_kefu);

        // Fills the dialog from the spec of goodsSpecId, the first one until another is chosen, so
        // on a later open the prices shown are those of the spec still checked and bought.
        if (specList != null && specList.size() > 0){
            GoodDetailBean.DataBean.SpecDataBean.SpecListBean shownSpec = specList.get(0);
            // If goodsSpecId matches no entry, the first SKU stays as the one shown.
            for (int j = 0; j < specList.size(); j++) {
                if (specList.get(j).getGoods_spec_id() == goodsSpecId){
                    shownSpec = specList.get(j);
                }
            }
            tv_now_price.setText("¥"+shownSpec.getForm().getGoods_price());
            tv_get_price.setText("¥"+shownSpec.getForm().getYour_price());

            tv_detail_sheng.setText("(省"+shownSpec.getForm().getYour_price()+"元)");
            tv_detail_zhuan.setText("(赚"+shownSpec.getForm().getYour_price()+"元)");

            tv_your_price.setText("到手价：¥"+shownSpec.getForm().getGoods_price());
            tv_line_price.setText("¥"+shownSpec.getForm().getLine_price());

            // The thumbnail is always the first banner image, whatever SKU is shown.
            if (images != null && !images.isEmpty()){
                iv_good_image.load(images.get(0),R.drawable.shop_main_bg,4);
            }

        }

        if (parityAddDelView != null){
            // The quantity resets to 1 on each open, while the checked items and goodsSpecId
            // persist from the last pick.
            parityAddDelView.setNumber(1);
        }


        GridLayoutManager gridlayout = new GridLayoutManager(getHoldingActivity(),3);
        // Each open builds a new adapter over the same goodSpecBeanList, so check flags carry over
        // between opens.
        GoodSpecAdapter gooodspecAdapter = new GoodSpecAdapter(goodSpecBeanList);
        if (specRecyclerView != null){
            specRecyclerView.setLayoutManager(gridlayout);
            specRecyclerView.setAdapter(gooodspecAdapter);
        }

        gooodspecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each bean keeps its group name, which is compared below to clear the other picks
                // in the same group.
                GoodSpecBean goodSpecBean = (GoodSpecBean) adapter.getData().get(position);
                String headerName = goodSpecBean.getHeaderName();

                // Header taps fall through and change nothing.
                if (!goodSpecBean.isHeader()){

                    // Unchecks every checked bean of the tapped item's group before checking the
                    // tapped one, so each group keeps one checked item.
                    for (int j = 0; j < goodSpecBeanList.size(); j++) {
                        if (goodSpecBeanList.get(j).getHeaderName().equals(headerName)){
                            if (goodSpecBeanList.get(j).isSpecSelect()){
                                goodSpecBeanList.get(j).setSpecSelect(false);
                            }
                        }
                    }

                    goodSpecBean.setSpecSelect(true);

                    gooodspecAdapter.notifyDataSetChanged();

                    // 选中项的 item_id 以 "_" 连接，与规格的 spec_sku_id 匹配
                    StringBuilder stringBuilder = new StringBuilder();
                    // Walks the list in group order, then item order: checked ids 12 in the first
                    // group and 34 in the second build "12_34_", which becomes "12_34" below.
                    for (int j = 0; j < goodSpecBeanList.size(); j++) {
                        if (goodSpecBeanList.get(j).isSpecSelect()){
                            stringBuilder.append(goodSpecBeanList.get(j).getSpecItemsBean().getItem_id()).append("_");
                        }
                    }
                    if (stringBuilder.length() > 0 && specList != null && specList.size() > 0){
                        // Drops the trailing underscore left by the join.
                        String skuid = stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);

                        for (int j = 0; j < specList.size(); j++) {
                            // On a match, the SKU's stock, id and price become the state submit
                            // uses. With no match, the previous SKU stays in force while the grid
                            // shows the new picks.
                            if (specList.get(j).getSpec_sku_id().equals(skuid)){

                                GoodDetailBean.DataBean.SpecDataBean.SpecListBean specListBean = specList.get(j);

                                stockNum    = specListBean.getForm().getStock_num();
                                goodsSpecId = specListBean.getGoods_spec_id();
                                goodsPrice  = specListBean.getForm().getGoods_price();

                                tv_now_price.setText("¥"+specList.get(j).getForm().getGoods_price());
                                tv_get_price.setText("¥"+specList.get(j).getForm().getYour_price());

                                tv_your_price.setText("到手价：¥"+specList.get(j).getForm().getGoods_price());
                                tv_line_price.setText("¥"+specList.get(j).getForm().getLine_price());
                                if (images != null && !images.isEmpty()){
                                    iv_good_image.load(images.get(0),R.drawable.shop_main_bg,4);
                                }
                            }
                        }
                    }
                }
            }
        });



        if (submitLayout != null){
            submitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (parityAddDelView != null){
                        int number = parityAddDelView.getNumber();

                        // The stock check runs before the zero check: with stock 5, a quantity of
                        // 6 is rejected and 5 passes.
                        if (stockNum < number){
                            ToastUtils.showShort("库存不足，请选择其它商品");
                            return;
                        }

                        // A quantity of 0 passes the stock test for any stock of 0 or more, so it
                        // is caught here.
                        if (number == 0){
                            ToastUtils.showShort("请输入购买数量");
                            return;
                        }


                        //购买的规格
                        Map<String,Object> orderMap = new HashMap();
                        // Gson writes this map, which also carries goods_id, as the order's JSON
                        // object; HashMap gives its keys no fixed order.
                        orderMap.put("goods_spec_id",goodsSpecId);
                        orderMap.put("goods_id",goodsId);
                        orderMap.put("amount",number);
                        String goodsSpecString = new Gson().toJson(orderMap);

                        // Spec and quantity again, without goods_id, serialised by fastjson for
                        // the freight request.
                        Map<String,Object> goodsFreightMap = new HashMap();
                        goodsFreightMap.put("goods_spec_id",goodsSpecId);
                        goodsFreightMap.put("amount",number);
                        String goodfreight = JSONObject.toJSONString(goodsFreightMap);

                        Bundle bundle = new Bundle();
                        bundle.putString("goods_spec_id",goodsSpecString);
                        bundle.putInt("goods_num",number);
                        bundle.putString("goods_img",goodsImgUrl);
                        bundle.putString("goods_name",goodsName);
                        bundle.putString("goods_price",goodsPrice);
                        bundle.putString("goods_freight",goodfreight);
                        bundle.putString("goods_order_type","1");
                        IShopProvider routerProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                        // The dialog closes only after the pay route resolves; otherwise it stays
                        // open.
                        if (routerProvider != null) {
                            routerProvider.goGoodsPayActivity(getHoldingActivity(),bundle);
                            if (bottomSheetDialog != null){
                                bottomSheetDialog.dismiss();
                            }
                        }
                    }
                }
            });
        }

        if (shareLayout != null){
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the page share, the line price comes from the dialog text, so it
                    // follows the SKU shown there.
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_img",goodsImgUrl);
                    bundle.putString("goods_name",goodsName);
                    bundle.putString("goods_price",goodsPrice);
                    // Sends the line price shown in the dialog without its "¥" prefix, as the detail page share does.
                    bundle.putString("goods_line_price",tv_line_price.getText().toString().replace("¥","").trim());
                    bundle.putInt("share_type",3);
                    bundle.putInt("goods_id",goodsId);

                    IShopProvider routerProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                    if (routerProvider != null) {
                        routerProvider.goGoodsShareActivity(getHoldingActivity(),bundle);
                    }
                }
            });
        }


        // Closes the dialog only; the checked items and the selected SKU stay as they are.
        if(cancelImage != null){
            cancelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    bottomSheetDialog.dismiss();
                }
            });
        }

        if (kefuImage != null){
            // The customer-service page opens only after the user confirms in a content dialog.
            kefuImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming routes to the same web view that the page's own customer-service
                    // button opens.
                    DialogUtil.getInstance().showContentDialog(getHoldingActivity(), R.layout.dialog_ke_fu_shop, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View view) {
                            IMyProvider routerProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                            if (routerProvider != null) {
                                routerProvider.goWebViewActivity(getHoldingActivity(),1);
                            }
                        }
                    });
                }
            });
        }

        // Shown after every view and listener is in place, so the dialog opens with the current
        // SKU's data.
        bottomSheetDialog.show();
    }








    //图片加载类
    private final class NetworkImageGetter implements Html.ImageGetter {
        /**
         * Html.fromHtml needs a drawable at once, so an empty one goes back right away and
         * LoadImage fills it later.
         */
        @Override
        public Drawable getDrawable(String source) {

            // A level-list drawable shows nothing until LoadImage adds the bitmap at level 1 and
            // switches to it.
            LevelListDrawable d = new LevelListDrawable();

            LoadImage loadImage = new LoadImage();
            loadImage.execute(source,d);

            return d;
        }
    }

    /**
     * Downloads one description image on a background thread, then puts it into the matching
     * placeholder on the main thread.
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // Parameters arrive in the order getDrawable passes them: URL, then placeholder.
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            try {
                // Any IO failure is printed and yields null, so the placeholder stays empty.
                InputStream is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            }catch (FileNotFoundException e){
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // Scales to screen width and keeps the aspect ratio: a 500×250 bitmap on a
                // 1080-wide screen gives a multiplier of 2.16 and bounds of 1080×540.
                float multiplier = (float)ScreenUtil.getScreenWidth(getHoldingActivity()) / (float)bitmap.getWidth();
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // The bounds are set on the placeholder, the drawable the TextView actually holds,
                // rather than on the inner bitmap drawable.
                mDrawable.setBounds(0, 0, ScreenUtil.getScreenWidth(getHoldingActivity()), (int)(bitmap.getHeight()*multiplier));
                mDrawable.setLevel(1);
                // Setting the same text again makes the TextView lay out once more with the
                // placeholder's new bounds.
                CharSequence t = tvDetailGoodContent.getText();
                tvDetailGoodContent.setText(t);
            }
        }
    }

}
