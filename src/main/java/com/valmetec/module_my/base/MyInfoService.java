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

    @FormUrlEncoded
    @POST("/api/user/logout")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestLogout(@Field("token") String token);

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

    @GET("/api/address/lists")
    Observable<BaseResponse<com.valmetec.common.bean.AddressListBean.DataBean>> requestAddressList(@Query("filter") String filter, @Query("op") String op,
                                                                                                   @Query("page") int page, @Query("limit") int limit,
                                                                                                   @Query("token") String token);

    @FormUrlEncoded
    @POST("/api/address/add")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestAddressAdd(@Field("name") String name, @Field("phone") String phone,
                                                                                           @Field("province_id") int provinceId, @Field("city_id") int cityId,
                                                                                           @Field("region_id") int regionId, @Field("isdefault") String isDefault,
                                                                                           @Field("detail") String detail, @Field("token") String token);

    @FormUrlEncoded
    @POST("/api/address/edit")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestAddressEdit(@Field("address_id") int addressId, @Field("name") String name,
                                                                                            @Field("phone") String phone, @Field("province_id") int provinceId,
                                                                                            @Field("city_id") int cityId, @Field("region_id") int regionId,
                                                                                            @Field("isdefault") String isDefault, @Field("detail") String detail);

    @FormUrlEncoded
    @POST("/api/address/delete")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestAddressDel(@Field("address_id") int addressId);

    @GET("/api/user/team_group")
    Observable<BaseResponse<java.util.List<com.valmetec.module_my.module.TeamGroupBean.DataBean>>> requestTeamGroup();

    @GET("/api/user/team")
    Observable<BaseResponse<com.valmetec.module_my.module.TeamFenBean.DataBeanX>> requestTeamFans(@Query("group_id") int groupId, @Query("page") int page,
                                                                                                   @Query("limit") int limit, @Query("token") String token);

    @GET("/api/spouse/qrcode")
    Observable<BaseResponse<com.valmetec.module_my.module.MyWifeBean.DataBean>> requestWifeCode(@Query("user_id") int userId);

    @GET("/api/spouse/code_detail")
    Observable<BaseResponse<com.valmetec.module_my.module.MyWifeCodeBean.DataBean>> requestWifeCodeDetail(@Query("invite_code") String inviteCode);

    @FormUrlEncoded
    @POST("/api/spouse/bind")
    Observable<BaseResponse<com.valmetec.module_my.module.MyWifeBean.DataBean>> requestWifeAddCode(@Field("user_id") int userId, @Field("invite_code") String inviteCode);

    // 订单、收益、账户

    // 会务、课程、讲师、主办方服务

}
