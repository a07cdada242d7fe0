/*
 * Declares the home module's HTTP calls for Retrofit. Each method returns an RxJava Observable of
 * BaseResponse wrapping its data bean, and Retrofit sends the request only once the Observable is
 * subscribed. GET calls put their arguments in the query string, and POST calls send them as
 * form-encoded fields. int arguments are always sent.
 */
package com.valmetec.module_home.base;

import com.valmetec.common.api.CommonApi;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.HomeBean;
import com.valmetec.module_home.module.bean.NoticeDetailBean;
import com.valmetec.module_home.module.bean.NoticeListBean;
import com.valmetec.module_home.module.bean.TeacherDetailBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.module.bean.UpdateBagBean;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeService {

    // 首页模块
    @GET(CommonApi.MAIN_MODEL)
    Observable<BaseResponse<List<HomeBean.DataBeanX>>> getHomeModel();

    // 课程详情（含章节与本人学习时长）
    @GET("/api/course/detail")
    Observable<BaseResponse<CourseDetailBean.DataBean>> getCourseDetail(@Query("course_id") int courseId,
                                                                        @Query("user_id") int userId);

    // 上传学习时长
    @FormUrlEncoded
    @POST("/api/course/studyTime")
    Observable<BaseResponse<List<BaseBean.DataBean>>> updateStudyTime(@Field("user_id") int userId,
                                                                      @Field("course_id") int courseId,
                                                                      @Field("study_length") int studyLength,
                                                                      @Field("lesson_id") int lessonId);

    // 添加课程
    @FormUrlEncoded
    @POST("/api/course/add")
    Observable<BaseResponse<CourseAddBean.DataBean>> addCourse(@Field("user_id") int userId,
                                                               @Field("course_id") int courseId);

    // 课程列表：关键字（可空）、分类（0 全部）、分页
    @GET("/api/course/lists")
    Observable<BaseResponse<CourseListBean.DataBean>> getCourseList(@Query("keyword") String keyword,
                                                                    @Query("type") int type,
                                                                    @Query("page") int page,
                                                                    @Query("limit") int limit);

    // 讲师列表（filter/op 为 JSON）
    @GET("/api/lecture/list")
    Observable<BaseResponse<TeacherListBean.DataBean>> getTeacherList(@Query("sort") String sort,
                                                                      @Query("order") String order,
                                                                      @Query("page") int page,
                                                                      @Query("limit") int limit,
                                                                      @Query("filter") String filter,
                                                                      @Query("op") String op);

    // 讲师详情
    @GET("/api/lecture/detail")
    Observable<BaseResponse<TeacherDetailBean.DataBean>> getTeacherDetail(@Query("id") int id);

    // 升级会员礼包列表
    @GET("/api/giftbag/list")
    Observable<BaseResponse<UpdateBagBean.DataBean>> getUpdateBagList(@Query("sort") String sort,
                                                                      @Query("order") String order,
                                                                      @Query("page") int page,
                                                                      @Query("limit") int limit);

    // 公告列表
    @GET("/api/notice/list")
    Observable<BaseResponse<NoticeListBean.DataBean>> getNoticeList(@Query("page") int page,
                                                                    @Query("limit") int limit);

    // 公告详情
    @GET("/api/notice/detail")
    Observable<BaseResponse<NoticeDetailBean.DataBean>> getNoticeDetail(@Query("id") int id);
}
