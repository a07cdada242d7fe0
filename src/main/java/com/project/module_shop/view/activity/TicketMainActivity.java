/*
 * Shows counts of tickets bought, given and left, plus a paged list of apply rows that can each be
 * refused or, after a confirm dialog, passed. Every load goes through the presenter's
 * TicketListData(page) and comes back in refreshTicketList. That method caches the roll id and
 * price and appends rows to ticketList, the list the adapter shows. onResume, pull-to-refresh and
 * refreshApplyState all reset to page 1 with an empty list. Load-more only bumps the page, so rows
 * build up page by page until the next reset.
 */
package com.project.module_shop.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.widget.CustomTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.TicketListAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.TicketPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(TicketPresenter.class)
public class TicketMainActivity extends BaseShopActivity<ShopContract.TicketMainView, TicketPresenter> implements ShopContract.TicketMainView {

    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.buyed_num)
    CustomTextView buyedNum;
    @BindView(R2.id.song_num)
    CustomTextView songNum;
    @BindView(R2.id.sheng_num)
    CustomTextView shengNum;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private TicketListAdapter ticketListAdapter;
    /**
     * Page number sent to the presenter; reset to 1 on resume, on pull-to-refresh and after an
     * apply-state change, and increased by one on each load-more.
     */
    private int page = 1;
    /**
     * Roll id and price from the latest response, passed on to the buy screen; until a response
     * arrives they keep the defaults 0 and null.
     */
    private int giftbagRollId;
    private String resultPrice;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_main;
    }

    /**
     * The adapter is built on this instance, so the code clears and fills it in place rather than
     * replacing it.
     */
    private List<TicketListBean.DataBean.ApplyBean.RowsBean> ticketList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {

        mTitleBar.setTitle("398元入场券");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        ticketListAdapter = new TicketListAdapter(ticketList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(ticketListAdapter);


        ticketListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter's data is ticketList, so position picks the same row the user
                // tapped.
                TicketListBean.DataBean.ApplyBean.RowsBean rowsBean = (TicketListBean.DataBean.ApplyBean.RowsBean) adapter.getData().get(position);
                int ticket_generate_id = rowsBean.getGiftbag_roll_generate_id();
                int ticket_id = rowsBean.getId();

                // Refuse is sent at once, while pass waits for the confirm dialog naming the
                // applicant; the presenter's reply to either lands in refreshApplyState, which
                // reloads page 1.
                if (view.getId() == R.id.tv_btn_refuse){  //拒绝

                    getMvpPresenter().ApplyStateChange(ticket_generate_id,ticket_id,"refuse");

                }else if (view.getId() == R.id.tv_btn_check){    //通过

                    DialogUtil.getInstance().showSureDialog(getThis(), "确认通过", "确认要将入场券赠给“" + rowsBean.getApply_name() + "”", new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View view) {

                            getMvpPresenter().ApplyStateChange(ticket_generate_id,ticket_id,"pass");
                        }
                    });

                }
            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        // Load-more is off when the rows don't fill the screen and is not started automatically by
        // scrolling, so the next page is only requested on an explicit pull up.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                ticketList.clear();
                // Reuses onResume, which again resets page to 1, clears the list and asks the
                // presenter for page 1.
                onResume();
                // The header closes after a fixed 2000 ms delay, not when the response arrives;
                // load-more below does the same.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page's rows are appended in refreshTicketList; for example after pages
                // 1 and 2 are shown, a pull up asks for page 3.
                page++;
                getMvpPresenter().TicketListData(page);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Both buttons clear the shown rows and then open another screen through the shop provider
     * looked up by ARouter path; coming back triggers onResume, which loads page 1 again. If the
     * lookup returns null, nothing opens and the list stays empty until the next resume.
     */
    @OnClick({R2.id.tv_btn_song, R2.id.tv_btn_buy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_song){

            /*
             * 赠送券
             * */
            ticketList.clear();
            ticketListAdapter.notifyDataSetChanged();

            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                iShopProvider.goTicketApplyCodeActivity(getThis());  // 申请码列表
            }

        }else if (view.getId() == R.id.tv_btn_buy){

            /*
             * 购买券
             * */
            ticketList.clear();
            ticketListAdapter.notifyDataSetChanged();

            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                // The buy screen gets the roll id and price cached by the last refreshTicketList,
                // or 0 and null if no response has arrived yet.
                iShopProvider.goTicketBuyActivity(getThis(),giftbagRollId,resultPrice);  // 购买页面
            }

        }
    }

    @Override
    public TicketMainActivity getThis() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume reloads from the first page without keeping the old rows, so returning
        // from the apply-code or buy screen reloads data.
        page = 1;
        ticketList.clear();
        ticketListAdapter.notifyDataSetChanged();
        getMvpPresenter().TicketListData(page);
    }

    @Override
    public void refreshTicketList(TicketListBean.DataBean dataBean) {

        // A null payload leaves the counts, the cached id and price, and the list as they were.
        if (dataBean == null)return;
        giftbagRollId = dataBean.getGiftbag_roll_id();
        resultPrice = dataBean.getPrice();

        buyedNum.setCtText("已购买" + dataBean.getGiftbag_roll_quantity() + "张");
        // The prefix 已购买 is 3 characters and the suffix 张 is 1, so the range 3 to length-1
        // brackets the count; for 12 tickets the text has 6 characters and the call gets 3 and 5.
        buyedNum.setCTColors(3,buyedNum.getText().length() - 1, Color.parseColor("#FF6040"));

        songNum.setCtText("已赠送" + dataBean.getGive_quantity() + "张");
        songNum.setCTColors(3,songNum.getText().length() - 1, Color.parseColor("#FF6040"));

        shengNum.setCtText("还剩" + dataBean.getSurplus_quantity() + "张");
        // This prefix is 2 characters, so the range starts at 2; for 5 left the text has 4
        // characters and the call gets 2 and 3.
        shengNum.setCTColors(2,shengNum.getText().length() - 1, Color.parseColor("#FF6040"));

        // Rows are appended, not replaced, because every page-1 request clears the list first; an
        // empty or null rows list adds nothing, so a load-more past the last page leaves the list
        // unchanged.
        if (dataBean.getApply().getRows() != null && dataBean.getApply().getRows().size() > 0){
            ticketList.addAll(dataBean.getApply().getRows());
            ticketListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called after a refuse or pass; the payload is not read, the call only triggers a reload.
     */
    @Override
    public void refreshApplyState(BaseBean.DataBean dataBean) {

        // reload from the first page without keeping the old rows
        page = 1;
        ticketList.clear();
        ticketListAdapter.notifyDataSetChanged();
        getMvpPresenter().TicketListData(1);
    }
}
