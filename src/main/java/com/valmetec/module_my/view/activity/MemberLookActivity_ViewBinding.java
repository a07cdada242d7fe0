/*
 * Connects twelve views of MemberLookActivity's layout to its fields with ButterKnife and releases
 * them in unbind. The constructor looks up each id under the given root and casts it to the
 * field's type. The one-argument form uses the activity's window decor view, so setContentView
 * must have run first. unbind nulls this.target before clearing the fields, which makes a second
 * call throw.
 */
package com.valmetec.module_my.view.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MemberLookActivity_ViewBinding implements Unbinder {
  private MemberLookActivity target;

  @UiThread
  public MemberLookActivity_ViewBinding(MemberLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberLookActivity_ViewBinding(MemberLookActivity target, View source) {
    this.target = target;

    // An id missing from the layout, or a view of another type, makes findRequiredViewAsType throw
    // IllegalStateException naming the quoted field, so the layout and these fields must change
    // together.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.memberTicketName = Utils.findRequiredViewAsType(source, R.id.member_ticket_name, "field 'memberTicketName'", TextView.class);
    target.memberTicketTime = Utils.findRequiredViewAsType(source, R.id.member_ticket_time, "field 'memberTicketTime'", TextView.class);
    target.memberTicketAddress = Utils.findRequiredViewAsType(source, R.id.member_ticket_address, "field 'memberTicketAddress'", TextView.class);
    target.memberTicketReport = Utils.findRequiredViewAsType(source, R.id.member_ticket_report, "field 'memberTicketReport'", TextView.class);
    target.memberTicketMan = Utils.findRequiredViewAsType(source, R.id.member_ticket_man, "field 'memberTicketMan'", TextView.class);
    target.memberTicketPhone = Utils.findRequiredViewAsType(source, R.id.member_ticket_phone, "field 'memberTicketPhone'", TextView.class);
    target.memberTicketNumber = Utils.findRequiredViewAsType(source, R.id.member_ticket_number, "field 'memberTicketNumber'", TextView.class);
    // The image slot must be a GlideImageView in the layout, not a plain ImageView, or this cast
    // fails.
    target.glideImageView = Utils.findRequiredViewAsType(source, R.id.glideImageView, "field 'glideImageView'", GlideImageView.class);
    target.memberTicketPrice = Utils.findRequiredViewAsType(source, R.id.member_ticket_price, "field 'memberTicketPrice'", TextView.class);
    target.member_wife_name = Utils.findRequiredViewAsType(source, R.id.member_wife_name, "field 'member_wife_name'", TextView.class);
    target.member_wife_phone = Utils.findRequiredViewAsType(source, R.id.member_wife_phone, "field 'member_wife_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree. The fields read as
    // null afterwards, so code that runs after unbind must not touch them.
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
    target.member_wife_name = null;
    target.member_wife_phone = null;
  }
}
