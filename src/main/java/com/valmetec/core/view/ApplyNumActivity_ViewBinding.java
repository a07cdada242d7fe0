/*
 * Connects an ApplyNumActivity to its views by filling its invite-code and title bar fields from a
 * root view. Clicks on the submit view go to onViewClicked through a debouncing listener. unbind
 * undoes both and may run only once.
 */
package com.valmetec.core.view;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valmetec.core.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ApplyNumActivity_ViewBinding implements Unbinder {
  private ApplyNumActivity target;

  private View view7f0b03bb;

  @UiThread
  public ApplyNumActivity_ViewBinding(ApplyNumActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyNumActivity_ViewBinding(final ApplyNumActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw, and the quoted text names
    // the member in that message.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_code, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener.
    view7f0b03bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInviteCode = null;
    target.myTitleBar = null;

    view7f0b03bb.setOnClickListener(null);
    view7f0b03bb = null;
  }
}
