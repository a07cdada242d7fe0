/*
 * Sets up the ticket application screen. Only its title bar is configured, with a title, immersive
 * mode and a back action that closes the activity. The annotation attaches a TicketApplyPresenter,
 * but initData is empty, so nothing is requested from it here.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.TicketApplyPresenter;

@CreatePresenterAnnotation(TicketApplyPresenter.class)
public class TicketApplyActivity extends BaseShopActivity<ShopContract.TicketApplyView, TicketApplyPresenter> implements ShopContract.TicketApplyView {

    @BindView(R.id.myTitleBar)
    TitleBar mTitleBar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("申请入场券");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Left empty: the screen loads no data on start.
     */
    @Override
    protected void initData() {

    }

    @Override
    public TicketApplyActivity getThis() {
        return this;
    }
}
