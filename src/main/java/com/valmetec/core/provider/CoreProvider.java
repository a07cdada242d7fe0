/*
 * Implements the router's ICoreProvider at the ARouter path "/core/view/activity", so modules that
 * hold only that interface can open this module's bind-phone and main task screens; init does
 * nothing.
 */
package com.valmetec.core.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.core.view.BindPhoneActivity;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.router.RouterCore.ICoreProvider;

@Route(path = "/core/view/activity")
public class CoreProvider implements ICoreProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void goToBindingPhoneActivity(Activity activity, String inviteCode) {
        // Each screen is started from the caller's activity, and the invite code travels in the
        // "invite_code" extra.
        activity.startActivity(new Intent(activity, BindPhoneActivity.class).putExtra("invite_code", inviteCode));
    }

    @Override
    public void goToMainTaskActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainTaskActivity.class));
    }
}
