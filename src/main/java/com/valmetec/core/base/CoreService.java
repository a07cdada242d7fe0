/*
 * Retrofit interface for the login screens. Each method returns an Observable of BaseResponse
 * wrapping the reply data, which BindPhonePresenter and ApplyNumPresenter subscribe to.
 * sendPhoneCode posts form fields, phoneLogin and checkInviteCode post a prebuilt RequestBody, and
 * selectCityPhone is a GET whose path comes from CommonApi.
 */
package com.valmetec.core.base;

import com.valmetec.common.api.CommonApi;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CoreService {

    // 发送登录验证码
    @FormUrlEncoded
    @POST("/api/user/sendSms")
    Observable<BaseResponse<List<BaseBean>>> sendPhoneCode(@Field("mobile") String mobile,
                                                           @Field("country_code") String countryCode);

    // 手机号登录
    @POST("/api/user/mobilelogin")
    Observable<BaseResponse<LoginInfoBean.DataBean>> phoneLogin(@Body RequestBody body);

    // 校验邀请码
    @POST("/api/user/checkInviteCode")
    Observable<BaseResponse<List<BaseBean>>> checkInviteCode(@Body RequestBody body);

    // 手机号码区号
    @GET(CommonApi.SELECT_CITY_PHONE)
    Observable<BaseResponse<CityPhoneBean.DataBean>> selectCityPhone();
}
