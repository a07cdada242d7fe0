/*
 * Declares the Retrofit endpoints of the personal area: profile, addresses, team and spouse
 * pairing, orders and refunds, commissions and withdrawals, conferences, courses, lecturer and
 * sponsor applications, checkers and business-school articles. BaseModule.createrRetrofit turns it
 * into a working client. Each method returns an RxJava Observable of BaseResponse, and no request
 * is sent until that Observable is subscribed. FormUrlEncoded methods send their arguments as POST
 * form fields, and the rest send them as URL query parameters. A null String or List argument is
 * left out of the request, while int and float arguments are always sent.
 */
package com.valmetec.module_my.base;

import com.welberix.android.libBaseCommon.base.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The "my" module's requests.
 */
public interface MyInfoService {

    // 个人资料、地址、邀请、团队、配对
    @GET("/api/user/index")
    Observable<BaseResponse<com.valmetec.common.bean.UserInfoBean.DataBean>> requestUserInfo(@Query("token") String token);

    /**
     * Like every path here, this one starts with a slash, so Retrofit resolves it from the base
     * URL's host root and drops any path the base URL has.
     */
    @FormUrlEncoded
    @POST("/api/user/logout")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestLogout(@Field("token") String token);

    /**
     * All ten profile fields go in one form; a field passed as null is left out rather than sent
     * empty, while an empty string is still sent.
     */
    @FormUrlEncoded
    @POST("/api/user/profile")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestUpdateInfo(@Field("nickname") String nickname, @Field("truename") String truename,
                                                                                           @Field("mobile") String mobile, @Field("wechat") String wechat,
                                                                                           @Field("birthday") String birthday, @Field("avatar") String avatar,
                                                                                           @Field("wechat_qr_code_image") String wechatQrCodeImage,
                                                                                           @Field("province_id") String provinceId, @Field("city_id") String cityId,
                                                                                           @Field("area_id") String areaId);

    // 客服地址、邀请海报背景
    @GET(com.valmetec.common.api.CommonApi.kefu)
    Observable<BaseResponse<com.valmetec.module_my.module.KeFuBean.DataBean>> requestClientConf();

    /**
     * filter and op are sent as given, and page and limit page through the results; a null filter
     * or op is simply not sent.
     */
    @GET("/api/address/lists")
    Observable<BaseResponse<com.valmetec.common.bean.AddressListBean.DataBean>> requestAddressList(@Query("filter") String filter, @Query("op") String op,
                                                                                                   @Query("page") int page, @Query("limit") int limit,
                                                                                                   @Query("token") String token);

    /**
     * The region ids are ints, so 0 is still sent as province_id=0. isdefault is a string flag,
     * the same one AddressListAdapter compares with 1.
     */
    @FormUrlEncoded
    @POST("/api/address/add")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestAddressAdd(@Field("name") String name, @Field("phone") String phone,
                                                                                           @Field("province_id") int provinceId, @Field("city_id") int cityId,
                                                                                           @Field("region_id") int regionId, @Field("isdefault") String isDefault,
                                                                                           @Field("detail") String detail, @Field("token") String token);

    /**
     * address_id picks the address to change; the other fields match those of requestAddressAdd
     * apart from the token.
     */
    @FormUrlEncoded
    @POST("/api/address/edit")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestAddressEdit(@Field("address_id") int addressId, @Field("name") String name,
                                                                                            @Field("phone") String phone, @Field("province_id") int provinceId,
                                                                                            @Field("city_id") int cityId, @Field("region_id") int regionId,
                                                                                            @Field("isdefault") String isDefault, @Field("detail") String detail);

    /**
     * The form carries only address_id.
     */
    @FormUrlEncoded
    @POST("/api/address/delete")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestAddressDel(@Field("address_id") int addressId);

    /**
     * Takes no parameters and returns the list of groups directly as the response data.
     */
    @GET("/api/user/team_group")
    Observable<BaseResponse<java.util.List<com.valmetec.module_my.module.TeamGroupBean.DataBean>>> requestTeamGroup();

    /**
     * group_id is an int and is always sent; page and limit page through the members that
     * TeamFenAdapter shows.
     */
    @GET("/api/user/team")
    Observable<BaseResponse<com.valmetec.module_my.module.TeamFenBean.DataBeanX>> requestTeamFans(@Query("group_id") int groupId, @Query("page") int page,
                                                                                                   @Query("limit") int limit, @Query("token") String token);

