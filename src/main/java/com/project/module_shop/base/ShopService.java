/*
 * Declares the shop module's HTTP endpoints as Retrofit methods. Each returns an RxJava Observable
 * that emits the server's BaseResponse wrapper around a typed data bean. GET methods send their
 * arguments as query parameters, and the form-encoded POST methods send them as form fields, so
 * the annotation names rather than the Java parameter names are what the server receives. The
 * calls cover goods listing and detail, order submission and freight, certificate-service orders,
 * phone area codes, gift bags, and ticket purchase, listing, sharing and review. As usual with
 * Retrofit's Rx adapter, nothing is sent until the returned Observable is subscribed.
 */
package com.project.module_shop.base;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodTypeBean;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.bean.ShopMainBean;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.bean.TicketShareBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Goods order and freight calls pass goods_spec_id as a String, while the gift-bag order sends it
 * as an int, so callers build different argument types for the two flows. The certificate order
 * sends the applicant's name, sex, id type, id number and image reference together with the
 * address and user ids. Its detail and accept calls both take the resulting order id plus the user
 * id. getGoodList pages by category, page and page size, while getTicketList takes only a page.
 * getApplyStateChange needs both the generated-roll id and the apply id along with the new status
 * string.
 */
public interface ShopService {
    //商品列表
    @GET("/api/litestoregoods/lists")
    Observable<BaseResponse<ShopMainBean.DataBean>>getGoodList(@Query("category_id")int category_id, @Query("page")int page, @Query("pagesize")int pagesize);
    //商品详情
    @GET("/api/litestoregoods/detail")
    Observable<BaseResponse<GoodDetailBean.DataBean>> getGoodDetail(@Query("goods_id") int goods_id);
    //证件类型
    @GET("/api/pay/certificateType")
    Observable<BaseResponse<List<CertficateTypeBean.DataBean>>>certificateType();
    //获取商品所有类型
    @GET("/api/litestoregoods/category")
    Observable<BaseResponse<List<GoodTypeBean.DataBean>>>getGoodType();
    //提交商品订单信息
    @FormUrlEncoded
    @POST("/api/litestoregoods/submit")
    Observable<BaseResponse<GoodsOrderBean.DataBean>>getGoodsOrder(@Field("goods_spec_id")String goods_spec_id, @Field("address_id")int address_id, @Field("user_id")int user_id);
    //运费
    @FormUrlEncoded
    @POST("/api/litestoregoods/freight")
    Observable<BaseResponse<FreightBean.DataBean>>getGoodFreight(@Field("goods_spec_id")String goods_spec_id, @Field("region_id")String region_id);
    //首次先留城服务
    @FormUrlEncoded
    @POST("/api/litestoregoods/submitCertOrder")
    Observable<BaseResponse<GoodsOrderBean.DataBean>>getGoodCertOrder(@Field("address_id")int address_id, @Field("user_id")int user_id, @Field("goods_spec_id")String goods_spec_id,@Field("applier")String applier,@Field("sex")String sex
            ,@Field("id_type")String id_type,@Field("id_num")String id_num,@Field("id_img")String id_img);

    //首次先留城服务订单详情
    @GET("/api/litestoregoods/order_detail")
    Observable<BaseResponse<GoodsOrderDetailBean.DataBean>>getCertOrderDetail(@Query("order_id")int order_id,@Query("user_id")int user_id);
    //首次先留城服务兑换
    @GET("/api/litestoregoods/order_accept")
    Observable<BaseResponse<BaseBean.DataBean>>requestGoodsOrderAcceptCert(@Query("order_id")int order_id, @Query("user_id")int user_id);
    //首次先留城服务商品详情
    @GET("/api/litestoregoods/cert")
    Observable<BaseResponse<GoodDetailBean.DataBean>>getGoodsCert();
    //获取手机的区号
    @GET("/api/user/telCode")
    Observable<BaseResponse<CityPhoneBean.DataBean>> selectCityPhone();

    //购买礼包详情
    @GET("/api/Giftbag/detail")
    Observable<BaseResponse<GoodsGiftBagBean.DataBean>> getGiftBagDetail(@Query("id") int id);
    //提交礼包订单信息
    @FormUrlEncoded
    @POST("/api/giftbag/orderplace")
    Observable<BaseResponse<GoodsGiftBagOrderBean.DataBean>>getGiftBagOrder(@Field("giftbag_id")int giftbag_id,@Field("address_id")int address_id,@Field("goods_spec_id")int goods_spec_id);
    //提交票卷购买信息
    @FormUrlEncoded
    @POST("/api/giftbagroll/orderplace")
    Observable<BaseResponse<TicketBuyBean.DataBean>>getTicketBuy(@Field("giftbag_roll_id")int giftbag_roll_id,@Field("quantity")int quantity);
    //票卷列表接口
    @GET("/api/giftbagroll/applyList")
    Observable<BaseResponse<TicketListBean.DataBean>>getTicketList(@Query("page")int page);

    //票卷分享
    @GET("/api/giftbagroll/share")
    Observable<BaseResponse<TicketShareBean.DataBean>> getTicketShareData();
    //修改申请状态
    @FormUrlEncoded
    @POST("/api/giftbagroll/reviewed")
    Observable<BaseResponse<BaseBean.DataBean>> getApplyStateChange(@Field("giftbag_roll_generate_id")int giftbag_roll_generate_id, @Field("giftbag_roll_apply_id")int giftbag_roll_apply_id, @Field("apply_status")String apply_status);

}
