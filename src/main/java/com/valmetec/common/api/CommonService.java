/*
 * Declares the Retrofit interface for the common endpoints: each method maps one CommonApi path to
 * an HTTP call and returns an RxJava Observable that emits the parsed BaseResponse wrapper. GET
 * methods send their arguments as URL query parameters, while the @FormUrlEncoded POST methods
 * send them as form fields, and the two upload methods send multipart bodies with a client:ad
 * header. Retrofit generates the implementation, and with an RxJava call adapter the request runs
 * when the Observable is subscribed. Payment flows span several calls, such as requesting a
 * verification code, submitting an order and confirming it with that code, but the interface
 * itself enforces no order.
 */
package com.valmetec.common.api;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.ImageLoadBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.PayTransportBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.bean.WeChatCodeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CommonService {

    // 首页模块数据请求
    @GET(CommonApi.MAIN_BANNER)
    Observable<BaseResponse<List<BannerBean.DataBean>>> getBannerData(@Query("label") String label);

    // 图片上传
    @Headers("client:ad")
    @Multipart
    @POST(CommonApi.IMAGE_UPLOAD)
    Observable<BaseResponse<ImageLoadBean.DataBean>> getImageUpload(@Part MultipartBody.Part file);

    // 视频上传
    @Headers("client:ad")
    @Multipart
    @POST(CommonApi.IMAGE_UPLOAD)
    Observable<BaseResponse<ImageLoadBean.DataBean>> getVideoUpload(@Part("description") RequestBody description,
                                                                      @Part MultipartBody.Part file);

    // 说说列表
    @GET(CommonApi.mood_list)
    Observable<BaseResponse<MoodListBean.DataBean>> getMoodList(@Query("sort") String sort,
                                                         @Query("order") String order,
                                                         @Query("page") int page,
                                                         @Query("limit") int limit,
                                                         @Query("goods_id") int goodsId);

    @FormUrlEncoded
    @POST(CommonApi.program_san_code)
    Observable<BaseResponse<WeChatCodeBean.DataBean>> requestWeChatCode(@Field("applet_path") String appletPath);

    //小程序 请求 论坛 会议 列表数据
    @GET(CommonApi.member_pu_list)
    Observable<BaseResponse<MemberListBean.DataBean>> requestMemberPuList(@Query("sort") String sort,
                                                         @Query("order") String order,
                                                         @Query("page") int page,
                                                         @Query("limit") int limit,
                                                         @Query("filter") String filter,
                                                         @Query("op") String op);

    // 支付方式
    @GET(CommonApi.pay_order_type)
    Observable<BaseResponse<PayOrderWayBean.DataBean>> getPayType();


    // 获取验证码
    @FormUrlEncoded
    @POST(CommonApi.pay_get_phone_code)
    Observable<BaseResponse<List<BaseBean.DataBean>>> getPhoneCode(@Field("mobile") String mobile,
                                                                   @Field("country_code") String code);

    // 绑定手机号
    @FormUrlEncoded
    @POST(CommonApi.pay_bind_phone)
    Observable<BaseResponse<BaseBean.DataBean>> goPayBindPhone(@Field("mobile") String mobile,
                                                                   @Field("verification_code") String code);

    // 查询订单支付状态
    @FormUrlEncoded
    @POST(CommonApi.pay_order_pay_state)
    Observable<BaseResponse<PayOrderStateBean.DataBean>> goPayOrderPayState(@Field("order_sn") String orderSn);

    // 提交支付订单
    @FormUrlEncoded
    @POST(CommonApi.pay_order_request)
    Observable<BaseResponse<PayOrderBean.DataBean>> goPayOrderRequest(@Field("order_sn") String orderSn,
                                                                                                   @Field("amount") String amount,
                                                                                                   @Field("pay_method") String payMethod,
                                                                                                   @Field("product_type") String productType,
                                                                                                       @Field("card_id") String cardId);



    // 确认支付
    @FormUrlEncoded
    @POST(CommonApi.pay_order_confirm)
    Observable<BaseResponse<PayOrderStateBean.DataBean>> goPayOrderConfirm(@Field("order_sn") String orderSn,
                                                                           @Field("verification_code") String sms_code);

    // 物流
    @FormUrlEncoded
    @POST(CommonApi.pay_order_transport)
    Observable<BaseResponse<PayTransportBean.DataBeanX>> requestOrderTransport(
            @Field("user_id") int id, @Field("order_id") int orderId);

    // 查询第三方支付情况
    @GET(CommonApi.pay_order_wxinfor)
    Observable<BaseResponse<WXPayInForBean.DataBean>> requestPayInFor();

    // 实名认证
    @FormUrlEncoded
    @POST(CommonApi.pay_real_name_cert)
    Observable<BaseResponse<List<BaseBean.DataBean>>> goPayRealCert(@Field("name") String real_name,
                                                      @Field("identity_type") String identity_type,
                                                      @Field("identity_num") String real_card,
                                                      @Field("mobile") String phone_number,
                                                      @Field("verification_code") String code);

    // 绑定银行卡
    @FormUrlEncoded
    @POST(CommonApi.pay_bind_bank_one)
    Observable<BaseResponse<List<BaseBean.DataBean>>> gobindBankOne(@Field("card_type") int cardType,
                                                                  @Field("card_no") String cardNo,
                                                                  @Field("card_date") String cardDate,
                                                                  @Field("cvv") String cvv);

    // 绑定银行卡
    @FormUrlEncoded
    @POST(CommonApi.pay_bind_bank_two)
    Observable<BaseResponse<List<BaseBean.DataBean>>> gobindBankTwo(@Field("card_no") String card_no,
                                                                      @Field("verification_code") String code);

    // 删除银行卡
    @FormUrlEncoded
    @POST(CommonApi.pay_bind_bank_del)
    Observable<BaseResponse<List<BaseBean.DataBean>>> goUnbindBank(@Field("card_no") String card_no);
}