    /**
     * Fetches the pairing QR data for user_id as MyWifeBean data.
     */
    @GET("/api/spouse/qrcode")
    Observable<BaseResponse<com.valmetec.module_my.module.MyWifeBean.DataBean>> requestWifeCode(@Query("user_id") int userId);

    /**
     * Resolves an invite_code string into MyWifeCodeBean data.
     */
    @GET("/api/spouse/code_detail")
    Observable<BaseResponse<com.valmetec.module_my.module.MyWifeCodeBean.DataBean>> requestWifeCodeDetail(@Query("invite_code") String inviteCode);

    /**
     * Posts user_id and invite_code together and answers with the same MyWifeBean type as
     * requestWifeCode.
     */
    @FormUrlEncoded
    @POST("/api/spouse/bind")
    Observable<BaseResponse<com.valmetec.module_my.module.MyWifeBean.DataBean>> requestWifeAddCode(@Field("user_id") int userId, @Field("invite_code") String inviteCode);

    // 订单、收益、账户
    @GET("/api/litestoregoods/order_list")
    Observable<BaseResponse<com.valmetec.module_my.module.MyOrderBean.DataBean>> requestGoodsOrder(@Query("user_id") int user_id, @Query("order_status") String order_status, @Query("page") int page, @Query("pagesize") int pagesize, @Query("order_type") String order_type);

    /**
     * Overload of the order list that adds is_settlement, chosen by Java from the extra int
     * argument; the other overload leaves is_settlement out of the URL entirely.
     */
    @GET("/api/litestoregoods/order_list")
    Observable<BaseResponse<com.valmetec.module_my.module.MyOrderBean.DataBean>> requestGoodsOrder(@Query("user_id") int user_id, @Query("order_status") String order_status, @Query("page") int page, @Query("pagesize") int pagesize, @Query("order_type") String order_type, @Query("is_settlement") int is_settlement);

    /**
     * Both ids go in the query string, and the result type comes from the common bean package.
     */
    @GET("/api/litestoregoods/order_detail")
    Observable<BaseResponse<com.valmetec.common.bean.GoodsOrderDetailBean.DataBean>> requestGoodsOrderDetail(@Query("order_id") int order_id, @Query("user_id") int user_id);

    /**
     * Accepting an order is a GET, so order_id and user_id travel in the query string, not in a
     * form.
     */
    @GET("/api/litestoregoods/order_accept")
    Observable<BaseResponse<com.valmetec.module_my.module.GoodsOrderCancelBean.DataBean>> requestGoodsOrderAccept(@Query("order_id") int order_id, @Query("user_id") int user_id);

    /**
     * Cancels by numeric order_id plus user_id, whereas requestGiftBagOrderCancel cancels by an
     * order_sn string.
     */
    @FormUrlEncoded
    @POST("/api/litestoregoods/order_cancel")
    Observable<BaseResponse<com.valmetec.module_my.module.GoodsOrderCancelBean.DataBean>> requestGoodsOrderCancel(@Field("order_id") int order_id, @Field("user_id") int user_id);

    /**
     * Posts to the giftbag path with only the order_sn string and no user_id field.
     */
    @FormUrlEncoded
    @POST("/api/giftbag/order_cancel")
    Observable<BaseResponse<com.valmetec.module_my.module.GoodsOrderCancelBean.DataBean>> requestGiftBagOrderCancel(@Field("order_sn") String order_sn);

    /**
     * Deletion answers with a plain BaseBean rather than the cancel bean the other order actions
     * return.
     */
    @FormUrlEncoded
    @POST("/api/litestoregoods/order_delete")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestGoodsOrderDelete(@Field("order_id") int order_id, @Field("user_id") int user_id);

    /**
     * score and the three star ratings travel as strings, so a score of 5 is sent as score=5; a
     * null content is left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/litestoregoods/comment")
    Observable<BaseResponse<com.valmetec.module_my.module.MyEvaluationBean.DataBean>> requestGoodsComment(@Field("order_id") int order_id, @Field("user_id") int user_id, @Field("content") String content, @Field("score") String score, @Field("star1") String star1, @Field("star2") String star2, @Field("star3") String star3);

    /**
     * Takes no parameters and returns RefundTypeBean data.
     */
    @GET("/api/litestoregoods/refund_type")
    Observable<BaseResponse<com.valmetec.module_my.module.RefundTypeBean.DataBean>> requestRefundType();

