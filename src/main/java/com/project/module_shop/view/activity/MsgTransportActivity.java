/*
 * Shows the logistics message screen: it has no title of its own, and initView makes the status
 * bar transparent and sets an immersive title bar labelled "物流消息".
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.project.module_shop.R2;

public class MsgTransportActivity extends BaseActivity {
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
        return R.layout.activity_msg_transport;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("物流消息");
        mTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {

    }
}
