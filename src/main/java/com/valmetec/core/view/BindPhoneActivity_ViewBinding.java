/*
 * Connects a BindPhoneActivity to its views: five fields are filled from a root view, the city
 * selector is both stored and made clickable, and the submit view is made clickable. Both clicks
 * reach the same onViewClicked through debouncing listeners, and unbind nulls the fields and
 * detaches the listeners.
 */
package com.valmetec.core.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valmetec.core.R;
import com.welberix.android.baseUtils.widget.SendButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view7f0b03ca;

  private View view7f0b03cb;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // When no root is given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtMsgNum = Utils.findRequiredViewAsType(source, R.id.et_msg_num, "field 'mEtMsgNum'", EditText.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.sb_sendbtn, "field 'mSendButton'", SendButton.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", TitleBar.class);
    target.mPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'mPhoneType'", TextView.class);
    // A single lookup serves both the field and the click; castView then checks that the view is a
    // TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_phone_city, "field 'mPhoneCitySelect' and method 'onViewClicked'");
    target.mPhoneCitySelect = Utils.castView(view, R.id.tv_phone_city, "field 'mPhoneCitySelect'", TextView.class);
    view7f0b03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and tv_phone_city share onViewClicked, which receives the clicked view and must
    // tell the two apart by it.
    view = Utils.findRequiredView(source, R.id.tv_submit_bind, "method 'onViewClicked'");
    view7f0b03cb = view;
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
    BindPhoneActivity target = this.target;
    // A second call throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNum = null;
    target.mEtMsgNum = null;
    target.mSendButton = null;
    target.myTitleBar = null;
    target.mPhoneType = null;
    target.mPhoneCitySelect = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // classes that captured it.
    view7f0b03ca.setOnClickListener(null);
    view7f0b03ca = null;
    view7f0b03cb.setOnClickListener(null);
    view7f0b03cb = null;
  }
}
