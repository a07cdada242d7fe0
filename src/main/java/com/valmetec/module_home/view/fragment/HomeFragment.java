/*
 * Shows the home screen: an auto-playing image banner with its own row of dots, above a
 * pull-to-refresh grid list built from server modules. initData asks HomePresenter for banner and
 * home data. refreshBannerData and refreshHomeData, the IHomeContract.View callbacks, refill the
 * lists that the banner and HomeAdapter were given in initView, then redraw. refreshHomeData turns
 * each module, chosen by its key, into rows that carry an item type and a width out of a 60-column
 * grid. The listeners set up in initLister read a row's item type or title key and open the
 * matching screen through ARouter providers, GotoDetailUtil or an EventBus message.
 */
package com.valmetec.module_home.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.HomeAdapter;
import com.valmetec.module_home.base.BaseHomeFragment;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.HomeBean;
import com.valmetec.module_home.module.bean.HomeMultipleEntity;
import com.valmetec.module_home.presenter.HomePresenter;
import com.valmetec.module_home.view.activity.OneActivity;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Links this fragment to HomePresenter, which initData reaches through getMvpPresenter(); the
 * fragment itself acts as the contract's View.
 */
@CreatePresenterAnnotation(HomePresenter.class)
public class HomeFragment extends BaseHomeFragment<IHomeContract.View, HomePresenter> implements IHomeContract.View {

