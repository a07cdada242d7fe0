/*
 * Shows a four-page swipeable guide and sends returning users past it. onCreate hides the title
 * and makes the status bar transparent. initView fills and starts the banner and shows or hides
 * the enter button as pages change. initData either leaves at once through the core router
 * provider or shows the agreement dialog and wires the enter button to the login route.
 */
package com.valmetec.core.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valmetec.common.weight.DialogUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.core.R;
import com.valmetec.router.RouterCore.ICoreProvider;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rtv_btn_into)
    RoundTextView rtvBtnInto;

    /**
     * Drawable resource ids, one per guide page; its size also sets the last-page index that the
     * page listener checks.
     */
    private List<Integer> list_path = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already set while the base class's own
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        list_path.add(R.drawable.pager_one);
        list_path.add(R.drawable.pager_two);
        list_path.add(R.drawable.pager_three);
        list_path.add(R.drawable.pager_four);

        // Auto play and looping are off, so positions run 0 to 3 in order and the last page is
        // reached only by swiping to it.
        banner.setAutoPlay(false)
                .setLoop(false)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorGravity(6)
                .setPages(list_path, new CustomViewHolder());
        banner.start();

        // The enter button is only shown on the last guide page
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four pages only position 3 shows the button; positions 0 to 2 hide it and
                // free its space.
                if (position == list_path.size() - 1) {
                    rtvBtnInto.setVisibility(View.VISIBLE);
                } else {
                    rtvBtnInto.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {
        // Once the login screen has been reached, the guide is skipped: the main screen while the
        // stored session lasts, else the login screen. A first start shows the agreement dialog.
        ICoreProvider coreProvider = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
        // If the router yields no provider, the check fails and the guide is shown even for a
        // logged-in user.
        if ((boolean) SPUtil.get(this, SPKey.SP_LOGIN_STATE, false) && coreProvider != null) {
            if (!"".equals(SPUtil.get(this, SPKey.SP_DEVICES_ID, ""))
                    && (int) SPUtil.get(this, SPKey.SP_TOKEN_TIME, 0) > System.currentTimeMillis() / 1000) {
                coreProvider.goToMainTaskActivity(this);
            } else {
                coreProvider.goToBindingPhoneActivity(this, "");
            }
            // Finishing removes the splash from the back stack, and the return skips the dialog
            // and button setup below.
            finish();
            return;
        }
        DialogUtil.getInstance().showSplashDialog(this, R.layout.dialog_splash, v -> {
        });
        rtvBtnInto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider is looked up again at tap time; if it is null, nothing happens and
                // the guide stays open.
                ICoreProvider mCoreProvider = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
                if (mCoreProvider != null){
                    mCoreProvider.goToBindingPhoneActivity(SplashActivity.this,"");
                    finish();
                }
            }
        });

    }

}
