/*
 * Shows one gift bag's details and lets the user buy it, share it or reach customer service. The
 * goods id comes from the host activity in onAttach or from the "gift_bag_id" argument in
 * initView, and initData hands it to the presenter, which calls back refreshGiftBagDetail. That
 * callback fills the price, name and image views and stores the first spec's id, its stock and the
 * spec type. onViewClicked later reads these fields to refuse or build a purchase. HTML content is
 * rendered through NetworkImageGetter, whose LoadImage tasks download each picture in the
 * background and refresh the text once it arrives.
 */
package com.project.module_shop.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.BaseShopFragment;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.UpdateBagDetailPresenter;
import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.IShopProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The annotation names the presenter used by the MVP base class, and this fragment is the view
 * that the presenter reports back to.
 */
@CreatePresenterAnnotation(UpdateBagDetailPresenter.class)
public class FragmentUpdateBag extends BaseShopFragment<ShopContract.UpdateBagDetailView, UpdateBagDetailPresenter> implements ShopContract.UpdateBagDetailView {


    //商品详情
    @BindView(R2.id.tv_detail_good_content)
    TextView tvDetailGoodContent;
    //礼包详情
    @BindView(R2.id.iv_detail_img)
    GlideImageView ivDetailImg;
    @BindView(R2.id.tv_detail_good_price)
    TextView tvDetailGoodPrice;
    @BindView(R2.id.tv_detail_good_name)
    TextView tvDetailGoodName;


    /**
     * 商品id
     */
    private int goodsId;


    /**
     * Stock of the first spec; it stays 0 until refreshGiftBagDetail runs, so the buy button
     * refuses purchases before the data arrives.
     */
    private int stockNum = 0;

    /**
     * 商品规格类型
     */

    private String specType;

    /**
     * 商品规格ID
     */
    private int goodsSpecId;


    /**
     * 礼包id
     */
    private int giftbagId;


    /**
     * 商品图片
     */

    private String goodsImgUrl;
    /**
     * Gift bag price and name as received, with no formatting; they are passed unchanged to the
     * pay and share screens.
     */
    private String goodsPrice;
    private String goodsName;


    /**
     * Stores the id under "gift_bag_id", the key that initView reads back into goodsId.
     */
    public static Fragment newInstance(int giftBagId) {
        FragmentUpdateBag fragmentUpdateBag = new FragmentUpdateBag();
        Bundle bundle = new Bundle();
        bundle.putInt("gift_bag_id", giftBagId);
        fragmentUpdateBag.setArguments(bundle);
        return fragmentUpdateBag;
    }

