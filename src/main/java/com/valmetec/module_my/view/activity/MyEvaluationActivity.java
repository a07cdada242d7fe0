/*
 * Shows a course-rating screen and submits the user's rating. The course arrives as a sticky event
 * coded "course_detail", and initData fills in the name and image from it. A radio group and three
 * star bars update four string fields as the user changes them, and each field starts at "5". The
 * submit click sends those strings, the trimmed text and the stored user id through the
 * BaseModule.createrRetrofit() request on the IO scheduler. The screen closes only when the
 * response's inserted value is 1.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.module.MyEvaluationBean;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyEvaluationActivity extends BaseActivity implements MyInfoContract.MyEvaluationView {


    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R.id.rgPing)
    RadioGroup radioGroupPing;
    @BindView(R.id.starBar1)
    StarRatingBar starBar1;
    @BindView(R.id.starBar2)
    StarRatingBar starBar2;
    @BindView(R.id.starBar3)
    StarRatingBar starBar3;
    @BindView(R.id.et_content_ping)
    EditText etContentPing;
    /**
     * Null until the "course_detail" sticky event delivers it. Both initData and the submit
     * handler check it before use.
     */
    private MyCourseBean.DataBean courseBean;
    /**
     * The rating values are kept as strings because they go straight into the request. Each
     * defaults to "5", so an untouched control still submits a value.
     */
    private String zongPing="5";
    private String statBarOne="5";
    private String statBarTwo="5";
    private String statBarThree="5";

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Events with other codes leave courseBean unchanged and are only passed on to the base
        // class.
        if (event.getCode().equals("course_detail")){
            courseBean = (MyCourseBean.DataBean) event.getData();
        }

        super.receiveStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when BaseActivity's creation
        // logic runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_evaluation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("课程评价");
        myTitleBar.setImmersive(true);
        initLister();
    }

    /**
     * Registers the listeners that keep the four rating strings in step with the controls. It is
     * called from initView, after the bound views exist.
     */
    private void initLister() {
        radioGroupPing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only these three ids change the value. Any other checked id, including -1 when
                // the group is cleared, leaves the previous value in place.
                if (checkedId == R.id.radio0) {
                    zongPing = "5";
                } else if (checkedId == R.id.radio1) {
                    zongPing = "3";
                } else if (checkedId == R.id.radio2) {
                    zongPing = "0";
                }
            }
        });
        starBar1.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The float mark is truncated, not rounded, so 3.5 stars becomes "3" and 4.9
                // becomes "4".
                statBarOne=(int)mark+"";

            }
        });
        starBar2.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                statBarTwo=(int)mark+"";

            }
        });
        starBar3.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                statBarThree=(int)mark+"";
            }
        });
    }

    @Override
    protected void initData() {
        // Without a course, the image and name keep whatever the layout shows.
        if (courseBean!=null){
        glideImageView.load(courseBean.getCourse_img(),R.drawable.my_info_bg,5);
        tvCourseName.setText(courseBean.getCourse_name());}
    }

    @OnClick(R.id.btn_ping_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ping_submit) {
            // Read with -1 as the supplied default, so if no id is stored the request carries -1.
            int user_id = (int)SPUtil.get(this,SPKey.SP_USER_ID,-1);
            // Without a course there is no course id to send, so the click does nothing.
            if (courseBean==null)return;
            // Work is subscribed on the IO scheduler and observed on the main thread, so finish()
            // and the toast in the callbacks run on the UI thread.
            BaseModule.createrRetrofit().requestCoursePing(courseBean.getCourse_id(), user_id, etContentPing.getText().toString().trim(), zongPing, statBarOne, statBarTwo, statBarThree)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyEvaluationBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<MyEvaluationBean.DataBean> baseResponse) {
                            if (baseResponse!=null){
                                int inserted = baseResponse.getData().getInserted();
                                // Any other inserted value leaves the screen open and shows no
                                // message.
                                if (inserted==1){
                                    finish();
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error surfaces only as a short toast of its message, and the
                            // screen stays open so the user can submit again.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });            // 提交评论就关闭该页面
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Returning true opts the activity into the base class's event bus handling, which is the
     * channel receiveStickyEvent relies on for the course.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Exposes the base class's lifecycle transformer through the MyEvaluationView contract.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public MyEvaluationActivity getThis() {
        return this;
    }
}