    /**
     * Pages come from list_path. The dots under it are not the library's own but the ImageViews
     * that initIndicator places in indicator.
     */
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.home_rtv_search)
    RoundTextView mSearch;//搜索框
    @BindView(R2.id.refresh_smart_refresh)
    SmartRefreshLayout mSmartRefresh;//加载框
    @BindView(R2.id.rv_home)
    RecyclerView recyclerView;//列表
    /**
     * Holds one dot ImageView per banner page; it is emptied and refilled on every banner refresh.
     */
    @BindView(R2.id.banner_indicator)
    LinearLayout indicator;

    /**
     * Created in initView before initLister runs, because initLister registers its click listeners
     * on this adapter.
     */
    private HomeAdapter homeAdapter;
    /**
     * Flat list of rows handed to HomeAdapter. refreshHomeData clears and refills it in place, and
     * the span lookup indexes it by adapter position.
     */
    private List<HomeMultipleEntity> homeMultipleList = new ArrayList<>();
    /**
     * Full banner entries in the same order as list_path, so a banner click position indexes
     * straight into this list.
     */
    private List<BannerBean.DataBean> bannerList = new ArrayList<>();
    /**
     * Parallel to list_path: entry n is the dot for page n, which onPageSelected switches between
     * the selected and unselected drawables.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    /**
     * Image addresses given to the banner in initView and again through update; refreshBannerData
     * refills this same list.
     */
    private List<String> list_path = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    /**
     * Column count of the grid, and every row's span is a share of it. For example, JS item rows
     * take 60 / 3 = 20, so three sit side by side, while title rows take all 60.
     */
    private int spanSize = 60;


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        //初始化recycleView
        homeAdapter = new HomeAdapter(homeMultipleList, getContext());
        // Sixty columns, so each row sets its own width through the span lookup below rather than
        // through a fixed column count.
        GridLayoutManager manager = new GridLayoutManager(getHoldingActivity(), spanSize);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(homeAdapter);

        // Each row reports the span stored in its HomeMultipleEntity, and position i indexes
        // homeMultipleList directly.
        homeAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return homeMultipleList.get(i).getSpanSize();
            }
        });

        //初始化下拉刷新
        ClassicsHeader header = new ClassicsHeader(getHoldingActivity());
        header.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(header);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        mSmartRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mSmartRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mSmartRefresh.setEnableAutoLoadMore(false);//是否在滚动到底部时候自动加载更多，false不自动加载更多，但是开启加载更多功能，


        //设置banner样式
        banner.setAutoPlay(true)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.ScaleRight)
                .setIndicatorGravity(6)
                .setPages(list_path, new CustomViewHolder())
                .start();
        // Must follow the adapter's creation, because it attaches listeners to homeAdapter. At
        // this point list_path is still empty; the banner gets real pages only when
        // refreshBannerData calls initIndicator, which calls banner.update.
        initLister();
    }

    /**
     * 初始化圆点
     */
    private void initIndicator(final List<String> list_path, List<String> list_title) {
        // Both are cleared first, so a second banner refresh replaces the dots instead of adding a
        // second set next to the old ones.
        indicatorImages.clear();
        indicator.removeAllViews();

        // One dot per image address. This keeps indicatorImages the same length as list_path,
        // which the index arithmetic in onPageSelected relies on.
        for (int i = 0; i < list_path.size(); i++) {
            // 翻页指示的点
            ImageView pointImg = new ImageView(getHoldingActivity());
            // 设置图片的属性
            pointImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams pointImg_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins are raw pixels, 6 on each side, so neighbouring dots sit 12 pixels apart.
            pointImg_layoutParams.leftMargin = 6;
            pointImg_layoutParams.rightMargin = 6;
            //将第一个点亮
            if (i == 0) {
                // The first dot starts lit to match lastPosition, which starts at 0 in the page
                // listener below.
                pointImg.setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_select));
            } else {
                pointImg.setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_unselect));
            }
            indicatorImages.add(pointImg);
            indicator.addView(pointImg, pointImg_layoutParams);
        }
        // Pushes the refilled address list to the banner so its pages match the dots just built.
        banner.update(list_path);
        // A new listener is set on every call, so lastPosition restarts at 0 together with the
        // freshly drawn dots.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // The page last marked as selected, kept so its dot can be switched back off when
            // another page is chosen.
            private int lastPosition = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

                // isAdded avoids calling getResources on a detached fragment, which would throw.
                // The size check also keeps the modulo below from dividing by zero, because
                // indicatorImages and list_path have the same length.
                if (isAdded() && indicatorImages.size() > 0) {
                    // Adding the size before taking the remainder maps a banner position onto a
                    // dot index. With 3 pages, position 4 gives (4 + 3) % 3 = 1, the second dot.
                    indicatorImages.get((lastPosition + list_path.size()) % (list_path.size())).setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_unselect));// 上一个位置设置为未选择状态
                    indicatorImages.get((position + list_path.size()) % (list_path.size())).setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_select));// 正在选择的位置设置为正在选择状态
                    lastPosition = position;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // 给每个banner设置点击事件
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                // position indexes bannerList, which refreshBannerData fills in the same order as
                // the pages. The size check ignores clicks made before any banner data has been
                // stored.
                if (bannerList != null && bannerList.size() > 0) {
                    BannerBean.DataBean bean = bannerList.get(position);
                    String page_label = bean.getPage_label();
                    String dataid = bean.getData_id();
                    String link = bean.getLink();
                    GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(),page_label, dataid, link);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The banner and the list are rebuilt separately, by refreshBannerData and
        // refreshHomeData, so neither request depends on the other's data.
        getMvpPresenter().requestBanner();
        getMvpPresenter().requestHomeData();
    }

    //监听
    private void initLister() {
        //为smart刷新添加的回调函数
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reruns both requests. The header closes after a fixed 2000 ms
                // delay, not when the data arrives.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends no request; the footer only closes after 2000 ms.
                refreshlayout.finishLoadMore(2000);
            }
        });

        //recyclerview的点击事件
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reads the row at the clicked position. Item types are the ones set in
                // refreshHomeData, for example 2 for JS items, 9 for NS items and 8 for JG items.
                HomeMultipleEntity homeMultipleEntity = (HomeMultipleEntity) baseQuickAdapter.getData().get(i);
                int itemType = homeMultipleEntity.getItemType();

                // Both providers are looked up on every click. ARouter's navigation() gives null
                // when nothing is registered at a path, so each branch checks its provider before
                // using it.
                IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                // Title rows (type 0), GG rows (type 1) and SP items (type 5) reach default and do
                // nothing here; title rows react only through the child-click listener below.
                switch (itemType) {
                    case 9://校园
                        if (iMyProvider != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("channel_id", 0);
                            // channel_id is fixed at 0, and content_id is the clicked item's id.
                            bundle.putInt("content_id", homeMultipleEntity.getDataBean().getId());
                            iMyProvider.goSchoolDetailActivity(getHoldingActivity(), bundle);
                        }
                        break;
                    case 6://会员课
                        int member_id = homeMultipleEntity.getDataBean().getId();
                        // This provider is looked up only for type 6 rows.
                        IMemberProvider iMemberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                        if (iMemberProvider != null) {
                            iMemberProvider.goMemberDetailActivity(getHoldingActivity(), member_id);
                        }
                        break;
                    case 4:
                        int course_id = homeMultipleEntity.getDataBean().getId();
                        if (iHomeProvider != null) {
                            iHomeProvider.goToCourseDetailActivity(getHoldingActivity(), course_id);
                        }
                        break;
                    case 3://自动播放
                        if (iMyProvider != null) {
                            // Type 3 rows ignore their own data and open a screen built from the
                            // profile stored under SP_PERSONAL_INFO. If no profile is stored, the
                            // click does nothing.
                            UserInfoBean.DataBean personalInfo = (UserInfoBean.DataBean) SPUtil.readObject(getHoldingActivity(), SPKey.SP_PERSONAL_INFO);
                            if (personalInfo != null) {
                                String avatar = personalInfo.getAvatar();
                                String nickname = personalInfo.getNickname();
                                int sponsor = personalInfo.getIs_sponsor();
                                iMyProvider.goMyMainServiceActivity(getHoldingActivity(), avatar, nickname, sponsor);
                            }
                        }
                        break;
                    case 2://教师
                        int teacherId = homeMultipleEntity.getDataBean().getId();
                        if (iHomeProvider != null) {
                            iHomeProvider.goToTeacherDetailActivity(getHoldingActivity(), teacherId);
                        }
                        break;
                    case 7://广告位
                        // Type 7 (GGW) rows were built from a ModelTitleBean, not a DataBean, so
                        // the page label, data id and link come from the module itself.
                        GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(),homeMultipleEntity.getModelTitleBean().getPage_label(),homeMultipleEntity.getModelTitleBean().getData_id(),homeMultipleEntity.getModelTitleBean().getLink());
                        break;
                    case 8://推荐
                        // Type 8 (JG) rows pass the fixed label news_detail, with the item's
                        // numeric id turned into text; for example, id 42 becomes "42".
                        GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(),"news_detail",homeMultipleEntity.getDataBean().getId()+"", homeMultipleEntity.getDataBean().getLink());
                        break;
                    default:
                        break;
                }
            }
        });

        //recyclerview的子控件的点击事件
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                HomeMultipleEntity homeMultipleEntity = (HomeMultipleEntity) baseQuickAdapter.getData().get(i);
                int itemType = homeMultipleEntity.getItemType();
                // The key switch runs only for title rows (type 0). Their keys come from modules
                // that passed the null check in refreshHomeData.
                if (itemType == 0) {
                    String key = homeMultipleEntity.getModelTitleBean().getKey();//更多
                    IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    // Only KC, JS, NS and HW titles react; ZBF and SP titles reach default.
                    switch (key) {
                        case "KC":
                            if (iHomeProvider != null) {
                                // For KC titles, data_id holds the module's model id as text. An
                                // empty value opens the course list with 0; otherwise the text is
                                // parsed, so "12" opens it with type 12.
                                if (homeMultipleEntity.getModelTitleBean().getData_id().isEmpty()) {
                                    iHomeProvider.goToCourseActivity(getHoldingActivity(), 0);
                                } else {
                                    int type = Integer.valueOf(homeMultipleEntity.getModelTitleBean().getData_id());
                                    iHomeProvider.goToCourseActivity(getHoldingActivity(), type);
                                }
                            }
                            break;
                        case "JS":
                            if (iHomeProvider != null) {
                                iHomeProvider.goToTeacherListActivity(getHoldingActivity());
                            }
                            break;
                        case "NS":
                            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                            if (provider != null) {
                                provider.goMyShopSchoolActivity(getHoldingActivity());
                            }
                            break;
                        case "HW":
                            if (iHomeProvider != null) {
                                // HW titles do not navigate directly. They post a main_position
                                // event with the value 1 over EventBus, and the provider check
                                // only decides whether the event is sent.
                                EventBusUtil.sendEvent(new MessageEvent<Integer>("main_position", 1));
                            }
                            break;
                        default:
                            break;
                    }

                }
                //公告
                if (view.getId() == R.id.rl_btn_notice) {
                    // This check sits outside the item-type test, so a tap on the notice button in
                    // any row opens the notice screen.
                    IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (iHomeProvider != null) {
                        iHomeProvider.goToNoticeActivity(getHoldingActivity());
                    }
                }
            }
        });

    }

    /**
     * ButterKnife routes both views here. The plain button opens OneActivity with an explicit
     * Intent, while search goes through the home provider and is skipped if no provider is found.
     */
    @OnClick({R2.id.tv_btn_1, R2.id.home_rtv_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_1) {
            startActivity(new Intent(getHoldingActivity(), OneActivity.class));
        } else if (view.getId() == R.id.home_rtv_search) {
            IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (iHomeProvider != null) {
                iHomeProvider.goToSearchActivity(getHoldingActivity());
            }
        }


    }

    @Override
    public void refreshHomeData(List<HomeBean.DataBeanX> list) {
        // A missing or empty reply leaves the current rows in place instead of blanking the
        // screen.
        if (list == null || list.size() == 0) {
            return;
        }
        // Cleared in place, because this is the same list the adapter and the span lookup read.
        homeMultipleList.clear();
        for (int i = 0; i < list.size(); i++) {
            // A module whose key is null is skipped; the modules after it are still added.
            if (list.get(i).getKey() == null) {
                continue;
            } else {
                //公告
                if (list.get(i).getKey().equals("GG")) {
                    // GG becomes one full-width row of type 1. The names of all its items are
                    // collected and attached to the first item, which alone carries them; a GG
                    // module with no items adds nothing.
                    List<String> stringList = new ArrayList<>();
                    if (list.get(i).getData() != null && list.get(i).getData().size() > 0) {
                        for (int j = 0; j < list.get(i).getData().size(); j++) {
                            stringList.add(list.get(i).getData().get(j).getName());
                        }
                        list.get(i).getData().get(0).setNoticeBean(stringList);
                        HomeMultipleEntity entity = new HomeMultipleEntity(1, spanSize, list.get(i).getData().get(0));
                        homeMultipleList.add(entity);
                    }

                }
                //教师
                if (list.get(i).getKey().equals("JS")) {
                    // JS, ZBF, KC, SP, HW and NS each start with a full-width title row of type 0,
                    // built from the module's key, icon, name and page label, followed by one row
                    // per item.
                    HomeMultipleEntity.ModelTitleBean titleBean = new HomeMultipleEntity.ModelTitleBean(list.get(i).getKey(), list.get(i).getModel_icon(), list.get(i).getName(),list.get(i).getPage_label());
                    HomeMultipleEntity entity = new HomeMultipleEntity(0, spanSize, titleBean);
                    homeMultipleList.add(entity);
                    if (list.get(i).getData() != null && list.get(i).getData().size() > 0) {
                        for (int j = 0; j < list.get(i).getData().size(); j++) {
                            // JS items take a third of the grid, 20 of 60 columns, so they wrap
                            // three to a row.
                            HomeMultipleEntity entity_item = new HomeMultipleEntity(2, spanSize / 3, list.get(i).getData().get(j));
                            homeMultipleList.add(entity_item);
                        }
                    }
                }
                //自动播放
                if (list.get(i).getKey().equals("ZBF")) {
                    HomeMultipleEntity.ModelTitleBean titleBean = new HomeMultipleEntity.ModelTitleBean(list.get(i).getKey(), list.get(i).getModel_icon(), list.get(i).getName(),list.get(i).getPage_label());
                    HomeMultipleEntity entity = new HomeMultipleEntity(0, spanSize, titleBean);
                    homeMultipleList.add(entity);
                    if (list.get(i).getData() != null && list.get(i).getData().size() > 0) {
                        for (int j = 0; j < list.get(i).getData().size(); j++) {
                            // ZBF items split one row by their count, using integer division. Four
                            // items get 60 / 4 = 15 columns each; seven items get 8 each, filling
                            // 56 of the 60 columns.
                            HomeMultipleEntity entity_item = new HomeMultipleEntity(3, spanSize / list.get(i).getData().size(), list.get(i).getData().get(j));
                            homeMultipleList.add(entity_item);
                        }
                    }
                }
                //课程
                if (list.get(i).getKey().equals("KC")) {
                    // The KC title also stores the model id as text in the data_id slot, with an
                    // empty link; the child-click handler parses that text back for the course
                    // list.
                    HomeMultipleEntity.ModelTitleBean titleBean = new HomeMultipleEntity.ModelTitleBean(list.get(i).getKey(), list.get(i).getModel_icon(), list.get(i).getName(),list.get(i).getPage_label(),list.get(i).getModel_id()+"","");
                    HomeMultipleEntity entity = new HomeMultipleEntity(0, spanSize, titleBean);
                    homeMultipleList.add(entity);
                    if (list.get(i).getData() != null && list.get(i).getData().size() > 0) {
                        for (int j = 0; j < list.get(i).getData().size(); j++) {
                            // KC items, like SP, HW and NS items, take the full width, one per
                            // row.
                            HomeMultipleEntity entity_item = new HomeMultipleEntity(4, spanSize, list.get(i).getData().get(j));
                            homeMultipleList.add(entity_item);
                        }
                    }
                }
                //商品
                if (list.get(i).getKey().equals("SP")) {
                    HomeMultipleEntity.ModelTitleBean titleBean = new HomeMultipleEntity.ModelTitleBean(list.get(i).getKey(), list.get(i).getModel_icon(), list.get(i).getName(),list.get(i).getPage_label());
                    HomeMultipleEntity entity = new HomeMultipleEntity(0, spanSize, titleBean);
                    homeMultipleList.add(entity);
                    if (list.get(i).getData() != null && list.get(i).getData().size() > 0) {
                        for (int j = 0; j < list.get(i).getData().size(); j++) {
                            HomeMultipleEntity entity_item = new HomeMultipleEntity(5, spanSize, list.get(i).getData().get(j));
                            homeMultipleList.add(entity_item);
                        }
                    }
                }
                //会员课选
                if (list.get(i).getKey().equals("HW")) {
                    HomeMultipleEntity.ModelTitleBean titleBean = new HomeMultipleEntity.ModelTitleBean(list.get(i).getKey(), list.get(i).getModel_icon(), list.get(i).getName(),list.get(i).getPage_label());
                    HomeMultipleEntity entity = new HomeMultipleEntity(0, spanSize, titleBean);
                    homeMultipleList.add(entity);
                    if (list.get(i).getData() != null && list.get(i).getData().size() > 0) {
                        for (int j = 0; j < list.get(i).getData().size(); j++) {
                            HomeMultipleEntity entity_item = new HomeMultipleEntity(6, spanSize, list.get(i).getData().get(j));
                            homeMultipleList.add(entity_item);
                        }
                    }
                }
                //校园
                if (list.get(i).getKey().equals("NS")) {
                    HomeMultipleEntity.ModelTitleBean titleBean = new HomeMultipleEntity.ModelTitleBean(list.get(i).getKey(), list.get(i).getModel_icon(), list.get(i).getName(),list.get(i).getPage_label());
                    HomeMultipleEntity entity = new HomeMultipleEntity(0, spanSize, titleBean);
                    homeMultipleList.add(entity);
                    if (list.get(i).getData() != null && list.get(i).getData().size() > 0) {
                        for (int j = 0; j < list.get(i).getData().size(); j++) {
                            HomeMultipleEntity entity_item = new HomeMultipleEntity(9, spanSize, list.get(i).getData().get(j));
                            homeMultipleList.add(entity_item);
                        }
                    }
                }
                //广告位
                if (list.get(i).getKey().equals("GGW")) {
                    // GGW adds no title row and no item rows. The module itself becomes one
                    // full-width type 7 row, carrying its data id and link for the click handler.
                    HomeMultipleEntity.ModelTitleBean titleBean = new HomeMultipleEntity.ModelTitleBean(list.get(i).getKey(), list.get(i).getModel_icon(), list.get(i).getName(),list.get(i).getPage_label(),list.get(i).getData_id(),list.get(i).getLink());
                    HomeMultipleEntity entity = new HomeMultipleEntity(7, spanSize, titleBean);
                    homeMultipleList.add(entity);

                }
                //精挑
                if (list.get(i).getKey().equals("JG")) {
                    if (list.get(i).getData() != null && list.get(i).getData().size() > 0) {
                        for (int j = 0; j < list.get(i).getData().size(); j++) {
                            // JG items share one row the same way ZBF items do, 60 divided by the
                            // item count, and each also carries the module's page label.
                            HomeMultipleEntity entity = new HomeMultipleEntity(8, spanSize / list.get(i).getData().size(), list.get(i).getData().get(j),list.get(i).getPage_label());
                            homeMultipleList.add(entity);
                        }
                    }

                }

            }

        }
        // A single full redraw after all modules are processed. Rows appear in module order, with
        // each module's title ahead of its items.
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> list) {
        // list_path is the list the banner was given in initView, so it is refilled in place
        // rather than replaced.
        list_path.clear();
        list_title.clear();
        bannerList.clear();
        // bannerList keeps the full entries for click handling, in the same order as list_path and
        // list_title.
        bannerList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            list_path.add(list.get(i).getImage());
            list_title.add(list.get(i).getTitle());
        }
        // Rebuilds the dots and hands the new pages to the banner.
        initIndicator(list_path, list_title);
    }
}
