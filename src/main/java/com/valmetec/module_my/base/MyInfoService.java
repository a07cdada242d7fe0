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

    // 订单、收益、账户
    @GET("/api/litestoregoods/order_list")
    Observable<BaseResponse<com.valmetec.module_my.module.MyOrderBean.DataBean>> requestGoodsOrder(@Query("user_id") int user_id, @Query("order_status") String order_status, @Query("page") int page, @Query("pagesize") int pagesize, @Query("order_type") String order_type);

    @GET("/api/litestoregoods/order_list")
    Observable<BaseResponse<com.valmetec.module_my.module.MyOrderBean.DataBean>> requestGoodsOrder(@Query("user_id") int user_id, @Query("order_status") String order_status, @Query("page") int page, @Query("pagesize") int pagesize, @Query("order_type") String order_type, @Query("is_settlement") int is_settlement);

    @GET("/api/litestoregoods/order_detail")
    Observable<BaseResponse<com.valmetec.common.bean.GoodsOrderDetailBean.DataBean>> requestGoodsOrderDetail(@Query("order_id") int order_id, @Query("user_id") int user_id);

    @GET("/api/litestoregoods/order_accept")
    Observable<BaseResponse<com.valmetec.module_my.module.GoodsOrderCancelBean.DataBean>> requestGoodsOrderAccept(@Query("order_id") int order_id, @Query("user_id") int user_id);

    @FormUrlEncoded
    @POST("/api/litestoregoods/order_cancel")
    Observable<BaseResponse<com.valmetec.module_my.module.GoodsOrderCancelBean.DataBean>> requestGoodsOrderCancel(@Field("order_id") int order_id, @Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("/api/giftbag/order_cancel")
    Observable<BaseResponse<com.valmetec.module_my.module.GoodsOrderCancelBean.DataBean>> requestGiftBagOrderCancel(@Field("order_sn") String order_sn);

    @FormUrlEncoded
    @POST("/api/litestoregoods/order_delete")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> requestGoodsOrderDelete(@Field("order_id") int order_id, @Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("/api/litestoregoods/comment")
    Observable<BaseResponse<com.valmetec.module_my.module.MyEvaluationBean.DataBean>> requestGoodsComment(@Field("order_id") int order_id, @Field("user_id") int user_id, @Field("content") String content, @Field("score") String score, @Field("star1") String star1, @Field("star2") String star2, @Field("star3") String star3);

    @GET("/api/litestoregoods/refund_type")
    Observable<BaseResponse<com.valmetec.module_my.module.RefundTypeBean.DataBean>> requestRefundType();

    @FormUrlEncoded
    @POST("/api/litestoregoods/refund_submit")
    Observable<BaseResponse<com.valmetec.module_my.module.RefundSubmitBean.DataBean>> requestRefundSubmit(@Field("order_id") int order_id, @Field("user_id") int user_id, @Field("type") String type, @Field("reason") String reason, @Field("refund_sum") String refund_sum, @Field("remark") String remark, @Field("image1") String image1, @Field("image2") String image2, @Field("image3") String image3);

    @GET("/api/litestoregoods/refund_detail")
    Observable<BaseResponse<com.valmetec.module_my.module.RefundDetailBean.DataBean>> requestRefundDetail(@Query("order_id") int order_id, @Query("user_id") int user_id);

    @FormUrlEncoded
    @POST("/api/litestoregoods/refund_cancel")
    Observable<BaseResponse<com.valmetec.module_my.module.RefundSubmitBean.DataBean>> requestRefundCancel(@Field("order_id") int order_id, @Field("user_id") int user_id, @Field("status") String status);

    @FormUrlEncoded
    @POST("/api/litestoregoods/refund_express")
    Observable<BaseResponse<com.valmetec.module_my.module.RefundSubmitBean.DataBean>> requestRefundExpress(@Field("order_id") int order_id, @Field("user_id") int user_id, @Field("express_company") String express_company, @Field("express_no") String express_no);

    @GET("/api/litestoregoods/express_company")
    Observable<BaseResponse<java.util.List<com.valmetec.common.bean.DeliveryCompanyBean.DataBean>>> requestDeliveryCompany();

    @GET("/api/commission/report")
    Observable<BaseResponse<com.valmetec.module_my.module.ReportBean.DataBean>> requestEarnReport(@Query("label") String label, @Query("date") String date);

    @GET("/api/commission/label")
    Observable<BaseResponse<com.valmetec.module_my.module.ReportTabBean.DataBean>> requestAccountLabel();

    @GET("/api/commission/lists")
    Observable<BaseResponse<com.valmetec.module_my.module.AccountBean.DataBean>> requestAccountIncome(@Query("label") String label);

    @GET("/api/withdraw/lists")
    Observable<BaseResponse<com.valmetec.module_my.module.OutRecordBean.DataBean>> requestWithdrawList(@Query("page") int page, @Query("limit") int limit, @Query("status") String status);

    @FormUrlEncoded
    @POST("/api/withdraw/apply")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> goDrawMoney(@Field("money") float money);

    @FormUrlEncoded
    @POST("/api/withdraw/bindBank")
    Observable<BaseResponse<com.valmetec.common.bean.BaseBean.DataBean>> goBindBankOut(@Field("truename") String truename, @Field("mobile") String mobile, @Field("bank_mobile") String bank_mobile, @Field("bankcardnum") String bankcardnum, @Field("id_card") String id_card, @Field("id_card_front") String id_card_front, @Field("id_card_back") String id_card_back);

    // 会务、课程、讲师、主办方服务

}
