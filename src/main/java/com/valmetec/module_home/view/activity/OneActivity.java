package com.valmetec.module_home.view.activity;

import android.os.Bundle;

import com.valmetec.module_home.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

/**
 * The page behind the home tab's top button: a titled page with nothing on it yet.
 */
public class OneActivity extends BaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_one;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle("消息");
        titleBar.setLeftClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
