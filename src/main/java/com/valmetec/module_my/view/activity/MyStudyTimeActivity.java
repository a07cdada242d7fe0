/*
 * Shows the signed-in user's study statistics. initView sets up the back button and a transparent
 * title bar; initData fills the greeting from the intent's nickname and avatar extras, then
 * requests study data for the stored user id and writes the reply into four text fields. Today's
 * time, in seconds, is formatted by getStringTime, or replaced by a not-started message when it is
 * zero. The go-to-main button sends a main_position event with value 0 and closes the screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.StudyTimeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 学习时长展示
 */
public class MyStudyTimeActivity extends BaseActivity {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.btn_goto_main)
    RoundTextView btnGotoMain;
    @BindView(R2.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R2.id.tv_lei_study_time)
    TextView tvLeiStudyTime;
    @BindView(R2.id.tv_lian_study_time)
    TextView tvLianStudyTime;
    @BindView(R2.id.tv_class_study_num)
    TextView tvClassStudyNum;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_study_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        //返回按钮
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置标题
        myTitleBar.setTitle("学习时长");
        myTitleBar.setImmersive(true);
        // mutate gives this title bar its own drawable before alpha 0 makes it fully transparent,
        // so other views sharing that drawable keep their look.
        myTitleBar.getBackground().mutate().setAlpha(0);
    }

    @Override
    protected void initData() {
        String nickName = getIntent().getStringExtra("nickname");
        String avatar = getIntent().getStringExtra("avatar");
        glideImageView.loadCircle(avatar, R.drawable.my_info_head);
        tvName.setText(nickName + "同学，欢迎回来～");
        // User id from shared preferences, or -1 when none is stored.
        int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        BaseModule.createrRetrofit().requestMyStudyTime(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<StudyTimeBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<StudyTimeBean.DataBean> studyTimeBeanBaseResponse) {
                        // A reply without data, such as an error reply, leaves the fields as they
                        // are.
                        if (studyTimeBeanBaseResponse != null && studyTimeBeanBaseResponse.getData() != null) {
                            // Zero gets a fixed message instead of a formatted time; any other
                            // value, for example 75, is shown as 01分钟15秒.
                            if(studyTimeBeanBaseResponse.getData().getToday_study_time()==0){
                                tvTodayTime.setText("今天还没开始学习");
                            }else{
                                StringBuilder builder = getStringTime("",studyTimeBeanBaseResponse.getData().getToday_study_time());
                                tvTodayTime.setText(builder.toString());
                            }

                            // Appending "" turns the value into a String, so setText shows it as
                            // text.
                            tvLeiStudyTime.setText(studyTimeBeanBaseResponse.getData().getStudy_time() + "");


                            tvLianStudyTime.setText(studyTimeBeanBaseResponse.getData().getStudy_days());
                            // The lesson total is shown with the 节 unit appended.
                            tvClassStudyNum.setText(studyTimeBeanBaseResponse.getData().getTotal_lesson() + "节");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the error message; the text fields keep what
                        // the layout put there.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the choice is already in place when the base activity's
        // creation runs; the layout supplies its own TitleBar.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @OnClick(R2.id.btn_goto_main)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_goto_main) {
            // Sends a MessageEvent keyed main_position with value 0 through EventBusUtil, then
            // closes this screen.
            EventBusUtil.sendEvent(new MessageEvent<>("main_position", 0));
            finish();
        }
    }

    /**
     * Appends seconds to time in the largest fitting unit, with two-digit padded fields. For
     * example, 75 gives "01分钟15秒", 3725 gives "01小时02分钟05秒", and 5 gives "05秒".
     */
    private StringBuilder getStringTime(String time, int seconds) {
        StringBuilder timeStr = new StringBuilder(time);
        // The thresholds 60 and 3600 pick the unit; below 60, % 60 leaves the value unchanged, and
        // zero becomes an unpadded 0秒. Hours are not capped, so 90000 gives 25小时00分钟00秒.
        timeStr.append(seconds < 60 ? seconds == 0 ? "0秒" : String.format("%02d秒", seconds % 60) :
                seconds < 3600 ? String.format("%02d分钟%02d秒", seconds / 60, seconds % 60) :
                        String.format("%02d小时%02d分钟%02d秒", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        return timeStr;
    }

}
