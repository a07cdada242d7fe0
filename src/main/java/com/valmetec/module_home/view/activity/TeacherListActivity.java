/*
 * Shows teachers in a paged list through the hooks of BaseHomeListActivity: request sends the page
 * number to TeacherListPresenter, its answer comes back through refreshTeacherList, and the rows
 * go to showPage, drawn by TeacherListAdapter. A tap starts TeacherDetailActivity with the
 * teacher's id as "teacher_id"; SelectTeacherActivity overrides both that tap and the title.
 */
package com.valmetec.module_home.view.activity;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmetec.module_home.adapter.TeacherListAdapter;
import com.valmetec.module_home.base.BaseHomeListActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.presenter.TeacherListPresenter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.List;

/**
 * All teachers; a teacher opens the teacher's detail.
 */
@CreatePresenterAnnotation(TeacherListPresenter.class)
public class TeacherListActivity extends BaseHomeListActivity<IHomeContract.TeacherListView, TeacherListPresenter, TeacherListBean.DataBean.RowsBean>
        implements IHomeContract.TeacherListView {

    @Override
    protected String title() {
        return "讲师";
    }

    @Override
    protected BaseQuickAdapter<TeacherListBean.DataBean.RowsBean, ?> createAdapter(List<TeacherListBean.DataBean.RowsBean> list) {
        return new TeacherListAdapter(list);
    }

    @Override
    protected void request(int page) {
        getMvpPresenter().requestTeacherList(page);
    }

    /**
     * Protected, so a subclass can swap the tap action while keeping the whole list.
     */
    @Override
    protected void onItemClick(TeacherListBean.DataBean.RowsBean item) {
        startActivity(new Intent(this, TeacherDetailActivity.class).putExtra("teacher_id", item.getId()));
    }

    @Override
    public void refreshTeacherList(TeacherListBean.DataBean bean) {
        // Passes on just the rows; a null bean throws here.
        showPage(bean.getRows());
    }
}
