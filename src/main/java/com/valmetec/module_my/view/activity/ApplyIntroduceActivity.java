/*
 * Shows an introduction to applying as an organizer, and its single button opens the company
 * application screen through the routed provider. onCreate switches off the base title and makes
 * the status bar transparent; initView sets the back action and the title.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_my.R;
import com.valmetec.router.RouterCore.IMyProvider;

public class ApplyIntroduceActivity extends BaseActivity {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_apply_introduce;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myTitleBar.setTitle("主办方");
        myTitleBar.setImmersive(true);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so it is in place while the base setup runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @OnClick(R.id.btn_goto_apply)
    public void onViewClicked(View view) {
        // This id is the only one bound in the OnClick annotation above, so this branch handles
        // every click that arrives.
        if (view.getId() == R.id.btn_goto_apply) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            // When the route lookup gives back null, the tap does nothing and the user stays here.
            if (iMyProvider != null) {
                iMyProvider.goMyApplyCompanyActivity(this);
            }
        }
    }

}
