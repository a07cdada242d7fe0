/*
 * Binds the member-confirm screen's views to its activity's fields, wires one click listener, and
 * undoes both on unbind. The constructor looks up each view by id in the source tree and casts it
 * to the field's type; a missing id makes the lookup fail. The confirm-check view is kept in a
 * field so that unbind can detach its listener. unbind may run only once, because it clears the
 * target reference.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;

public class MemberConfirmActivity_ViewBinding implements Unbinder {
  private MemberConfirmActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View confirmCheckView;

  public MemberConfirmActivity_ViewBinding(MemberConfirmActivity target) {
    // With no source given, the lookup runs over the whole window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberConfirmActivity_ViewBinding(final MemberConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.memberTicketName = Utils.findRequiredViewAsType(source, R.id.member_ticket_name, "field 'memberTicketName'", TextView.class);
    target.memberTicketTime = Utils.findRequiredViewAsType(source, R.id.member_ticket_time, "field 'memberTicketTime'", TextView.class);
    target.memberTicketAddress = Utils.findRequiredViewAsType(source, R.id.member_ticket_address, "field 'memberTicketAddress'", TextView.class);
    target.memberTicketReport = Utils.findRequiredViewAsType(source, R.id.member_ticket_report, "field 'memberTicketReport'", TextView.class);
    target.memberTicketMan = Utils.findRequiredViewAsType(source, R.id.member_ticket_man, "field 'memberTicketMan'", TextView.class);
    target.memberTicketPhone = Utils.findRequiredViewAsType(source, R.id.member_ticket_phone, "field 'memberTicketPhone'", TextView.class);
    target.memberTicketNumber = Utils.findRequiredViewAsType(source, R.id.member_ticket_number, "field 'memberTicketNumber'", TextView.class);
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.memberTicketPrice = Utils.findRequiredViewAsType(source, R.id.member_ticket_price, "field 'memberTicketPrice'", TextView.class);
    // Clicks pass through a debouncing listener that hands the clicked view to the activity's
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm_check, "method 'onViewClicked'");
    confirmCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberConfirmActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.memberTicketName = null;
    target.memberTicketTime = null;
    target.memberTicketAddress = null;
    target.memberTicketReport = null;
    target.memberTicketMan = null;
    target.memberTicketPhone = null;
    target.memberTicketNumber = null;
    target.glideImageView = null;
    target.memberTicketPrice = null;

    // Detaching the listener drops the anonymous class's hold on the activity before the view
    // reference itself is cleared.
    confirmCheckView.setOnClickListener(null);
    confirmCheckView = null;
  }
}
