/*
 * ARouter provider contract for opening member-module screens from a calling Activity. Detail and
 * report screens take a member id, and search takes a caller-built Bundle whose keys the contract
 * leaves open.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

// Route: "/module_member/view/activity"
public interface IMemberProvider extends IProvider {

    void goMemberDetailActivity(Activity activity, int memberId);

    void goMemberReportActivity(Activity activity, int memberId);

    void goReportSuccessActivity(Activity activity);

    void goToCityActivity(Activity activity);

    void goToMemberAddActivity(Activity activity);

    void goToMemberSearchActivity(Activity activity, Bundle bundle);
}
