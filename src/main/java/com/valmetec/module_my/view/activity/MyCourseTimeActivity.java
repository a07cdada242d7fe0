/*
 * Shows the timetable for the stored device id, with an optional filter by a date picked in a
 * dialog. initData requests the first page with an empty date. The query button clears the list
 * and requests again with the chosen date. Both replies arrive in getMyCourseTimeData, which
 * appends the reply's list to the adapter's backing list. Tapping a row opens member detail
 * through the member provider, passing the row's id.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyCourseTimeAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MycourseTimeBean;
import com.valmetec.module_my.presenter.MyCourseTimePresenter;
import com.valmetec.router.RouterCore.IMemberProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的课程表
 */
@CreatePresenterAnnotation(MyCourseTimePresenter.class)
public class MyCourseTimeActivity extends BaseMyInfoActivity<MyInfoContract.MyCourseTimeView, MyCourseTimePresenter> implements MyInfoContract.MyCourseTimeView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.course_tv_time)
    TextView courseTvTime;
    /**
     * Nothing in this class changes page, so every request asks for page 1.
     */
    int page = 1;
    int pagesize = 10;
    /**
     * The adapter displays this list object directly, so it has to be changed in place and then
     * notified.
     */
    private List<MycourseTimeBean.DataBean.ListBean> myCourseTimeList = new ArrayList<>();
    private MyCourseTimeAdapter myCourseTimeAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("我的课表");
        myTitleBar.setImmersive(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myCourseTimeAdapter = new MyCourseTimeAdapter(myCourseTimeList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myCourseTimeAdapter);
        myCourseTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                MycourseTimeBean.DataBean.ListBean item = (MycourseTimeBean.DataBean.ListBean) adapter.getData().get(position);
                int id = item.getId();
                IMemberProvider iMemberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                if (iMemberProvider != null) {
                    iMemberProvider.goMemberDetailActivity(getThis(), id);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Uses an empty string when no device id is stored.
        String devicesId = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
        // The last argument is the date. It is empty here, while the query button passes the
        // chosen date.
        getMvpPresenter().requestCourseTime(devicesId, page, pagesize, "");
    }

    @Override
    public void getMyCourseTimeData(MycourseTimeBean.DataBean data) {
        // A null reply is ignored and the current rows stay on screen.
        if (data == null) {
            return;
        }
        myCourseTimeList.addAll(data.getList());
        myCourseTimeAdapter.notifyDataSetChanged();
    }

    @Override
    public MyCourseTimeActivity getThis() {
        return this;
    }

    @OnClick({R2.id.course_tv_time, R2.id.course_btn_query})
    public void onViewClicked(View view) {
        // Both ids are bound to this method by @OnClick, so the view id decides what to do.
        if (view.getId() == R.id.course_tv_time) {
            selectDate(courseTvTime);
        } else if (view.getId() == R.id.course_btn_query) {
            // The text view is empty until a date is picked, so a query without a date shows a
            // toast and sends no request.
            if (courseTvTime.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请选择日期");
                return;
            }
            String devicesId = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
            // 按日期查询时替换当前列表
            myCourseTimeList.clear();
            myCourseTimeAdapter.notifyDataSetChanged();
            getMvpPresenter().requestCourseTime(devicesId, page, pagesize, courseTvTime.getText().toString().trim());
        }
    }


    /**
     * 日历对话框
     */
    private void selectDate(final TextView courseTvTime) {
        new DateDialog.Builder(MyCourseTimeActivity.this)
                .setTitle(getString(R.string.date_title))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Starts from the current time; only year, month and day are overwritten.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // The month is treated as one-based here, while Calendar.MONTH is
                        // zero-based. For example, month 3 becomes 2, which is March, and is
                        // formatted back as "03".
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        // This yyyy-MM-dd text is what the query button later sends as the date.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String s = sdf.format(calendar.getTime());

                        courseTvTime.setText(s);

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
