/*
 * Carries out the IMyProvider navigation calls for this module's screens. Every method ends in go,
 * which builds an explicit intent from the view activity package plus a simple class name, adds
 * any extras and starts it from the given activity. Methods either forward the caller's Bundle,
 * build a small Bundle from their arguments under fixed keys, or pass no extras. The provider
 * keeps no state, so calls may come in any order.
 */
package com.valmetec.module_my.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmetec.router.RouterCore.IMyProvider;

/**
 * Starts the "my" screens with the extras each one reads. Screens are named by class so that a
 * screen of this module is reached without a compile-time reference to it.
 */
@Route(path = "/module_my/view/activity")
public class MyProvider implements IMyProvider {

    /**
     * Nothing is prepared here; the navigation methods need no setup before they are called.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * The class name is resolved only when startActivity runs. A misspelt screen name, or one not
     * declared in the manifest, therefore fails there with ActivityNotFoundException rather than
     * at build time. A null extras leaves the intent without extras; otherwise putExtras copies
     * the bundle's entries into the intent.
     */
    private static void go(Activity activity, String screen, Bundle extras) {
        // Example: screen "AboutMyActivity" becomes
        // com.valmetec.module_my.view.activity.AboutMyActivity, looked up in the package of the
        // given activity.
        Intent intent = new Intent().setClassName(activity, "com.valmetec.module_my.view.activity." + screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    @Override
    public void goAboutMyActivity(Activity activity) {
        go(activity, "AboutMyActivity", null);
    }

    @Override
    public void goAgreemetActivity(Activity activity, Bundle bundle) {
        go(activity, "AgreementActivity", bundle);
    }

    @Override
    public void goBankXieYiActivity(Activity activity) {
        go(activity, "BankXieYiActivity", null);
    }

    @Override
    public void goGoodsEvaluateActivity(Activity activity) {
        go(activity, "GoodsEvaluateActivity", null);
    }

    @Override
    public void goGoodsOrderDetailActivity(Activity activity, Bundle bundle) {
        go(activity, "GoodsOrderDetailActivity", bundle);
    }

    @Override
    public void goGoodsTransportActivity(Activity activity, Bundle bundle) {
        go(activity, "GoodsTransportActivity", bundle);
    }

    @Override
    public void goMyAddressAddActivity(Activity activity) {
        go(activity, "AddressAddActivity", null);
    }

    @Override
    public void goMyAddressEditActivity(Activity activity) {
        go(activity, "AddressEditActivity", null);
    }

    @Override
    public void goMyAddressListActivity(Activity activity, boolean isClick) {
        // The flag is stored under "is_click_address", and this method always sends it, whether
        // true or false.
        Bundle b = new Bundle();
        b.putBoolean("is_click_address", isClick);
        go(activity, "AddressListActivity", b);
    }

    @Override
    public void goMyApplyCompanyActivity(Activity activity) {
        go(activity, "ApplyCompanyActivity", null);
    }

    @Override
    public void goMyApplyIntroduceActivity(Activity activity) {
        go(activity, "ApplyIntroduceActivity", null);
    }

    @Override
    public void goMyApplyPersonalActivity(Activity activity) {
        go(activity, "MyApplyPersonalActivity", null);
    }

    @Override
    public void goMyApplyTeacherActivity(Activity activity) {
        go(activity, "MyApplyTeacherActivity", null);
    }

    @Override
    public void goMyApplyZhuActivity(Activity activity) {
        // The method name and the screen differ: this opens MyApplyMainActivity.
        go(activity, "MyApplyMainActivity", null);
    }

    @Override
    public void goMyCertificateActivity(Activity activity) {
        go(activity, "MyCertificateActivity", null);
    }

    @Override
    public void goMyClassActivity(Activity activity) {
        // Opens MyCourseActivity, not a screen named after the method.
        go(activity, "MyCourseActivity", null);
    }

    @Override
    public void goMyDrawMoneyActivity(Activity activity) {
        go(activity, "MyDrawMoneyActivity", null);
    }

    @Override
    public void goMyMainServiceActivity(Activity activity, String avatar, String nickname, int isSponsor) {
        // avatar and nickname are stored as given, null included, and isSponsor goes under the key
        // "isSponsor".
        Bundle b = new Bundle();
        b.putString("avatar", avatar);
        b.putString("nickname", nickname);
        b.putInt("isSponsor", isSponsor);
        go(activity, "MyMainServiceActivity", b);
    }

    @Override
    public void goMyMemberActivity(Activity activity, int position) {
        Bundle b = new Bundle();
        // The position is passed as an int under "member_position", with no range check here.
        b.putInt("member_position", position);
        go(activity, "MyMemberActivity", b);
    }

    @Override
    public void goMyRepairOrderActivity(Activity activity, String url) {
        Bundle b = new Bundle();
        // url is forwarded untouched under "url".
        b.putString("url", url);
        go(activity, "MyRepairOrderActivity", b);
    }

    @Override
    public void goMyShopSchoolActivity(Activity activity) {
        go(activity, "ShopSchoolActivity", null);
    }

    @Override
    public void goMyStudyTimeActivity(Activity activity, String avatar, String nickname) {
        Bundle b = new Bundle();
        b.putString("avatar", avatar);
        b.putString("nickname", nickname);
        go(activity, "MyStudyTimeActivity", b);
    }

    @Override
    public void goMyTeacherServiceActivity(Activity activity, String avatar, String nickname, int isLecturer) {
        Bundle b = new Bundle();
        b.putString("avatar", avatar);
        b.putString("nickname", nickname);
        // The argument is named isLecturer but is stored under "isTeacher", so the receiving
        // screen must read that key.
        b.putInt("isTeacher", isLecturer);
        go(activity, "MyTeacherServiceActivity", b);
    }

    @Override
    public void goMyTicketActivity(Activity activity) {
        // goMyTicketActivity opens MemberLookActivity.
        go(activity, "MemberLookActivity", null);
    }

    @Override
    public void goMyWifeActivity(Activity activity) {
        go(activity, "MyWifeActivity", null);
    }

    @Override
    public void goOrderApplyRefundActivity(Activity activity, Bundle bundle) {
        // The caller's bundle goes through as it is, so its keys must already match what the
        // refund screen reads.
        go(activity, "GoodsApplyRefundActivity", bundle);
    }

    @Override
    public void goOrderRefundDetailActivity(Activity activity, int orderId) {
        Bundle b = new Bundle();
        // The order id is sent as an int under "order_id".
        b.putInt("order_id", orderId);
        go(activity, "GoodsRefundDetailActivity", b);
    }

    @Override
    public void goSchoolDetailActivity(Activity activity, Bundle bundle) {
        go(activity, "ShopSchoolDetailActivity", bundle);
    }

    @Override
    public void goToMyAccountActivity(Activity activity) {
        go(activity, "MyAccountActivity", null);
    }

    @Override
    public void goToMyBindCardActivity(Activity activity) {
        go(activity, "MyBindCardActivity", null);
    }

    @Override
    public void goToMyCourseTimeActivity(Activity activity) {
        go(activity, "MyCourseTimeActivity", null);
    }

    @Override
    public void goToMyInfoActivity(Activity activity) {
        go(activity, "MyInfoDataActivity", null);
    }

    @Override
    public void goToMyInviteActivity(Activity activity) {
        go(activity, "MyInvitePeopleActivity", null);
    }

    @Override
    public void goToMyOrderDataActivity(Activity activity, int position) {
        Bundle b = new Bundle();
        // Stored under "order_type_point"; the int is forwarded without a range check.
        b.putInt("order_type_point", position);
        go(activity, "MyOrderDataActivity", b);
    }

    @Override
    public void goToMyOrderInfoActivity(Activity activity) {
        go(activity, "MyOrderInfoActivity", null);
    }

    @Override
    public void goToMyReportActivity(Activity activity) {
        go(activity, "MyEarnReportActivity", null);
    }

    @Override
    public void goToMyTeamFenActivity(Activity activity) {
        go(activity, "MyTeamFenActivity", null);
    }

    @Override
    public void goWebViewActivity(Activity activity, int type) {
        Bundle b = new Bundle();
        // goWebViewActivity opens MyKeFuActivity, with type stored under "KFTYPE".
        b.putInt("KFTYPE", type);
        go(activity, "MyKeFuActivity", b);
    }

    @Override
    public void gotCheckManEditActivity(Activity activity) {
        // No extras are sent. CheckPersonEditActivity takes its person from a sticky
        // "check_man_data" event instead, and without one its form stays empty.
        go(activity, "CheckPersonEditActivity", null);
    }

    @Override
    public void gotoAddCheckManActivity(Activity activity) {
        // AddCheckPersonalActivity starts with no user or address chosen.
        go(activity, "AddCheckPersonalActivity", null);
    }

    @Override
    public void gotoCheckAddressActivity(Activity activity) {
        // Opened this way, CheckAddressActivity has no calling activity, so tapping an address
        // returns nothing.
        go(activity, "CheckAddressActivity", null);
    }

    @Override
    public void gotoCheckPersonalActivity(Activity activity) {
        go(activity, "CheckPersonalActivity", null);
    }

    @Override
    public void gotoManageActivity(Activity activity) {
        go(activity, "MemberManageActivity", null);
    }

    @Override
    public void gotoMyEvaluationActivity(Activity activity) {
        go(activity, "MyEvaluationActivity", null);
    }
}
