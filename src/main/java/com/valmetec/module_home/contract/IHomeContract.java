/*
 * Pairs each home screen's abstract presenter with its view interface. Each presenter is tied to
 * its view through BasePresenter's type argument, takes request calls from its screen and hands
 * results back through the matching view method. Classes and interfaces nested in an interface are
 * implicitly public and static, so they are referenced as IHomeContract.X.
 */
package com.valmetec.module_home.contract;

import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.HomeBean;
import com.valmetec.module_home.module.bean.NoticeDetailBean;
import com.valmetec.module_home.module.bean.NoticeListBean;
import com.valmetec.module_home.module.bean.TeacherDetailBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.module.bean.UpdateBagBean;
import com.valmetec.module_home.view.activity.CourseDetailActivity;
import com.valmetec.module_home.view.activity.NoticeDetailActivity;
import com.valmetec.module_home.view.activity.SearchActivity;
import com.valmetec.module_home.view.activity.TeacherDetailActivity;
import com.valmetec.module_home.view.activity.UpdateBagActivity;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

import java.util.List;

/**
 * Presenter and View pairs for the home screens.
 */
public interface IHomeContract {
    /**
     * Home tab: banner and modules.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * Results come back through refreshBannerData.
         */
        public abstract void requestBanner();

        /**
         * Results come back through refreshHomeData.
         */
        public abstract void requestHomeData();
    }

    /**
     * Inside IHomeContract, View means this nested interface, not android.view.View.
     */
    interface View extends IBaseView {
        void refreshHomeData(List<HomeBean.DataBeanX> list);

        void refreshBannerData(List<BannerBean.DataBean> list);
    }

    abstract class CourseDetailPresenter extends BasePresenter<CourseDetailView> {
        public abstract void requestCourseDetailData(int courseId, int userId);

        /**
         * No view method receives the result of this upload.
         */
        public abstract void requestUpdateStudyTime(int userId, int courseId, int studyLength, int lessonId);

        /**
         * The result comes back through getCourseAdd.
         */
        public abstract void requestCourseAdd(int userId, int courseId);
    }

    /**
     * getCourseDetailData and getCourseAdd are result callbacks, despite their get prefix.
     */
    interface CourseDetailView extends IBaseView {
        void getCourseDetailData(CourseDetailBean.DataBean dataBean);

        void getCourseAdd(CourseAddBean.DataBean dataBean);

        /**
         * Each getThis returns a concrete activity type, so only that activity or one of its
         * subclasses can implement the view.
         */
        CourseDetailActivity getThis();
    }

    abstract class SearchPresenter extends BasePresenter<SearchView> {
        /**
         * filter and op are strings passed on as given; member results go to memberList and
         * teacher results to refreshTeacherList.
         */
        public abstract void requestMemberSearchData(String filter, String op);

        /**
         * Results come back through getCourseListData.
         */
        public abstract void requestCourseSearchData(String keyword);

        public abstract void requestTeacherSearchData(String filter, String op);
    }

    interface SearchView extends IBaseView {
        void memberList(MemberListBean.DataBean bean);

        void refreshTeacherList(TeacherListBean.DataBean bean);

        void getCourseListData(CourseListBean.DataBean bean);

        SearchActivity getThis();
    }

    abstract class TeacherDetailPresenter extends BasePresenter<TeacherDetailView> {
        /**
         * The teacher comes back through refreshTeacherDetail.
         */
        public abstract void requestTeacherDetailData(int teacherId);
    }

    interface TeacherDetailView extends IBaseView {
        void refreshTeacherDetail(TeacherDetailBean.DataBean dataBean);

        TeacherDetailActivity getThis();
    }

    abstract class UpdateBagPresenter extends BasePresenter<UpdateBagView> {
        public abstract void requestBanner();

        /**
         * The page of bags comes back through getUpdateBagList, and banners requested by
         * requestBanner come back through refreshBannerData.
         */
        public abstract void getUpdateBagData(String sort, String order, int page, int limit);
    }

    interface UpdateBagView extends IBaseView {
        void getUpdateBagList(UpdateBagBean.DataBean dataBean);

        void refreshBannerData(List<BannerBean.DataBean> bannerBeanList);

        UpdateBagActivity getThis();
    }

    abstract class NoticeDetailPresenter extends BasePresenter<NoticeDetailView> {
        /**
         * The notice comes back through refreshNoticeDetail.
         */
        public abstract void requestNoticeDetail(int noticeId);
    }

    interface NoticeDetailView extends IBaseView {
        void refreshNoticeDetail(NoticeDetailBean.DataBean dataBean);

        NoticeDetailActivity getThis();
    }

    /**
     * Course list (the "more" of a course module), one page at a time.
     */
    abstract class CourseListPresenter extends BasePresenter<CourseListView> {
        /**
         * type picks the course category and page picks the page; one page of courses comes back
         * through getCourseListData.
         */
        public abstract void requestCourseList(int type, int page);
    }

    interface CourseListView extends IBaseView {
        void getCourseListData(CourseListBean.DataBean bean);
    }

    /**
     * Teacher list and teacher picker, one page at a time.
     */
    abstract class TeacherListPresenter extends BasePresenter<TeacherListView> {
        /**
         * The caller supplies only the page number; no other list option is part of this call.
         */
        public abstract void requestTeacherList(int page);
    }

    interface TeacherListView extends IBaseView {
        void refreshTeacherList(TeacherListBean.DataBean bean);
    }

    abstract class NoticeListPresenter extends BasePresenter<NoticeListView> {
        /**
         * One page of notices comes back through refreshNoticeList.
         */
        public abstract void requestNoticeList(int page);
    }

    interface NoticeListView extends IBaseView {
        void refreshNoticeList(NoticeListBean.DataBean bean);
    }
}