    /**
     * refund_sum is a string sent exactly as the caller formats it. Any of image1 to image3 passed
     * as null is omitted, so fewer than three images can be attached.
     */
    @FormUrlEncoded
    @POST("/api/litestoregoods/refund_submit")
    Observable<BaseResponse<com.valmetec.module_my.module.RefundSubmitBean.DataBean>> requestRefundSubmit(@Field("order_id") int order_id, @Field("user_id") int user_id, @Field("type") String type, @Field("reason") String reason, @Field("refund_sum") String refund_sum, @Field("remark") String remark, @Field("image1") String image1, @Field("image2") String image2, @Field("image3") String image3);

    /**
     * Reads the refund detail of one order, keyed by order_id and user_id.
     */
    @GET("/api/litestoregoods/refund_detail")
    Observable<BaseResponse<com.valmetec.module_my.module.RefundDetailBean.DataBean>> requestRefundDetail(@Query("order_id") int order_id, @Query("user_id") int user_id);

    /**
     * status is a caller-chosen string sent as is; the answer uses the same RefundSubmitBean as
     * the submit and express calls.
     */
    @FormUrlEncoded
    @POST("/api/litestoregoods/refund_cancel")
    Observable<BaseResponse<com.valmetec.module_my.module.RefundSubmitBean.DataBean>> requestRefundCancel(@Field("order_id") int order_id, @Field("user_id") int user_id, @Field("status") String status);

    /**
     * Both express fields are free strings, sent unchanged along with the order and user ids.
     */
    @FormUrlEncoded
    @POST("/api/litestoregoods/refund_express")
    Observable<BaseResponse<com.valmetec.module_my.module.RefundSubmitBean.DataBean>> requestRefundExpress(@Field("order_id") int order_id, @Field("user_id") int user_id, @Field("express_company") String express_company, @Field("express_no") String express_no);

    /**
     * Returns the list of delivery companies directly as the response data.
     */
    @GET("/api/litestoregoods/express_company")
    Observable<BaseResponse<java.util.List<com.valmetec.common.bean.DeliveryCompanyBean.DataBean>>> requestDeliveryCompany();

    /**
     * label and date are both strings; a null date is dropped from the query.
     */
    @GET("/api/commission/report")
    Observable<BaseResponse<com.valmetec.module_my.module.ReportBean.DataBean>> requestEarnReport(@Query("label") String label, @Query("date") String date);

    /**
     * Takes no parameters and returns ReportTabBean data.
     */
    @GET("/api/commission/label")
    Observable<BaseResponse<com.valmetec.module_my.module.ReportTabBean.DataBean>> requestAccountLabel();

    /**
     * label is the only parameter; a null label is not sent at all.
     */
    @GET("/api/commission/lists")
    Observable<BaseResponse<com.valmetec.module_my.module.AccountBean.DataBean>> requestAccountIncome(@Query("label") String label);

    /**
     * status is a string, so a null status is omitted, while page and limit are always sent.
     */
    @GET("/api/withdraw/lists")
    Observable<BaseResponse<com.valmetec.module_my.module.OutRecordBean.DataBean>> requestWithdrawList(@Query("page") int page, @Query("limit") int limit, @Query("status") String status);

    /**
     * money is a float and is sent in its string form, so 100f goes out as 100.0 and 12.5f as
     * 12.5.
     */
    @FormUrlEncoded
    @POST("/api/withdraw/apply")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> goDrawMoney(@Field("money") float money);

    /**
     * Seven string fields make up one form; the two id card images are sent as strings, not as
     * uploaded files.
     */
    @FormUrlEncoded
    @POST("/api/withdraw/bindBank")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> goBindBankOut(@Field("truename") String truename, @Field("mobile") String mobile, @Field("bank_mobile") String bank_mobile, @Field("bankcardnum") String bankcardnum, @Field("id_card") String id_card, @Field("id_card_front") String id_card_front, @Field("id_card_back") String id_card_back);

    // 会务、课程、讲师、主办方服务

    @GET("/api/conference/my_order")
    Observable<BaseResponse<com.valmetec.common.bean.MyMemberBean.DataBean>> requestMyConference(@Query("token") String token, @Query("sort") String sort, @Query("order") String order,
                                                                                 @Query("page") int page, @Query("limit") int limit, @Query("status") int status, @Query("is_offline") int isOffline);

