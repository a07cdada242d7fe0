/*
 * ARouter provider contract for opening core screens from the calling Activity, with an invite
 * code where the binding screen needs it.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

// Route: "/core/view/activity"
public interface ICoreProvider extends IProvider {

    void goToBindingPhoneActivity(Activity activity, String inviteCode);

    void goToMainTaskActivity(Activity activity);
}
