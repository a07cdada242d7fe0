/*
 * Shows a static help screen. Its only behaviour is a title bar whose back button closes the
 * activity; initData loads nothing.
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

public class HelpCenterActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏顶部标题栏
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        //透明状态栏
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_help_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //返回
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myTitleBar.setTitle("帮助中心");
        // Title and back action are set in initView, which relies on myTitleBar having been bound
        // by then.
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {

    }

}
