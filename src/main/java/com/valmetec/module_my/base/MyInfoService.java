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

    // 会务、课程、讲师、主办方服务

}
