/*
 * ARouter provider contract for opening my-module screens, from account and address pages to
 * orders, refunds, applications and web pages. Every method takes the calling Activity first, then
 * only what the target screen needs.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

// Route: "/module_my/view/activity"
public interface IMyProvider extends IProvider {

    void goAboutMyActivity(Activity activity);

    /**
     * Methods that take a Bundle fix no keys in this contract, so the caller and the screen that
     * reads the Bundle must agree on them.
     */
    void goAgreemetActivity(Activity activity, Bundle bundle);

    void goBankXieYiActivity(Activity activity);

    void goGoodsEvaluateActivity(Activity activity);

    void goGoodsOrderDetailActivity(Activity activity, Bundle bundle);

    void goGoodsTransportActivity(Activity activity, Bundle bundle);

    void goMyAddressAddActivity(Activity activity);

    void goMyAddressEditActivity(Activity activity);

    /**
     * isClick is a plain flag for the address list screen, and this contract gives it no meaning
     * of its own.
     */
    void goMyAddressListActivity(Activity activity, boolean isClick);

    void goMyApplyCompanyActivity(Activity activity);

    void goMyApplyIntroduceActivity(Activity activity);

    void goMyApplyPersonalActivity(Activity activity);

    void goMyApplyTeacherActivity(Activity activity);

    void goMyApplyZhuActivity(Activity activity);

    void goMyCertificateActivity(Activity activity);

    void goMyClassActivity(Activity activity);

    void goMyDrawMoneyActivity(Activity activity);

    /**
     * avatar and nickname travel as plain strings beside an int flag. The study-time and
     * teacher-service methods repeat this pair, and teacher-service adds its own flag.
     */
    void goMyMainServiceActivity(Activity activity, String avatar, String nickname, int isSponsor);

    void goMyMemberActivity(Activity activity, int position);

    void goMyRepairOrderActivity(Activity activity, String url);

    void goMyShopSchoolActivity(Activity activity);

    void goMyStudyTimeActivity(Activity activity, String avatar, String nickname);

    void goMyTeacherServiceActivity(Activity activity, String avatar, String nickname, int isLecturer);

    void goMyTicketActivity(Activity activity);

    void goMyWifeActivity(Activity activity);

    void goOrderApplyRefundActivity(Activity activity, Bundle bundle);

    /**
     * Refund detail and the web view take a single int rather than a Bundle, so only an order id
     * or a type value reaches them.
     */
    void goOrderRefundDetailActivity(Activity activity, int orderId);

    void goSchoolDetailActivity(Activity activity, Bundle bundle);

    void goToMyAccountActivity(Activity activity);

    void goToMyBindCardActivity(Activity activity);

    void goToMyCourseTimeActivity(Activity activity);

    void goToMyInfoActivity(Activity activity);

    void goToMyInviteActivity(Activity activity);

    void goToMyOrderDataActivity(Activity activity, int position);

    void goToMyOrderInfoActivity(Activity activity);

    void goToMyReportActivity(Activity activity);

    void goToMyTeamFenActivity(Activity activity);

    void goWebViewActivity(Activity activity, int type);

    void gotCheckManEditActivity(Activity activity);

    void gotoAddCheckManActivity(Activity activity);

    void gotoCheckAddressActivity(Activity activity);

    void gotoCheckPersonalActivity(Activity activity);

    void gotoManageActivity(Activity activity);

    void gotoMyEvaluationActivity(Activity activity);
}
