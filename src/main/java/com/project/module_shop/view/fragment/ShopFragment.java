/*
 * Shows the shop's main page: a goods list under a header that holds a rotating banner, a strip of
 * up to two images and a row of category tabs. initData asks the presenter for the banner, the
 * image strip and the categories, and goodTypeData then selects the first category and requests
 * its first page. The shared page and defaultId fields drive every later goods request: tab clicks
 * and pull-to-refresh reset page to 1, while pull-up loading increments it. Results arrive in
 * refreshGoodsList, which replaces the contents of goodsList, or in refreshGoodsListMore, which
 * appends to it, and the adapter is notified after each change.
 */
package com.project.module_shop.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.ShopMainAdapter;
import com.project.module_shop.base.BaseShopFragment;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IShopProvider;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as ShopContract.View for the ShopPresenter named in the annotation.
 */
@CreatePresenterAnnotation(ShopPresenter.class)
public class ShopFragment extends BaseShopFragment<ShopContract.View, ShopPresenter> implements ShopContract.View {


    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    //刷新
    private int page = 1;
    /**
     * Page size sent with every goods request, including the first one from goodTypeData.
     */
    private int pagesize = 10;

    private ShopMainAdapter shopMainAdapter;
    /**
     * Passed to shopMainAdapter and only ever cleared or appended to, never reassigned, before
     * notifyDataSetChanged is called.
     */
    private List<ShopMainBean.DataBean.ListBean> goodsList = new ArrayList<>();

    //推荐
    private TabFlowLayout tabFlowLayout;

    /**
     * Tab titles in the same order as the categories from goodTypeData, so a tab position indexes
     * that result list.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();


    //ll 布局
    private LinearLayout llImage;

    //glideimage view
    private GlideImageView glideImageViewLeft;
    private GlideImageView glideImageViewRight;

    //banner
    private Banner banner;


    @Override
    protected void initView(View rootView) {

        ClassicsHeader classicsHeader = new ClassicsHeader(getHoldingActivity());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);

        mSmartRefresh.setRefreshHeader(classicsHeader);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        // Load-more is offered only when the list fills the screen, and only on an explicit pull,
        // because auto load-more is off.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableAutoLoadMore(false);

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // defaultId is 0 until goodTypeData has run, so a refresh before then requests
                // category 0.
                getMvpPresenter().requestGoodList(defaultId, page, pagesize);
                // The header closes after a fixed 2000 ms delay, however long the response takes.
                refreshLayout.finishRefresh(2000);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request is sent, so the request asks for the
                // next page; a tab click or a refresh resets it to 1.
                page++;
                getMvpPresenter().requestGoodList(defaultId, page, pagesize);
                refreshLayout.finishLoadMore(2000);
            }
        });


        shopMainAdapter = new ShopMainAdapter(goodsList);

        // Inflated without a parent and added as the adapter's header, so the banner, image strip
        // and tabs scroll with the list.
        View head = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.layout_shop_main_head, null);

        shopMainAdapter.addHeaderView(head);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getHoldingActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(shopMainAdapter);

        //head

        tabFlowLayout = head.findViewById(R.id.tabFlowLayout);

        llImage = head.findViewById(R.id.ll_image);
        glideImageViewLeft = head.findViewById(R.id.glideImageView_left);
        glideImageViewRight = head.findViewById(R.id.glideImageView_right);

        banner = head.findViewById(R.id.banner);
        // Runs after shopMainAdapter is created, because the listener is attached to it.
        initLister();
    }


    @Override
    protected void initData() {
        //顶部的banner
        getMvpPresenter().requestBanner();
        //两张图片banner
        getMvpPresenter().requestBigBanner();
        //推荐类型
        getMvpPresenter().requestGoodType();
    }


    private void initLister() {

        shopMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the clicked bean from the adapter's own data at the given position.
                ShopMainBean.DataBean.ListBean listBean = (ShopMainBean.DataBean.ListBean) adapter.getData().get(position);

                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance()
                        .build("/module_shop/view/activity")
                        .withSerializable("good_detail", listBean)
                        .navigation();
                if (iShopProvider != null) {
                    // Posted as a sticky event before the detail screen opens, so that screen can
                    // still receive the bean after it registers.
                    EventBusUtil.sendStickyEvent(new MessageEvent<>("good_detail", listBean));
                    int goods_id = listBean.getGoods_id();
                    iShopProvider.goGoodsDetailActivity(getHoldingActivity(), goods_id);
                }
            }
        });

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_shop_main;

    }

    @OnClick(R2.id.tv_goods_msg)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_goods_msg) {

            // Routed through the home module's provider; nothing opens if the provider does not
            // resolve.
            IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (iHomeProvider != null) {
                iHomeProvider.goToNoticeActivity(getHoldingActivity());
            }

        }

    }

    @Override
    public void refreshGoodsList(ShopMainBean.DataBean dataBean) {


        if (dataBean == null) {
            return;
        }

        // An empty first page clears the list, so switching to an empty category leaves no goods
        // of the previous one on screen.
        if (dataBean.getList().size() == 0) {
            goodsList.clear();
            shopMainAdapter.notifyDataSetChanged();
            return;
        }
        goodsList.clear();
        goodsList.addAll(dataBean.getList());
        shopMainAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshGoodsListMore(ShopMainBean.DataBean dataBean) {

        if (dataBean == null) {
            return;
        }

        // An empty page adds nothing and leaves the current list as it is.
        if (dataBean.getList().size() == 0) {
            return;
        }
        goodsList.addAll(dataBean.getList());
        shopMainAdapter.notifyDataSetChanged();

    }

    /**
     * Category used for all goods requests; it is set from the first category and then from each
     * tab click.
     */
    private int defaultId;

