/*
 * Binds MyInvitePeopleActivity with ButterKnife. The constructor finds each required view, assigns
 * it to the activity's field and routes clicks on both share buttons to onViewClicked. unbind
 * reverses all of this and can run only once.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MyInvitePeopleActivity_ViewBinding implements Unbinder {
  private MyInvitePeopleActivity target;

  private View shareImgView;
  private View shareUrlView;
  public MyInvitePeopleActivity_ViewBinding(MyInvitePeopleActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public MyInvitePeopleActivity_ViewBinding(MyInvitePeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change shows up here.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share_img, "field 'tvShareImg' and method 'onViewClicked'");
    target.tvShareImg = Utils.castView(view, R.id.tv_share_img, "field 'tvShareImg'", TextView.class);
    shareImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteBg = Utils.findRequiredViewAsType(source, R.id.invite_bg, "field 'inviteBg'", GlideImageView.class);
    target.glideImageView_code = Utils.findRequiredViewAsType(source, R.id.glideImageView_code, "field 'glideImageView_code'", GlideImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
    // tv_share_url only receives a click listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_share_url, "method 'onViewClicked'");
    shareUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInvitePeopleActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tvShareImg = null;
    target.inviteBg = null;
    target.glideImageView_code = null;
    target.share = null;

    // Listeners are removed so the views no longer reach the activity through them.
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    shareUrlView.setOnClickListener(null);
    shareUrlView = null;
  }
}
