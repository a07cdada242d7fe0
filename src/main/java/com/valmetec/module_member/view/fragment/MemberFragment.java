/*
 * Shows a paged, sortable member list whose filters come from tabs, a city, an online/offline
 * toggle and a time range. On startup the presenter is asked for banner, location and member
 * types, and it answers through memberTypeData, getLocation and refreshBannerData. Sort taps, tab
 * picks, the toggle and bus events from the search and city screens write the shared sort, order,
 * filter, op, page and limit fields. Each then calls initData, which clears the list and requests
 * page one; load-more requests the next page and memberList appends it. filter and op are rebuilt
 * as JSON from two long-lived beans, so fields set earlier stay in later requests.
 */
package com.valmetec.module_member.view.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.GpsUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.MemberListAdapter;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.base.BaseMemberFragment;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.valmetec.module_member.module.ScreeningBean;
import com.valmetec.module_member.presenter.MemberPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The annotation names MemberPresenter as the presenter; this fragment reaches it through
 * getMvpPresenter and receives results through the IMemberContract.View callbacks below.
 */
@CreatePresenterAnnotation(MemberPresenter.class)
public class MemberFragment extends
        BaseMemberFragment<IMemberContract.View, MemberPresenter> implements IMemberContract.View {

    private static final String TAG = "MemberFragment";

    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.tv_member_ding)
    TextView memberDing;
    @BindView(R2.id.member_rtv_search)
    RoundTextView memberSearch;
    @BindView(R2.id.tv_sort_zong)
    TextView tvSortZong;
    @BindView(R2.id.tv_sort_time)
    TextView tvSortTime;
    @BindView(R2.id.tv_sort_number)
    TextView tvSortNumber;
    @BindView(R2.id.tv_screening)
    TextView tvScreening;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.member_change)
    TextView memberChange;
    @BindView(R2.id.floatingActionButton)
    FloatingActionButton floatingActionButton;

    /**
     * Index of the last selected tab, and also the index into memberTypeList. It stays 0 before
     * any tab is picked, because memberTypeData adds every tab unselected.
     */
    private int tabPosition;
    /**
     * The list the adapter displays. Only initData clears it, so load-more pages are appended to
     * what is already shown.
     */
    private List<MemberListBean.DataBean.ListBean> memberList = new ArrayList<>();
    /**
     * Member types in tab order, so tab i maps to memberTypeList.get(i) when getFilterAndOp builds
     * the type filter.
     */
    private List<MemberTypeBean.DataBean> memberTypeList = new ArrayList<>();

    private MemberListAdapter memberListAdapter;
    private GlideImageView glideImageViewTop;
    /**
     * Header view that holds the banner image; refreshBannerData removes it from the adapter when
     * no banner comes back.
     */
    private View memberTop;

    /**
     * One-based page number. It is reset to 1 wherever the query changes, and only load-more
     * raises it.
     */
    private int page = 1;
    /**
     * Page size. It starts at 10 and goes back to 10 on a tab pick, the toggle, a city change or
     * the 综合 sort, but each time or count sort tap adds 10.
     */
    private int limit = 10;
    private int isLecturer;
    private String cityId = "";
    private String sort = "created_at";
    private String order = "desc";
    private String filter = "";
    /**
     * JSON strings sent with every list request. They are empty when no filter applies and
     * otherwise come from serialising filterBean and opBean.
     */
    private String op = "";
    /**
     * Online/offline filter value. It is empty until the toggle is first tapped, then "1" or "2".
     */
    private String isOffLine = "";

    /**
     * Time-range settings filled in by the "map_member_search" event and passed through unchanged
     * with every list request.
     */
    private int rangeTimeState = 0;
    private String startTime = "";
    private String endTime = "";

    /**
     * Both beans outlive single requests: each getFilterAndOp* variant sets one more field, and
     * nothing here clears one. opBean holds the "=" operator for each field set in filterBean.
     */
    private ScreeningBean.filter filterBean = new ScreeningBean.filter();
    private ScreeningBean.op opBean = new ScreeningBean.op();


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initView(View view) {
        // Read but not used by the code here; the sponsor flag just below is what decides whether
        // the add button shows.
        isLecturer = (int) SPUtil.get(getHoldingActivity(),SPKey.SP_IS_LECTURER,-1);
        int isJointSponsor = (int)SPUtil.get(getHoldingActivity(),SPKey.SP_IS_SPONSOR,-1);
        if (isJointSponsor == 1){
            floatingActionButton.setVisibility(View.VISIBLE);
        }

        // Three independent requests; their results arrive later through refreshBannerData,
        // getLocation and memberTypeData.
        getMvpPresenter().requestBanner();
        // Refreshes the GPS fix first, so the latitude and longitude read next come from GpsUtil's
        // latest stored values.
        GpsUtil.getInstance().getLngAndLat(getHoldingActivity());
        double latitude = GpsUtil.getInstance().getLatitude();
        double longitude = GpsUtil.getInstance().getLongitude();
        getMvpPresenter().requestLocation(latitude, longitude);
        getMvpPresenter().requestMemberType();

        ClassicsHeader classicsHeader = new ClassicsHeader(getHoldingActivity());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        // Load-more needs a full screen of content and an explicit pull-up; auto load-more is
        // turned off just below.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // 设置下拉刷新 和 上来加载
        smartRefreshLayout.setEnableAutoLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHoldingActivity());
        recyclerView.setLayoutManager(layoutManager);


        // The banner header is inflated before the adapter exists and attached at once, so it sits
        // above every member row. The empty view replaces the rows when the list is empty.
        memberTop = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.layout_member_main_head, null);
        memberListAdapter = new MemberListAdapter(memberList);
        memberListAdapter.addHeaderView(memberTop);

        glideImageViewTop = memberTop.findViewById(R.id.glideImageView);
        View inflate = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.status_view_empty, null, false);
        memberListAdapter.setEmptyView(inflate);

        recyclerView.setAdapter(memberListAdapter);

        initLister();
    }

    @Override
    protected void initData() {
        // Clearing here and appending in memberList means each new query replaces the shown list
        // once its first page arrives.
        memberList.clear();
        getMvpPresenter().requestMemberPuList(sort, order, page, limit, filter, op, rangeTimeState, startTime, endTime);
    }

    private void initLister() {
        memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // adapter.getData() is the same memberList, so position indexes the rows directly;
                // the header is not counted in it.
                MemberListBean.DataBean.ListBean listBean = (MemberListBean.DataBean.ListBean) adapter.getData().get(position);
                IMemberProvider provider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                if (provider != null) {
                    int memberId = listBean.getId();
                    provider.goMemberDetailActivity(MemberFragment.this.getHoldingActivity(), memberId);
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // Picking a tab keeps the time range and rebuilds the filter for that member type.
                getFilterAndOp(tabPosition);
                initData();

                // Only tabs built in memberTypeData have a custom view; marking its text selected
                // lets the selected style apply to it.
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                    textView.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page, keeping the current sort and filters.
                page = 1;
                initData();

                // The spinner closes after 2000 ms whatever the request does, and it does not wait
                // for memberList.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page without clearing, so memberList appends it; for example,
                // page 1 then 2 with limit 10 shows up to 20 rows.
                page++;
                getMvpPresenter().requestMemberPuList(sort, order, page, limit, filter, op, rangeTimeState, startTime, endTime);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void memberTypeData(List<MemberTypeBean.DataBean> memberTypeList) {
        // A null or empty result leaves any existing tabs in place.
        if (memberTypeList == null){
            return;
        }
        if (memberTypeList.size() == 0){
            return;
        }
        this.memberTypeList.clear();
        this.memberTypeList.addAll(memberTypeList);
        // Tabs are appended, not replaced, so a second call would add a second set after the
        // first.
        for (int i = 0; i < memberTypeList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View inflate = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.tab_style_level, null);
            TextView textView = inflate.findViewById(R.id.tv_tab_name);
            textView.setText(memberTypeList.get(i).getName());
            tab.setCustomView(inflate);
            // Passing false keeps every tab unselected, so no tab is highlighted and onTabSelected
            // does not fire until the user picks one.
            tabLayout.addTab(tab, false);
            TextView textView1 = inflate.findViewById(R.id.tv_tab_name);
            textView1.setSelected(false);
        }
    }

    @Override
    public void getLocation(LocationBean.DataBean dataBean) {
        if (dataBean == null){
            return;
        }
        // An id of -1 leaves cityId and the label as they were.
        if (dataBean.getId() == -1){
            return;
        }
        // Stores the city only; it does not change filter or reload. A city chosen on the city
        // screen arrives through receiveEvent instead.
        cityId = String.valueOf(dataBean.getId());
        memberDing.setText(dataBean.getName());
    }

    @Override
    public void memberList(MemberListBean.DataBean data) {
        if (data == null){
            return;
        }
        List<MemberListBean.DataBean.ListBean> list = data.getList();
        // An empty page still goes through notifyDataSetChanged, so an empty list shows the
        // adapter's empty view.
        if (list.size() == 0){
            ToastUtils.showShort("暂无数据");
        }
        memberList.addAll(list);
        memberListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> bannerList) {
        // With no banners the header is dropped and nothing else is set up.
        if (bannerList.size() == 0) {
            memberListAdapter.removeHeaderView(memberTop);
            return;
        }
        // Only the first banner's image is shown. Tapping it opens the ticket screen through the
        // shop module's router provider, whatever banner it is.
        glideImageViewTop.load(bannerList.get(0).getImage());
        glideImageViewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (provider != null) {
                    provider.goTicketMainActivity(getHoldingActivity());
                }
            }
        });
    }

    @OnClick({R2.id.tv_member_ding, R2.id.member_rtv_search, R2.id.tv_sort_zong, R2.id.member_change, R2.id.tv_sort_time, R2.id.tv_sort_number,
            R2.id.tv_screening, R2.id.floatingActionButton})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.member_rtv_search) {
            //跳转搜索界面
            IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (provider != null) {
                provider.goToSearchActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.tv_member_ding) {
            //跳转到城市界面
            IMemberProvider provider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (provider != null) {
                provider.goToCityActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.member_change) {
            // Cycles the value: from "" the first tap gives "2", and after that taps alternate "1"
            // and "2", each setting its own label.
            if ("1".equals(isOffLine)) {
                isOffLine = "2";
                memberChange.setText("线上会务");
            } else if ("2".equals(isOffLine)) {
                isOffLine = "1";
                memberChange.setText("线下会务");
            } else {
                isOffLine = "2";
                memberChange.setText("线上会务");
            }
            getFilterAndOpOnline(tabPosition);
            initData();
        } else if (view.getId() == R.id.tv_sort_zong) {
            // 综合 sort always uses id descending.
            sort = "id";
            order = "desc";
            // selectParameter drops city, online mode, time range and the filter strings, so this
            // request carries no filters.
            selectParameter();

            tvSortZong.setTextColor(Color.parseColor("#ffffff"));
            tvSortTime.setTextColor(Color.parseColor("#584330"));
            tvSortNumber.setTextColor(Color.parseColor("#584330"));

            // One drawable tinted brown is set as the down arrow on both the time and count
            // labels.
            Drawable drawable = getResources().getDrawable(R.drawable.member_arrow_xia);
            drawable.setColorFilter(Color.parseColor("#584330"), PorterDuff.Mode.SRC_ATOP);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSortTime.setCompoundDrawables(null, null, drawable, null);
            tvSortNumber.setCompoundDrawables(null, null, drawable, null);

            //请求网络
            initData();

        } else if (view.getId() == R.id.tv_sort_time) {
            sort = "created_at";
            // Each tap flips order, and the first tap continues from whatever order the last sort
            // left. For example, after 综合 (desc) the first time tap gives asc with an up arrow,
            // and the next tap gives desc.
            if ("asc".equals(order)) {
                order = "desc";
                Drawable drawable = getResources().getDrawable(R.drawable.member_arrow_xia_w);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSortTime.setCompoundDrawables(null, null, drawable, null);
            } else if ("desc".equals(order)) {
                order = "asc";
                Drawable drawable = getResources().getDrawable(R.drawable.member_arrow_shang_w);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSortTime.setCompoundDrawables(null, null, drawable, null);
            } else {
                order = "desc";
            }

            tvSortZong.setTextColor(Color.parseColor("#584330"));
            tvSortTime.setTextColor(Color.parseColor("#ffffff"));
            tvSortNumber.setTextColor(Color.parseColor("#584330"));

            // Resets the count label's arrow to the plain down arrow, because only the time column
            // shows its direction.
            Drawable drawable = getResources().getDrawable(R.drawable.member_arrow_xia);
            tvSortNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // page is reset, but limit grows by 10 on each tap: the first tap after a reset asks
            // for 20 rows, the next for 30.
            page = 1;
            limit += 10;
            initData();

        } else if (view.getId() == R.id.tv_sort_number) {
            sort = "conference_apply_num";
            // Same flip as the time sort: asc becomes desc and desc becomes asc, carried over from
            // the previous sort.
            if ("asc".equals(order)) {
                order = "desc";
                Drawable drawable = getResources().getDrawable(R.drawable.member_arrow_xia_w);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSortNumber.setCompoundDrawables(null, null, drawable, null);
            } else if ("desc".equals(order)) {
                order = "asc";
                Drawable drawable = getResources().getDrawable(R.drawable.member_arrow_shang_w);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSortNumber.setCompoundDrawables(null, null, drawable, null);
            } else {
                order = "desc";
            }

            tvSortZong.setTextColor(Color.parseColor("#584330"));
            tvSortTime.setTextColor(Color.parseColor("#584330"));
            tvSortNumber.setTextColor(Color.parseColor("#ffffff"));

            Drawable drawable = getResources().getDrawable(R.drawable.member_arrow_xia);
            tvSortTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            page = 1;
            limit += 10;
            initData();

        } else if (view.getId() == R.id.tv_screening) {
            //跳转筛选页
            IMemberProvider provider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (provider != null) {
                Bundle bundle = new Bundle();
                // Because tabs start unselected, tabPosition 0 is kept only if tab 0 is really
                // selected; otherwise it is set to -1. The -1 is stored in the field, not only
                // sent.
                if (tabPosition == 0 ){
                    if (tabLayout != null){
                        if (!tabLayout.getTabAt(0).isSelected()) {
                            tabPosition = -1;
                        }
                    }
                }
                // The search screen sends this index back as conference_class_id in a
                // "map_member_search" event, which receiveEvent compares with tabPosition.
                bundle.putInt("member_type_select", tabPosition);
                provider.goToMemberSearchActivity(getHoldingActivity(), bundle);
            }

        } else if (view.getId() == R.id.floatingActionButton) {
            //跳转添加会员
            IMemberProvider provider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (provider != null) {
                provider.goToMemberAddActivity(getHoldingActivity());
            }
        }
    }
    
    /**
     * Precondition: tabPosition must be a valid index into memberTypeList, which holds when it
     * comes from a tab built in memberTypeData.
     */
    private void getFilterAndOp(int tabPosition) {
        page = 1;
        limit = 10;

        MemberTypeBean.DataBean dataBean = memberTypeList.get(tabPosition);
        int tabId = dataBean.getId();

        // Sets the member-type id as a string, with "=" as its operator. Any city or online fields
        // set earlier in the beans are serialised too.
        filterBean.setConference_class_id(tabId + "");
        opBean.setConference_class_id("=");

        Gson gson = new Gson();

        filter = gson.toJson(filterBean);
        op = gson.toJson(opBean);

    }

    /**
     * tabPosition is not read here. This adds is_offline with "=" to the shared beans and
     * reserialises them, keeping any type or city fields already set.
     */
    private void getFilterAndOpOnline(int tabPosition) {
        page = 1;
        limit = 10;
        filterBean.setIs_offline(isOffLine);
        opBean.setIs_offline("=");

        Gson gson = new Gson();

        filter = gson.toJson(filterBean);
        op = gson.toJson(opBean);
    }


    /**
     * Same pattern for the city: adds city with "=" to the shared beans and reserialises them.
     * tabPosition is not used.
     */
    private void getFilterAndOpCity(int tabPosition) {
        page = 1;
        limit = 10;

        filterBean.setCity(cityId);
        opBean.setCity("=");

        Gson gson = new Gson();

        filter = gson.toJson(filterBean);
        op = gson.toJson(opBean);
    }

    /**
     * Resets query state to defaults, but filterBean and opBean keep their fields. The next
     * getFilterAndOp* call will serialise them again along with its own field.
     */
    private void selectParameter() {
        order = "desc";
        isOffLine = "";
        cityId = "";
        rangeTimeState = 0;
        startTime = "";
        endTime = "";
        op = "";
        filter = "";
        page = 1;
        limit = 10;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // The search screen returns the tab index it was given, or -1. A matching index reloads in
        // place. A different non-negative index selects that tab, and onTabSelected then rebuilds
        // the filter and reloads with the range set here. -1 leaves the tabs as they are.
        if (event.getCode().equals("map_member_search")){
            // The cast assumes the search screen puts an Integer under conference_class_id and
            // range_time_state; another type would throw ClassCastException here.
            Map<String,Object> map = (Map<String, Object>) event.getData();
            int conferenceClassId = (int) map.get("conference_class_id");
            rangeTimeState = (int) map.get("range_time_state");
            startTime = (String) map.get("startTime");
            endTime = (String) map.get("endTime");
            if (conferenceClassId == tabPosition){
                if (tabPosition >= 0) getFilterAndOp(tabPosition); else page = 1;
                initData();
            }else if (conferenceClassId >= 0){
                TabLayout.Tab tabAt = tabLayout.getTabAt(conferenceClassId);
                tabAt.select();
            }
        }else if (event.getCode().equals("map_location")){
            // A city picked on the city screen updates the label and cityId, then reloads with
            // city added to the filter.
            Map<String,Object> map = (Map<String, Object>) event.getData();
            String cityName = (String) map.get("cityName");
            cityId = (String) map.get("cityId");
            memberDing.setText(cityName);
            getFilterAndOpCity(tabPosition);
            initData();
        }
        // The base class still gets every event after the codes handled here.
        super.receiveEvent(event);
    }


}
