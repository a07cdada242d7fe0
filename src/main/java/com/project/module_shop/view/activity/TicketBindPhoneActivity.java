/*
 * Sets up the phone binding screen: the title bar gets its title, immersive mode and a back action
 * that closes the activity. A TicketBindPresenter is attached through the annotation, but initData
 * is empty and nothing else here calls the presenter, so the screen loads no data.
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
import com.project.module_shop.presenter.TicketBindPresenter;

@CreatePresenterAnnotation(TicketBindPresenter.class)
public class TicketBindPhoneActivity extends BaseShopActivity<ShopContract.TicketBindView, TicketBindPresenter> implements ShopContract.TicketBindView {

    @BindView(R.id.myTitleBar)
    TitleBar mTitleBar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_bind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("绑定手机号");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty: no request is made on start.
     */
    @Override
    protected void initData() {

    }

    @Override
    public TicketBindPhoneActivity getThis() {
        return this;
    }
}
