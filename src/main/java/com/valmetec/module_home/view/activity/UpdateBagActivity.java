/*
 * Lists membership upgrade gift bags under a banner image. initData asks the presenter for banners
 * and for gift bag rows, and the presenter answers through refreshBannerData and getUpdateBagList.
 * The rows go to the adapter built in initView around updateBagList, which getUpdateBagList
 * refills in place. A row tap opens the gift bag detail and a tap on the row's share view opens
 * the share screen, both through an IShopProvider looked up with ARouter.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.module_home.R;
import com.valmetec.module_home.adapter.UpdateBagListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.UpdateBagBean;
import com.valmetec.module_home.presenter.UpdateBagPresenter;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 升级会员礼包界面
 */

@CreatePresenterAnnotation(UpdateBagPresenter.class)
public class UpdateBagActivity extends BaseHomeActivity<IHomeContract.UpdateBagView, UpdateBagPresenter> implements IHomeContract.UpdateBagView {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;

    /**
     * Built in initView over updateBagList, so it redraws whatever that list holds when notified.
     */
    private UpdateBagListAdapter updateBagListAdapter;
    /**
     * Shared with the adapter and only cleared and refilled, never reassigned.
     */
    private List<UpdateBagBean.DataBean.RowsBean> updateBagList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_update_bag;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("升级会员礼包");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        updateBagListAdapter = new UpdateBagListAdapter(updateBagList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(updateBagListAdapter);

        // Whole-row taps go to the gift bag detail; taps on child views are handled by the
        // listener below.
        updateBagListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is updateBagList, so the position picks the row that was
                // tapped.
                int giftId = updateBagListAdapter.getData().get(position).getGiftbag_id();
                //礼包详情页
                IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                // A null provider means the tap does nothing.
                if (provider != null)
                    provider.goGiftBagActivity(getThis(),giftId);
            }
        });
        updateBagListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_bag_share is acted on; any other child id falls through the switch.
                switch (view.getId()) {
                    case R.id.tv_bag_share:
                        UpdateBagBean.DataBean.RowsBean giftBagInfo = (UpdateBagBean.DataBean.RowsBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                    /*分享参数*/
                        bundle.putString("goods_img", giftBagInfo.getIcon());
                        bundle.putString("goods_name", giftBagInfo.getName());
                        bundle.putString("goods_price", giftBagInfo.getPrice());
                        bundle.putString("goods_line_price", giftBagInfo.getOriginal_price());
                        // These keys are what goGoodsShareActivity receives: the display fields
                        // plus a fixed share_type of 4 and the gift bag id as goods_id.
                        bundle.putInt("share_type", 4);
                        bundle.putInt("goods_id", giftBagInfo.getGiftbag_id());
                        //ARouter跳转
                        IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                        // As with row taps, nothing happens when no provider is found.
                        if (provider != null)
                            provider.goGoodsShareActivity(getThis(),bundle);
                        break;
                }
            }
        });

    }


    @Override
    protected void initData() {
        getMvpPresenter().requestBanner();
        // Requested with the arguments "giftbag_id", "ASC", 1 and 10.
        getMvpPresenter().getUpdateBagData("giftbag_id", "ASC", 1, 10);
    }

    @Override
    public void getUpdateBagList(UpdateBagBean.DataBean dataBean) {
        if (dataBean == null)
            return;
        // An empty rows list returns early, so rows already on screen are kept instead of cleared.
        if (dataBean.getRows().size() == 0)
            return;
        // Clearing and then adding in place keeps the adapter's list reference, so a new response
        // replaces the shown rows rather than adding to them.
        updateBagList.clear();
        updateBagList.addAll(dataBean.getRows());
        updateBagListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> bannerBeanList) {
        // Null or empty banners leave the image unset; otherwise only the first banner's image is
        // loaded.
        if (bannerBeanList == null || bannerBeanList.size() <= 0)
            return;
        glideImageView.load(bannerBeanList.get(0).getImage());
    }

    @Override
    public UpdateBagActivity getThis() {
        return this;
    }
}
