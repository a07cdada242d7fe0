/*
 * Displays one of two agreement texts read from app assets, chosen by the xie_yi_type intent
 * extra, under a title bar whose back action closes the screen. onCreate switches off the base
 * class title and makes the status bar transparent before initView fills in the title and text.
 * initData does nothing.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.ResourceUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.R;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.content)
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so it is already in place while the base setup runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_user_agree;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setImmersive(true);

        Bundle bundle = getIntent().getExtras();
        // Without extras, the title stays unset and the text view keeps its layout content.
        if (bundle == null) {
            return;
        }

        // A value of 1 loads xieyi.txt and 2 loads yinsi.txt, each with its own title. The -1
        // default and any other value leave both title and text unset.
        int xie_yi_type = bundle.getInt("xie_yi_type", -1);
        if (xie_yi_type == 1) {
            myTitleBar.setTitle("用户协议");
            String string = ResourceUtils.readAssets2String("xieyi.txt");
            content.setText(string);
            Logger.e(string);
        } else if (xie_yi_type == 2) {
            myTitleBar.setTitle("隐私协议");
            String string = ResourceUtils.readAssets2String("yinsi.txt");
            content.setText(string);
            Logger.e(string);
        }


    }

    @Override
    protected void initData() {

    }

}
