/*
 * Shows the card agreement under a title bar. The back arrow closes it, and the agree label moves
 * on to MyBindCardActivity.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_my.R;

/**
 * 绑卡协议: the bank-card agreement; agreeing opens the card binding form.
 */
public class BankXieYiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class creates
        // the screen.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bank_xie_yi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle("绑卡协议");
        titleBar.setImmersive(true);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_xie_yi_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The binding form is started before this screen finishes, so leaving the form
                // returns to whatever opened the agreement, not to the agreement itself.
                startActivity(new Intent(BankXieYiActivity.this, MyBindCardActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
