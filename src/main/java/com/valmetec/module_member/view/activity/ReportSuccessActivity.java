/*
 * Shows a static success page: it hands its layout to BaseActivity, sets the bar title, and closes
 * itself from either the title bar's left button or the back text.
 */
package com.valmetec.module_member.view.activity;

import android.os.Bundle;

import com.valmetec.module_member.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

/**
 * Shown once a registration is complete (free, or paid).
 */
public class ReportSuccessActivity extends BaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_report_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.my_title_bar);
        titleBar.setTitle("报名成功");
        titleBar.setLeftClickListener(v -> finish());
        // Both exits only call finish, returning to the activity that started this one in the back
        // stack.
        findViewById(R.id.tv_success_back).setOnClickListener(v -> finish());
    }

    /**
     * The page has no data to load, so this stays empty.
     */
    @Override
    protected void initData() {
    }
}
