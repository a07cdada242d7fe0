/*
 * Shows one teacher's profile and course list. initData reads the teacher_id extra and asks the
 * presenter, which the class annotation creates, for the details. The presenter answers through
 * refreshTeacherDetail, which fills the header views and adds the courses to the list the adapter
 * draws. That adapter is built in initView, so refreshTeacherDetail relies on initView having run
 * first. initView also ties the title bar's background opacity to the scroll position once the
 * header has been laid out, and a course tap goes through an ARouter provider to the course detail
 * screen.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.widget.ObservableScrollView;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_home.R;
import com.valmetec.module_home.adapter.TeacherDetailAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.TeacherDetailBean;
import com.valmetec.module_home.presenter.TeacherDetailPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(TeacherDetailPresenter.class)
public class TeacherDetailActivity extends BaseHomeActivity<IHomeContract.TeacherDetailView, TeacherDetailPresenter> implements IHomeContract.TeacherDetailView {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.mObservableScrollView)
    ObservableScrollView mObservableScrollView;
    @BindView(R.id.tvMainTopContent)
    RelativeLayout tvMainTopContent;
    @BindView(R.id.ivImgTeacher)
    GlideImageView ivImgTeacher;
    @BindView(R.id.tvNameTeacher)
    TextView tvNameTeacher;
    @BindView(R.id.tvDescTeacher)
    TextView tvDescTeacher;
    @BindView(R.id.tvNumStudy)
    TextView tvNumStudy;
    @BindView(R.id.tvNumClass)
    TextView tvNumClass;
    @BindView(R.id.tvIntroductionTeacher)
    TextView tvIntroductionTeacher;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built in initView around courseList; refreshTeacherDetail only notifies it, so the adapter
     * and this activity read the same list instance.
     */
    private TeacherDetailAdapter teacherDetailAdapter;
    /**
     * Backing list shared with the adapter; it is filled in place rather than replaced, so the
     * adapter's reference stays valid.
     */
    private List<TeacherDetailBean.DataBean.CourseBean> courseList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("老师介绍");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        teacherDetailAdapter = new TeacherDetailAdapter(courseList);
        // With nested scrolling off, the outer ObservableScrollView does the scrolling and reports
        // the offsets that drive the title bar fade.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shows this view while courseList is empty, which is the state until
        // refreshTeacherDetail adds courses.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        teacherDetailAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(teacherDetailAdapter);
        teacherDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is courseList itself, so the position indexes the same course
                // that was drawn.
                int courseId = teacherDetailAdapter.getData().get(position).getCourse_id();
                IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                // A null provider means the tap does nothing.
                if (provider != null)
                    provider.goToCourseDetailActivity(getThis(), courseId);
            }
        });

        //添加监听，动态设置滚动的最大距离
        tvMainTopContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the fade distance is worked out once from the
                // first measured heights and not again on every layout pass.
                tvMainTopContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //透明度渐变的有效滚动距离
                final int mHeight = (tvMainTopContent.getHeight() - myTitleBar.getHeight()) / 4;
                //动态设置标题栏的透明度和背景
                mObservableScrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
                    @Override
                    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                        // Example: a 900 px header and a 180 px title bar give mHeight (900 - 180)
                        // / 4 = 180; at t = 90 the scale is 0.5 and the alpha is 127. If mHeight
                        // is zero or negative, every positive t goes to the last branch, so the
                        // division never runs with that value.
                        if (t <= 0) {
                            //完全透明
                            myTitleBar.getBackground().mutate().setAlpha(0);
                        } else if (t > 0 && t < mHeight) {
                            //在有效的滚动范围内，设置渐进透明度
                            float scale = (float) t / mHeight;
                            float alpha = (255 * scale);
                            // mutate() gives this view its own drawable state, so the alpha change
                            // does not spread to other users of the same drawable.
                            myTitleBar.getBackground().mutate().setAlpha((int) alpha);
                        } else {
                            //保持后期不透明
                            myTitleBar.getBackground().mutate().setAlpha(255);
                            // From here on getBackground returns this drawable, so scrolling back
                            // up fades teacher_top_bg rather than the original background.
                            myTitleBar.setBackground(getResources().getDrawable(R.drawable.teacher_top_bg));
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void initData() {
        // When the extra is missing, -1 is passed to the presenter unchanged.
        int teacherId = getIntent().getIntExtra("teacher_id", -1);
        getMvpPresenter().requestTeacherDetailData(teacherId);
    }

    @Override
    public void refreshTeacherDetail(TeacherDetailBean.DataBean dataBean) {
        // A null result leaves the screen as it is.
        if (dataBean == null)
            return;
        tvNameTeacher.setText(dataBean.getUser().getTruename());
        tvDescTeacher.setText(dataBean.getLevel_text());
        tvNumClass.setText(
                "开课" + dataBean.getCourse_num() + "门"
        );
        tvNumStudy.setText("已有" + dataBean.getStu_num() + "人学习");
        ivImgTeacher.load(dataBean.getUser().getAvatar(),
                R.color.color_bg_default,
                10);
        tvIntroductionTeacher.setText(dataBean.getIntroduction());
        // Courses are added to the shared list and the adapter is told to redraw; with no courses
        // the empty view stays.
        if (dataBean.getCourse() != null && dataBean.getCourse().size() > 0) {
            courseList.addAll(dataBean.getCourse());
            teacherDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public TeacherDetailActivity getThis() {
        return this;
    }
}