    /**
     * Uses the caller's bundle as it is; if the bundle lacks "gift_bag_id", getInt in initView
     * yields 0 for goodsId.
     */
    public static Fragment newInstance(Bundle bundle) {
        FragmentUpdateBag fragmentUpdateBag = new FragmentUpdateBag();
        fragmentUpdateBag.setArguments(bundle);
        return fragmentUpdateBag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only these two host activities supply an id; any other host leaves goodsId at 0 unless
        // the arguments set it.
        if (context instanceof UpdateBagDetailActivity) {
            goodsId = ((UpdateBagDetailActivity) context).getGoodsId();
        } else if (context instanceof GoodsDetailActivity) {
            goodsId = ((GoodsDetailActivity) context).getGoodsId();
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_gift_bag;
    }

    @Override
    protected void initView(View rootView) {
        // initView runs after onAttach, so an id given in the arguments replaces the one taken
        // from the activity.
        if (getArguments() != null) {
            goodsId = getArguments().getInt("gift_bag_id");
        }


    }

    @Override
    protected void initData() {
        // The result arrives later, through refreshGiftBagDetail.
        getMvpPresenter().requestGiftBagDetail(goodsId);
    }

    @Override
    public void refreshGiftBagDetail(GoodsGiftBagBean.DataBean dataBean) {
        // Without goods there is no spec to buy, so nothing is filled in and the views keep their
        // layout defaults.
        if (dataBean == null) return;
        if (dataBean.getGoods() == null) return;

        goodsPrice = dataBean.getGiftbag().getPrice();
        goodsName = dataBean.getGiftbag().getName();
        goodsImgUrl = dataBean.getGiftbag().getIcon();

        tvDetailGoodPrice.setText("¥ " + goodsPrice);
        tvDetailGoodName.setText(goodsName);


        ivDetailImg.load(goodsImgUrl, R.drawable.shop_main_bg);
        giftbagId = dataBean.getGiftbag().getGiftbag_id();
        // Only the first spec is used; its id and stock back the buy button.
        goodsSpecId = dataBean.getGoods().getSpec().get(0).getGoods_spec_id();


        stockNum = dataBean.getGoods().getSpec().get(0).getStock_num();
        specType = dataBean.getGoods().getSpec_type();

        // Missing or empty content leaves tvDetailGoodContent unchanged; the fields above are
        // already set, so buying still works.
        if (dataBean.getGiftbag().getContent() == null || dataBean.getGiftbag().getContent().isEmpty()) {
            return;
        }

        NetworkImageGetter networkImageGetter = new NetworkImageGetter();
        // Each image tag in the HTML calls NetworkImageGetter, which returns an empty placeholder
        // at once and loads the picture later.
        Spanned singspan = Html.fromHtml(dataBean.getGiftbag().getContent(), networkImageGetter, null);
        tvDetailGoodContent.setGravity(Gravity.START);
        tvDetailGoodContent.setText(singspan);


    }


    /**
     * 用来预先加载图片的
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        /**
         * Placeholder handed over by NetworkImageGetter; it is filled in onPostExecute on the UI
         * thread.
         */
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // params[0] is the image URL and params[1] the placeholder, in the order used by the
            // execute call in NetworkImageGetter.
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            try {
                InputStream is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Any read failure yields null, which onPostExecute ignores, so the placeholder stays
            // empty.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                //拿到图片的宽和高
                float scale = (float) ScreenUtil.getScreenWidth(getHoldingActivity()) / (float) bitmap.getWidth();
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                //调整LevelListDrawable的大小，跟图片的大小一致
                mDrawable.setBounds(0, 0, ScreenUtil.getScreenWidth(getHoldingActivity()), (int) (bitmap.getHeight() * scale));
                // Level 1 selects the bitmap added above; until then the placeholder draws
                // nothing.
                mDrawable.setLevel(1);
                // Setting the same text again makes the TextView lay out again with the
                // placeholder's new bounds.
                CharSequence t = tvDetailGoodContent.getText();
                tvDetailGoodContent.setText(t);
            }
        }
    }

    /**
     * An Html.ImageGetter that never blocks: each image source starts its own LoadImage task.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {
        /**
         * source 这个就是传入的地址
         */
        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable drawable = new LevelListDrawable();
            //执行加载图片方法
            new LoadImage().execute(source, drawable);
            // Returned with no bounds yet; LoadImage sets them once the bitmap is decoded.
            return drawable;
        }
    }

    /**
     * Bound through FragmentUpdateBag_ViewBinding; the four views share this method and are told
     * apart by id.
     */
    @OnClick({R2.id.rl_select_style, R2.id.iv__btn_kefu, R2.id.ll_btn_buy, R2.id.ll_btn_share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_select_style) {
            //选择商品规格
            if ("10".equals(specType)) {
                ToastUtils.showShort("该商品为单规格");
                return;
            }
        } else if (view.getId() == R.id.iv__btn_kefu) {

            // On confirm, opens a WeChat mini program whose path carries the stored user id.
            DialogUtil.getInstance().showContentDialog(getHoldingActivity(), R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                @Override
                public void getConfirm(View view) {
                    WxHelper.getInstance().gotoMiniApp("MINI_PROGRAM_ID", "pages/my/main?user_id=" + SPUtil.get(getContext(), SPKey.SP_USER_ID, null), null, 0);
                }
            });

        } else if (view.getId() == R.id.ll_btn_buy) {

            // stockNum is 0 until the details load, so this check also blocks buying before
            // refreshGiftBagDetail has run.
            if (stockNum < 1) {
                ToastUtils.showShort("库存不足，请选择其它商品");
                return;
            }

            //立即购买
            Map<String, Object> orderMap = new HashMap<>();
            orderMap.put("goods_spec_id", goodsSpecId);
            orderMap.put("goods_id", goodsId);
            orderMap.put("amount", 1);

            Gson gson = new Gson();
            String goodsSpecString = gson.toJson(orderMap);

            // Freight request for one unit of the first spec, serialized with fastjson and passed
            // on as "goods_freight".
            Map<String, Object> goodsFreightMap = new HashMap<>();
            goodsFreightMap.put("goods_spec_id", goodsSpecId);
            goodsFreightMap.put("amount", 1);
            String goodsFreight = JSONObject.toJSONString(goodsFreightMap);


            // The order is always for one unit of the gift bag; order type "2" and
            // goods_giftbag_id go with it to the pay screen.
            Bundle bundle = new Bundle();
            bundle.putString("goods_spec_id", goodsSpecId + "");
            bundle.putInt("goods_num", 1);
            bundle.putString("goods_img", goodsImgUrl);
            bundle.putString("goods_name", goodsName);
            bundle.putString("goods_price", goodsPrice);
            bundle.putString("goods_freight", goodsFreight);
            bundle.putInt("goods_giftbag_id", giftbagId);
            bundle.putString("goods_order_type", "2");

            // navigation() returns the provider registered at this path; if none resolves, the
            // click does nothing.
            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                iShopProvider.goGoodsPayActivity(getHoldingActivity(), bundle);
            }

        } else if (view.getId() == R.id.ll_btn_share) {

            //分享
            Bundle bundle = new Bundle();
            // Share type 4 with an empty line price; the values come from the last
            // refreshGiftBagDetail and are null before it.
            bundle.putString("goods_img", goodsImgUrl);
            bundle.putString("goods_name", goodsName);
            bundle.putString("goods_price", goodsPrice);
            bundle.putString("goods_line_price", "");
            bundle.putInt("share_type", 4);
            bundle.putInt("goods_id", goodsId);

            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                iShopProvider.goGoodsShareActivity(getHoldingActivity(), bundle);
            }

        }
    }

}
