/*
 * Shows the certificate photo screen, which has a title bar and a transparent status bar. The
 * title bar's left button closes the activity. initData loads nothing, so the screen has no
 * content of its own beyond its layout.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;

/**
 * 证件拍照
 */
public class MyCertificateActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_certificate;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the base class sees the flag during its own creation
        // steps.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate has set up the activity's window.
        StatusBar.setTransparent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("证件拍照");
        // Immersive mode on the title bar goes together with the transparent status bar set in
        // onCreate.
        myTitleBar.setImmersive(true);

    }

}