    /**
     * Answers with a list of BaseBean as data, unlike most calls here, which carry a single
     * DataBean.
     */
    @FormUrlEncoded
    @POST("/api/conference/order_cancel")
    Observable<BaseResponse<java.util.List<com.valmetec.common.bean.BaseBean>>> requestMyConferenceCancel(@Field("token") String token, @Field("id") int id);

    /**
     * Fetches one ticket by id, with the token alongside.
     */
    @GET("/api/conference/order_detail")
    Observable<BaseResponse<com.valmetec.module_my.module.MyMemberTicketBean.DataBean>> requestMemberMyDetail(@Query("token") String token, @Query("id") int id);

    /**
     * Resolves a charge_off_code into MemberCodeBean data; the code goes in the query string.
     */
    @GET("/api/conference/charge_off_info")
    Observable<BaseResponse<com.valmetec.module_my.module.MemberCodeBean.DataBean>> requestCheckCode(@Query("charge_off_code") String code, @Query("token") String token);

    /**
     * Sends no type field; requestCodeSubmit1 posts to the same path with type added, so the two
     * differ only in that field.
     */
    @FormUrlEncoded
    @POST("/api/conference/charge_off")
    Observable<BaseResponse<java.util.List<com.valmetec.common.bean.BaseBean.DataBean>>> requestCodeSubmit(@Field("buyer_id") int buyerId, @Field("charge_off_code") String code, @Field("token") String token);

    /** type 2: the buyer checks in to an online conference by himself. */
    @FormUrlEncoded
    @POST("/api/conference/charge_off")
    Observable<BaseResponse<java.util.List<com.valmetec.common.bean.BaseBean.DataBean>>> requestCodeSubmit1(@Field("buyer_id") int buyerId, @Field("charge_off_code") String code, @Field("type") int type, @Field("token") String token);

    /**
     * Feeds MemberZhuListAdapter; sort and order set the ordering, filter and op narrow the list,
     * and each is dropped when null.
     */
    @GET("/api/conference/sponsor_list")
    Observable<BaseResponse<com.valmetec.module_my.module.MemberZhuListBean.DataBean>> requestSponsorConferenceList(@Query("token") String token, @Query("sort") String sort, @Query("order") String order,
                                                                                               @Query("page") int page, @Query("limit") int limit, @Query("filter") String filter, @Query("op") String op);

    /**
     * date is a string passed through unchanged, and the rows feed MyCourseTimeAdapter.
     */
    @GET("/api/conference/schedule")
    Observable<BaseResponse<com.valmetec.module_my.module.MycourseTimeBean.DataBean>> requestCourseSchedule(@Query("token") String token, @Query("page") int page, @Query("limit") int limit, @Query("date") String date);

