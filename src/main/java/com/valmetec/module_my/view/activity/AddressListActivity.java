/*
 * Shows the user's saved addresses and serves both as a manager and, when opened for picking, as a
 * selector. initData reads the selection flag from the launching intent. initView builds the
 * adapter over addressList. Each onResume asks the presenter for page 1 with 10 rows, and the
 * presenter answers through AddressList, which refills that same list or shows the empty view. A
 * row child click sends the row out as a sticky event and opens the edit screen, and the add
 * button opens the add screen through the routed provider.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.AddressListAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.AddressListPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(AddressListPresenter.class)
public class AddressListActivity extends BaseMyInfoActivity<MyInfoContract.AddressListView, AddressListPresenter> implements MyInfoContract.AddressListView {


    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.ll_content_empty)
    LinearLayout llContentEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private AddressListAdapter addressListAdapter;
    /**
     * AddressList clears and refills this list in place and then calls notifyDataSetChanged, so it
     * stays the same object the adapter was built with in initView.
     */
    private List<AddressListBean.DataBean.RowsBean> addressList = new ArrayList<>();

    /**
     * True when a plain row tap should return that row and close the screen. initData sets it from
     * the is_click_address extra, which defaults to true.
     */
    private boolean isClick;

    @Override
    public int setLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("收货地址");
        myTitleBar.setImmersive(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        addressListAdapter = new AddressListAdapter(addressList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(addressListAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume rather than once in initData, so the list loads again
        // whenever this screen returns to the front, for example after the add or edit screen
        // closes.
        getMvpPresenter().getAddressList("", "", 1, 10);





        // A click on a child view inside a row opens that row for editing, whether or not the
        // screen is in selection mode.
        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data at the clicked position, so it
                // matches what is on screen.
                AddressListBean.DataBean.RowsBean addressBean = (AddressListBean.DataBean.RowsBean) adapter.getData().get(position);

                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (iMyProvider != null) {

                    // The row is posted as a sticky event under the address_detail key before
                    // navigating, so the edit screen can still receive it after it starts.
                    MessageEvent<AddressListBean.DataBean.RowsBean> messageEvent = new MessageEvent<>("address_detail", addressBean);
                    EventBusUtil.sendStickyEvent(messageEvent);

                    iMyProvider.goMyAddressEditActivity(getThis());


                }

            }
        });

        // In selection mode, the chosen row goes out under the same "address_detail" key, not sticky,
        // to the screen that opened this one, and this screen finishes.
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the flag is false, a row tap does nothing and only the child-view edit
                // action remains.
                if (isClick){
                    AddressListBean.DataBean.RowsBean addressBean = (AddressListBean.DataBean.RowsBean) adapter.getData().get(position);


                    MessageEvent<AddressListBean.DataBean.RowsBean> messageEvent = new MessageEvent<>("address_detail", addressBean);
                    EventBusUtil.sendEvent(messageEvent);


                    finish();
                }


            }
        });
    }

    @Override
    protected void initData() {

        // A launch without the extra counts as selection mode, because the default is true.
        isClick = getIntent().getBooleanExtra("is_click_address", true);
    }


    @Override
    public void AddressList(AddressListBean.DataBean model) {
        // A null page changes nothing: the previous rows and visibility stay as they were.
        if (model == null) {
            return;
        }

        // Null or zero rows switch to the empty view and hide the list.
        if (model.getRows() == null || model.getRows().size() == 0) {
            llContentEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {

            llContentEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Clearing first replaces rather than appends: a load of 3 rows followed by a reload
            // of 2 leaves 2 rows, not 5.
            addressList.clear();
            addressList.addAll(model.getRows());
            addressListAdapter.notifyDataSetChanged();

        }


    }

    @OnClick({R.id.btn_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
                // The provider comes from a route lookup, and when that returns null the tap does
                // nothing.
                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (iMyProvider != null) {
                    iMyProvider.goMyAddressAddActivity(this);
                }
                break;
        }
    }

    @Override
    public AddressListActivity getThis() {
        return this;
    }
}
