/*
 * Declares the conference HTTP calls as Retrofit methods returning RxJava Observables of
 * BaseResponse-wrapped data: city by coordinates, conference types, a sorted, filtered and paged
 * list, one conference's detail, registration, and creation of a conference. Requests go out only
 * when an Observable is subscribed, so threads and error handling are left to the subscriber.
 */
package com.valmetec.module_member.base;

import com.valmetec.common.api.CommonApi;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths begin with "/", so Retrofit resolves them from the host root and drops any path in the
 * base URL. The list path comes from CommonApi.member_pu_list, which must be a compile-time
 * constant to appear in the annotation. Registration is sent form-encoded with conference_id as a
 * field, while creation sends a RequestBody the caller builds whole.
 */
public interface MemberService {

    // 定位城市
    @GET("/api/conference/location")
    Observable<BaseResponse<LocationBean.DataBean>> requestLocation(@Query("lat") double lat, @Query("lng") double lng);

    // 会务类型
    @GET("/api/conference/classList")
    Observable<BaseResponse<List<MemberTypeBean.DataBean>>> requestMemberType();

    // 会务列表
    @GET(CommonApi.member_pu_list)
    Observable<BaseResponse<MemberListBean.DataBean>> requestMemberList(@Query("sort") String sort,
                                                                       @Query("order") String order,
                                                                       @Query("page") int page,
                                                                       @Query("limit") int limit,
                                                                       @Query("filter") String filter,
                                                                       @Query("op") String op,
                                                                       @Query("range_time_state") int rangeTimeState,
                                                                       @Query("start_time") String startTime,
                                                                       @Query("end_time") String endTime);

    // 会务详情
    @GET("/api/conference/detail")
    Observable<BaseResponse<MemberDetailBean.DataBean>> requestMemberDetail(@Query("id") int id);

    // 报名
    @FormUrlEncoded
    @POST("/api/conference/apply")
    Observable<BaseResponse<MemberApplyBean.DataBean>> requestMemberApply(@Field("conference_id") int conferenceId);

    // 发起会务
    @POST("/api/conference/add")
    Observable<BaseResponse<List<BaseBean.DataBean>>> requestMemberSubmit(@Body RequestBody body);
}
