/*
 * Shows a paged list of courses of one type on the shared list base activity. The base calls the
 * hooks here for its title, its adapter and each page request. The presenter answers through
 * getCourseListData, which hands the page back to the base with showPage. Tapping a course opens
 * its detail screen.
 */
package com.valmetec.module_home.view.activity;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmetec.module_home.adapter.CourseListAdapter;
import com.valmetec.module_home.base.BaseHomeListActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.presenter.CourseListPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.List;

/**
 * Courses of one type (extra "type", 0 = all); a course opens its detail.
 */
@CreatePresenterAnnotation(CourseListPresenter.class)
public class CourseActivity extends BaseHomeListActivity<IHomeContract.CourseListView, CourseListPresenter, CourseListBean.DataBean.ListBean>
        implements IHomeContract.CourseListView {

    @Override
    protected String title() {
        // Fixed title text for the toolbar, the same for every course type.
        return "课程";
    }

    @Override
    protected BaseQuickAdapter<CourseListBean.DataBean.ListBean, ?> createAdapter(List<CourseListBean.DataBean.ListBean> list) {
        return new CourseListAdapter(list);
    }

    @Override
    protected void request(int page) {
        // The type is read from the intent on every page request, so a missing extra gives 0 each
        // time.
        getMvpPresenter().requestCourseList(getIntent().getIntExtra("type", 0), page);
    }

    @Override
    protected void onItemClick(CourseListBean.DataBean.ListBean item) {
        // Starts CourseDetailActivity directly with the same "course_id" key HomeProvider uses.
        startActivity(new Intent(this, CourseDetailActivity.class).putExtra("course_id", item.getCourse_id()));
    }

    @Override
    public void getCourseListData(CourseListBean.DataBean bean) {
        // The page's list is handed over as received, so a null or empty list reaches showPage
        // unchanged.
        showPage(bean.getList());
    }
}
