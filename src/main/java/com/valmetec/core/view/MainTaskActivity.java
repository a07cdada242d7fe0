/*
 * Keeps the four tab fragments in one container and shows the one whose radio button is checked. A
 * check, whether made by the user or by selectTab, reaches showTab through the group's listener.
 * showTab hides the fragment on screen and shows the chosen one, adding it first if needed, and
 * current holds the index on screen. Event bus messages either call selectTab or reset the
 * session.
 */
package com.valmetec.core.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.project.module_shop.view.fragment.ShopFragment;
import com.valmetec.core.R;
import com.valmetec.module_home.view.fragment.HomeFragment;
import com.valmetec.module_member.view.fragment.MemberFragment;
import com.valmetec.module_my.view.fragment.MyFragment;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.utils.AppManager;

/**
 * The main screen: home, conferences, shop and "my" tabs. Other screens switch the tab with the
 * "main_position" event; an expired session ("http_state" 401) goes back to the login screen.
 */
public class MainTaskActivity extends BaseActivity {
    /** The tabs in the order of the tab bar: home, conferences, shop, my. */
    private final Fragment[] fragments = {new HomeFragment(), new MemberFragment(), new ShopFragment(), new MyFragment()};
    private RadioGroup tabGroup;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_main_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tabGroup = findViewById(R.id.rg_main_tab);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position among the group's children is used as the fragment
                // index, so the buttons must be direct children in the same order as fragments.
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    @Override
    protected void initData() {
        selectTab(0);
    }

    public void selectTab(int position) {
        // position must name an existing child; checking it fires the listener, and the listener
        // shows the tab.
        tabGroup.check(tabGroup.getChildAt(position).getId());
    }

    private void showTab(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        Fragment fragment = fragments[position];
        // Each fragment is added once and afterwards only hidden and shown, so it keeps its views
        // while another tab is up.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_content, fragment);
        }
        // commitNow runs the transaction at once, so isAdded is already true when this tab is
        // picked again.
        transaction.commitNow();
        current = position;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        if ("main_position".equals(event.getCode())) {
            // The payload must be an Integer tab index; anything else fails the cast.
            selectTab((Integer) event.getData());
        } else if ("http_state".equals(event.getCode()) && Integer.valueOf(401).equals(event.getData())) {
            // Only an Integer 401 reaches this branch, because equals returns false for a null
            // payload or one of another type.
            SPUtil.put(this, SPKey.SP_DEVICES_ID, "");
            SPUtil.put(this, SPKey.SP_USER_ID, -1);
            AppManager.getInstance().finishAllActivity();
            startActivity(new Intent(this, BindPhoneActivity.class));
        }
    }
}