    /**
     * Uses pagesize rather than limit for the page length, and returns the course list directly as
     * data.
     */
    @GET("/api/course/my")
    Observable<BaseResponse<java.util.List<com.valmetec.module_my.module.MyCourseBean.DataBean>>> requestMyCourse(@Query("user_id") int userId, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * Mirrors requestGoodsComment with course_id in place of order_id; score and stars are strings
     * here too.
     */
    @FormUrlEncoded
    @POST("/api/course/comment")
    Observable<BaseResponse<com.valmetec.module_my.module.MyEvaluationBean.DataBean>> requestCoursePing(@Field("course_id") int courseId, @Field("user_id") int userId, @Field("content") String content,
                                                                                   @Field("score") String score, @Field("star1") String star1, @Field("star2") String star2, @Field("star3") String star3);

    /**
     * Reads the study time for user_id as StudyTimeBean data.
     */
    @GET("/api/course/study_time")
    Observable<BaseResponse<com.valmetec.module_my.module.StudyTimeBean.DataBean>> requestMyStudyTime(@Query("user_id") int userId);

    /**
     * images[] sends one repeated field per list entry, so two images give two images[] pairs in
     * the form; a null list sends none.
     */
    @FormUrlEncoded
    @POST("/api/lecturer/apply")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestApplyTeacherSubmit(@Field("token") String token, @Field("name") String name, @Field("mobile") String mobile,
                                                                                   @Field("qq") String qq, @Field("avatar") String avatar, @Field("wechat_qrcode") String qrcode,
                                                                                   @Field("description") String description, @Field("video") String video, @Field("images[]") java.util.List<String> images);

    /**
     * type[] works like images[] in the lecturer application: each list entry becomes its own
     * field.
     */
    @FormUrlEncoded
    @POST("/api/sponsor/apply")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestZhuApply(@Field("description") String description, @Field("contact") String contact, @Field("mobile") String mobile,
                                                                         @Field("avatar") String avatar, @Field("token") String token, @Field("type[]") java.util.List<String> type);

    /**
     * Sends only the token and returns ZhuDetailBean data.
     */
    @GET("/api/sponsor/detail")
    Observable<BaseResponse<com.valmetec.module_my.module.ZhuDetailBean.DataBean>> requestZhuDetail(@Query("token") String token);

    /**
     * Shares its path with requestCertificationPersonal; the two differ in the type value the
     * caller passes and in company versus personal fields.
     */
    @FormUrlEncoded
    @POST("/api/userauth/certification")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestCertificationCompany(@Field("token") String token, @Field("type") String type, @Field("company_name") String companyName,
                                                                                     @Field("company_code") String companyCode, @Field("legal_name") String legalName,
                                                                                     @Field("business_license") String licence);

    /**
     * Same endpoint as the company variant, sending only truename and id_card beside token and
     * type.
     */
    @FormUrlEncoded
    @POST("/api/userauth/certification")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestCertificationPersonal(@Field("token") String token, @Field("type") String type, @Field("truename") String truename,
                                                                                      @Field("id_card") String idCard);

    /** withUser 1: each checker carries its user (avatar, truename). */
    @GET("/api/sponsor/checker_list")
    Observable<BaseResponse<java.util.List<com.valmetec.module_my.module.CheckManBean.DataBean>>> requestCheckManList(@Query("filter") String filter, @Query("op") String op, @Query("with_user") int withUser,
                                                                                      @Query("page") int page, @Query("limit") int limit);

    /** userId: the searching user, left out of the results. */
    @GET("/api/sponsor/user_search")
    Observable<BaseResponse<com.valmetec.module_my.module.CheckManSearchBean.DataBean>> requestCheckManSearchList(@Query("filter") String filter, @Query("op") String op, @Query("user_id") int userId,
                                                                                             @Query("page") int page, @Query("limit") int limit);

    /**
     * status and address_id are ints and are always sent, so a caller without an address still has
     * to pass some number.
     */
    @FormUrlEncoded
    @POST("/api/sponsor/checker_add")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestCheckManAdd(@Field("token") String token, @Field("user_id") int userId, @Field("status") int status, @Field("address_id") int addressId);

    /**
     * Edits by the checker's id rather than user_id; status and address_id behave as in
     * requestCheckManAdd.
     */
    @FormUrlEncoded
    @POST("/api/sponsor/checker_edit")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestCheckManEdit(@Field("token") String token, @Field("id") int id, @Field("status") int status, @Field("address_id") int addressId);

    /**
     * Deletes by the checker's id, with the token.
     */
    @FormUrlEncoded
    @POST("/api/sponsor/checker_del")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestCheckManDel(@Field("token") String token, @Field("id") int id);

    /**
     * Returns the list of addresses directly as the response data.
     */
    @GET("/api/sponsor/address_list")
    Observable<BaseResponse<java.util.List<com.valmetec.module_my.module.CheckAddressBean.DataBean>>> requestCheckAddressList(@Query("token") String token);

    /**
     * Posts one address string and answers with a single CheckAddressBean.
     */
    @FormUrlEncoded
    @POST("/api/sponsor/address_add")
    Observable<BaseResponse<com.valmetec.module_my.module.CheckAddressBean.DataBean>> requestCheckAddressAdd(@Field("token") String token, @Field("address") String address);

    /**
     * Takes no parameters and returns the school types as a list.
     */
    @GET("/api/businessschool/type")
    Observable<BaseResponse<java.util.List<com.valmetec.module_my.module.SchoolTypeBean.DataBean>>> requestSchoolType();

    /**
     * Only type_id and page are sent; no page length goes with the request.
     */
    @GET("/api/businessschool/lists")
    Observable<BaseResponse<com.valmetec.module_my.module.SchoolListBean.DataBean>> requestSchoolList(@Query("type_id") int typeId, @Query("page") int page);

    /**
     * channel_id and content_id together select one article.
     */
    @GET("/api/businessschool/detail")
    Observable<BaseResponse<com.valmetec.module_my.module.SchoolDetailBean.DataBean>> getSchoolDetail(@Query("channel_id") int channelId, @Query("content_id") int contentId);

}
