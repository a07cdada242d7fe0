/*
 * Connects TicketMainActivity's annotated fields and click method to the views of its layout. The
 * constructor finds each required view in the source view and assigns it to the activity. It then
 * attaches debouncing click listeners to the two buttons, both calling onViewClicked. unbind
 * undoes this by clearing the fields and listeners, and works only once.
 */
package com.project.module_shop.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.CustomTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.project.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketMainActivity_ViewBinding implements Unbinder {
    private TicketMainActivity target;

    private View tvBtnSong;
    private View tvBtnBuy;

    public TicketMainActivity_ViewBinding(TicketMainActivity target) {
        // Without an explicit source, views are searched in the activity window's decor view,
        // which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public TicketMainActivity_ViewBinding(final TicketMainActivity target, View source) {
        this.target = target;

        // Each lookup throws with the given description if the id is missing from the layout or
        // the view has another type, so a layout that drops one of these ids fails at bind time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.buyedNum = Utils.findRequiredViewAsType(source, R.id.buyed_num, "field 'buyedNum'", CustomTextView.class);
        target.songNum = Utils.findRequiredViewAsType(source, R.id.song_num, "field 'songNum'", CustomTextView.class);
        target.shengNum = Utils.findRequiredViewAsType(source, R.id.sheng_num, "field 'shengNum'", CustomTextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        
        tvBtnSong = Utils.findRequiredView(source, R.id.tv_btn_song, "method 'onViewClicked'");
        // The debouncing listener ignores rapid repeat taps; both buttons share onViewClicked,
        // which tells them apart by view id.
        tvBtnSong.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        tvBtnBuy = Utils.findRequiredView(source, R.id.tv_btn_buy, "method 'onViewClicked'");
        tvBtnBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TicketMainActivity _target = target;
        // The target reference doubles as the bound flag: a second unbind finds it null and
        // throws.
        if (_target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        _target.mTitleBar = null;
        _target.recyclerView = null;
        _target.buyedNum = null;
        _target.songNum = null;
        _target.shengNum = null;
        _target.smartRefreshLayout = null;

        // Removing the listeners and dropping the button references leaves the views with no
        // callbacks into the activity.
        tvBtnSong.setOnClickListener(null);
        tvBtnSong = null;
        tvBtnBuy.setOnClickListener(null);
        tvBtnBuy = null;
    }
}