    @Override
    public void goodTypeData(List<GoodTypeBean.DataBean> result) {

        // With no categories, no tabs are built and no goods are requested.
        if (result != null && result.size() != 0) {

            defaultId = result.get(0).getId();

            getMvpPresenter().requestGoodList(defaultId, 1, pagesize);


            for (int i = 0; i < result.size(); i++) {

                tab_title_list.add(result.get(i).getName());

            }

            tabFlowLayout.setTextId(R.id.item_text);

            tabFlowLayout.setAdapter(new TabFlowAdapter<String>(R.layout.tab_item_type, tab_title_list) {
                @Override
                public void bindView(View view, String title, int position) {
                    setText(view, R.id.item_text, title);
                }


                @Override
                public void onItemClick(View v, String title, int pos) {
                    super.onItemClick(v, title, pos);


                    // pos matches the index in result because the titles were added in that order;
                    // tapping the third tab, for example, selects result.get(2).
                    defaultId = result.get(pos).getId();
                    page = 1;

                    getMvpPresenter().requestGoodList(defaultId, page, pagesize);

                }

                @Override
                public void onItemSelectState(View view, boolean select) {
                    super.onItemSelectState(view, select);
                }
            });


        }

    }


    @Override
    public void refreshBannerData(final List<BannerBean.DataBean> result) {

        // An empty list leaves the banner without pages; the list itself must not be null.
        if (result.size() == 0) {
            return;
        }

        //通过加载网络图片
        ArrayList<String> images = new ArrayList<>();


        // Image URLs keep the order of result, so a clicked banner position indexes the same
        // entry.
        for (int i = 0; i < result.size(); i++) {
            images.add(result.get(i).getImage());
        }

        //轮播图
        banner.setAutoPlay(true).setBannerStyle(1)

                .setBannerAnimation(Transformer.ScaleRight).setIndicatorGravity(6).setPages(images, new CustomViewHolder()).start();

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {

                if (result.size() > 0) {

                    // position is the banner page index and picks the matching entry's label, id
                    // and link.
                    BannerBean.DataBean dataBean = result.get(position);
                    String page_label = dataBean.getPage_label();
                    String data_id = dataBean.getData_id();
                    String link = dataBean.getLink();

                    GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(), page_label, data_id, link);


                }
            }
        });


    }


    @Override
    public void refreshBigBannerData(final List<BannerBean.DataBean> result) {

        // A null or empty list hides the whole image strip.
        if (result == null) {
            llImage.setVisibility(View.GONE);
            return;
        }

        if (result.size() == 0) {
            llImage.setVisibility(View.GONE);
            return;
        }

        if (result.size() == 1) {
            glideImageViewLeft.load(result.get(0).getImage());
            // INVISIBLE keeps the right image's space in the layout, so the left image does not
            // widen.
            glideImageViewRight.setVisibility(View.INVISIBLE);
        }

        if (result.size() == 2) {
            glideImageViewLeft.load(result.get(0).getImage());
            glideImageViewRight.load(result.get(1).getImage());
        }



        glideImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (result.size() > 0) {

                    // The left image opens entry 0; the size check guards against an empty list.
                    String page_label = result.get(0).getPage_label();
                    String data_id = result.get(0).getData_id();
                    String link = result.get(0).getLink();


                    GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(), page_label, data_id, link);
                }

            }
        });

        glideImageViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With a single entry the right image is invisible, and this check makes its click
                // do nothing.
                if (result.size() > 1) {
                    String page_label = result.get(1).getPage_label();
                    String data_id = result.get(1).getData_id();
                    String link = result.get(1).getLink();

                    GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(), page_label, data_id, link);
                }
            }
        });

    }
}
