/*
 * Opens this module's screens through the router path given in @Route. Each method builds an
 * explicit Intent from the caller's activity and starts it, passing at most one int extra or a
 * caller-made Bundle. It keeps no state, and init does nothing.
 */
package com.valmetec.module_member.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.module_member.view.activity.CityActivity;
import com.valmetec.module_member.view.activity.MemberAddActivity;
import com.valmetec.module_member.view.activity.MemberDetailActivity;
import com.valmetec.module_member.view.activity.MemberReportActivity;
import com.valmetec.module_member.view.activity.MemberSearchActivity;
import com.valmetec.module_member.view.activity.ReportSuccessActivity;
import com.valmetec.router.RouterCore.IMemberProvider;

@Route(path = "/module_member/view/activity")
public class MemberProvider implements IMemberProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void goMemberDetailActivity(Activity activity, int memberId) {
        // The id travels under the "member_id" key, so the target screen has to read it with that
        // same name.
        activity.startActivity(new Intent(activity, MemberDetailActivity.class).putExtra("member_id", memberId));
    }

    @Override
    public void goMemberReportActivity(Activity activity, int memberId) {
        activity.startActivity(new Intent(activity, MemberReportActivity.class).putExtra("member_id", memberId));
    }

    @Override
    public void goReportSuccessActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ReportSuccessActivity.class));
    }

    @Override
    public void goToCityActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CityActivity.class));
    }

    @Override
    public void goToMemberAddActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MemberAddActivity.class));
    }

    @Override
    public void goToMemberSearchActivity(Activity activity, Bundle bundle) {
        // Every entry of the bundle becomes an extra. MemberSearchActivity reads
        // "member_type_select" from it and treats a missing value as -1, which means no type is
        // preselected.
        activity.startActivity(new Intent(activity, MemberSearchActivity.class).putExtras(bundle));
    }
}
