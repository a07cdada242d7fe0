/*
 * ARouter provider contract with one call that opens the add-mood screen for a goods id.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

// Route: "/module_mood/view/activity"
public interface IMoodProvider extends IProvider {

    void goAddMoodActivity(Activity activity, int goodsId);
}
