/*
 * Shows one certificate goods item and starts its order. initView wires the title bar's back
 * button and the buy button, and initData asks the presenter for the item. refreshGoodsDetail
 * stores the reply in data and fills in the image, name, price and HTML content. goOrder then
 * reads that stored data to build the Bundle that opens ShopWorkOrderActivity, so the buy button
 * only shows a toast until a detail with goods has arrived.
 */
package com.project.module_shop.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopWorkDetailPresenter;
import com.sunfusheng.GlideImageView;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.HashMap;
import java.util.Map;

/**
 * The work-badge (certificate) service: its goods page, leading to the certificate order.
 */
@CreatePresenterAnnotation(ShopWorkDetailPresenter.class)
public class ShopWorkDetailActivity extends BaseShopActivity<ShopContract.ShopWorkView, ShopWorkDetailPresenter> implements ShopContract.ShopWorkView {
    /**
     * Last detail accepted by refreshGoodsDetail; null until one with goods arrives, and never
     * cleared by a later null reply.
     */
    private GoodDetailBean.DataBean data;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_work_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle("工牌办理");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOrder();
            }
        });
    }

    @Override
    protected void initData() {
        getMvpPresenter().getCertData();
    }

    @Override
    public ShopWorkDetailActivity getThis() {
        return this;
    }

    @Override
    public void refreshGoodsDetail(GoodDetailBean.DataBean data) {
        if (data == null || data.getGoods() == null) {
            return;
        }
        this.data = data;
        // The price shown is that of the first entry of goods' spec list, so that list must not be
        // empty.
        GoodDetailBean.DataBean.GoodsBean goods = data.getGoods();
        ((GlideImageView) findViewById(R.id.iv_work_img)).load(goods.getImg_url(), R.drawable.shop_main_bg, 4);
        ((TextView) findViewById(R.id.tv_work_name)).setText(goods.getGoods_name());
        ((TextView) findViewById(R.id.tv_work_price)).setText("¥ " + goods.getSpec().get(0).getGoods_price());
        // Content is optional; without it the content view keeps its previous text.
        if (goods.getContent() != null) {
            ((TextView) findViewById(R.id.tv_work_content)).setText(Html.fromHtml(goods.getContent()));
        }
    }

    /** Opens the certificate order for one piece of the first spec, with the keys the order screen reads. */
    private void goOrder() {
        // specData and its spec list must be present and non-empty. data isn't checked for goods
        // again, because refreshGoodsDetail only stores data that has goods.
        if (data == null || data.getSpecData() == null || data.getSpecData().getSpec_list().isEmpty()) {
            ToastUtils.showShort("暂无可办理的规格");
            return;
        }
        // The spec id comes from specData's spec_list, while the price below comes from goods' own
        // spec list; both are taken at index 0.
        int specId = data.getSpecData().getSpec_list().get(0).getGoods_spec_id();
        // With int ids 7 and 3 this becomes {"goods_spec_id":7,"goods_id":3,"amount":1}, with the
        // keys in HashMap order.
        Map<String, Object> spec = new HashMap<>();
        spec.put("goods_spec_id", specId);
        spec.put("goods_id", data.getGoods().getGoods_id());
        spec.put("amount", 1);
        Map<String, Object> freight = new HashMap<>();
        freight.put("goods_spec_id", specId);
        freight.put("amount", 1);
        Bundle bundle = new Bundle();
        bundle.putString("goods_spec_id", new Gson().toJson(spec));
        bundle.putString("goods_freight", new Gson().toJson(freight));
        // Keep goods_num equal to the amount of 1 in both JSON maps.
        bundle.putInt("goods_num", 1);
        bundle.putString("goods_img", data.getGoods().getImg_url());
        bundle.putString("goods_name", data.getGoods().getGoods_name());
        bundle.putString("goods_price", data.getGoods().getSpec().get(0).getGoods_price());
        startActivity(new Intent(this, ShopWorkOrderActivity.class).putExtras(bundle));
    }
}
