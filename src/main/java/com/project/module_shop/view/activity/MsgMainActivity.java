/*
 * Shows a message hub with a title bar and two rows. The system row asks the router for the home
 * module's provider and opens its notice screen. The logistics row asks for the shop module's
 * provider and opens the transport message screen. Each branch checks the provider for null, so a
 * failed lookup does nothing.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IShopProvider;

public class MsgMainActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity's setup already sees that this screen has
        // no title.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_msg_main;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("消息");
        mTitleBar.setImmersive(true);
        // The title bar's left button closes the screen directly rather than going through
        // onViewClicked.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }


    /**
     * Both rows share this one handler and are told apart by view id.
     */
    @OnClick({R2.id.rl_btn_sys, R2.id.rl_btn_wu})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_btn_sys) {
            IHomeProvider iProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (iProvider != null)
            {
                iProvider.goToNoticeActivity(this);
            }
        } else if (view.getId() == R.id.rl_btn_wu) {
            // Each module has its own path and provider interface, so the shop provider is looked
            // up here separately from the home one.
            IShopProvider iProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iProvider != null)
            {
                iProvider.goMsgTransportActivity(this);
            }

        }
    }
}
