/*
 * Shows one course and plays its lessons. initData sends the intent's course id and the stored
 * user id to the presenter, and getCourseDetailData fills the three tab panes, stores the purchase
 * state in buyed and prepares the player with the first lesson. buyed drives most behavior: with 2
 * lesson clicks and play only show a prompt, with 0 the add button opens an upgrade screen, and
 * with 1 study time is uploaded on pause. initVideoPlayer rebinds the one controller to a lesson;
 * its listeners move to the next lesson on completion and track watched seconds in studyLength,
 * uploaded with lessonId when the user switches lessons.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.ImageGetterUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.MainApplication;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.LessonListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.valmetec.module_home.presenter.CourseDetailPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnCompletedListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnMemberClickListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnPlayOrPauseListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnRefreshProgressListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

@CreatePresenterAnnotation(CourseDetailPresenter.class)
public class CourseDetailActivity extends BaseHomeActivity<IHomeContract.CourseDetailView, CourseDetailPresenter>
        implements IHomeContract.CourseDetailView {
    @BindView(R2.id.video_player)
    VideoPlayer videoPlayer;
    @BindView(R2.id.tab_flow_layout)//tab标签
    TabFlowLayout tabFlowLayout;
    @BindView(R2.id.tv_course_name)//课程名字
    TextView tvCourseName;
    @BindView(R2.id.tv_course_price)//课程价格
    TextView tvCoursePrice;
    @BindView(R2.id.tv_course_study)//课程学习人数
    TextView tvCourseStudy;
    @BindView(R2.id.tv_course_time)//课程时长
    TextView tvCourseTime;
    @BindView(R2.id.rv_list)//章节列表
    RecyclerView recyclerView;
    @BindView(R2.id.tv_list_name)//章节课程名字
    TextView tvListName;
    @BindView(R2.id.tv_course_num)//共几节
    TextView tvCourseNum;
    @BindView(R2.id.tv_course_content)//课程内容
    TextView tvCourseContent;
    @BindView(R2.id.rl_teacher)//lecture
    RelativeLayout rlTeacher;
    @BindView(R2.id.rl_list)//章节列表布局
    RelativeLayout rlList;
    @BindView(R2.id.glide_head)//老师头像
    GlideImageView glideImageView;
    @BindView(R2.id.tv_teacher_name)//师资名字
    TextView tvTeacherName;
    @BindView(R2.id.tv_teacher_cheng)//职称，证书
    TextView tvTeacherCheng;
    @BindView(R2.id.tv_course_desc)//课程描述
    TextView tvCourseDesc;
    @BindView(R2.id.tv_add_course)
    TextView tvAddCourse;
    @BindView(R2.id.tv_teacher_intro)//老师介绍
    TextView tvTeacherIntro;

    /**
     * Titles of the three tabs, added in initView; their order 0, 1, 2 matches the positions
     * handled in onItemClick.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private LessonListAdapter lessonListAdapter;
    /**
     * Backing list shared with lessonListAdapter. getCourseDetailData replaces its contents in
     * place so the adapter keeps the same reference, and onCompleted indexes into it.
     */
    private List<CourseDetailBean.DataBean.LessonListBean> lessonList = new ArrayList<>();
    private UserInfoBean.DataBean.GroupsBean groupsBean;
    /**
     * Built once in initView and reused for every lesson; initVideoPlayer resets its title, cover
     * and listeners each time and then attaches it to the player.
     */
    private VideoPlayerController controller;//控制器
    private int courseId;//课程id
    /**
     * Passed to the controller's setMemberType. After getCourseDetailData it is false when buyed
     * is 0 and true for any other value.
     */
    private boolean isHavePermission;//是否有权限
    /**
     * Taken from the course data and shown in the controller's trial tip as seconds.
     */
    private int lengthTime;//试看时长
    private String courseImg;//课程图片
    private int buyed = 0; //0：立即升级 1：已添加课程 2：未添加课程
    /**
     * Index into lessonList of the lesson in the player. It is set by a list click, advanced on
     * completion, and clamped to the last index after the last lesson ends.
     */
    private int currentPlayPosition = 0;
    /**
     * This holds the seconds reached in the current lesson, and it is uploaded when the user
     * switches lessons or the screen pauses. initVideoPlayer sets it to the new lesson's recorded
     * seconds, so an upload never carries another lesson's value.
     */
    private int studyLength = 0;//当前学习时长
    /**
     * Current play position in whole seconds, recomputed on every progress refresh.
     */
    private int playTime;
    private int lessonId;//章节id


    @Override
    public int setLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before any lesson is known; it gets its settings later in initVideoPlayer.
        controller = new VideoPlayerController(this);
        tab_title_list.add("课程介绍");
        tab_title_list.add("讲师介绍");
        tab_title_list.add("课程目录");
        //初始化tabflowlayout 选中的tab
        tabFlowLayout.setTextId(R.id.item_text);
        tabFlowLayout.setAdapter(new TabFlowAdapter<String>(R.layout.tab_item_msg, tab_title_list) {
            @Override
            public void bindView(View view, String title, int position) {
                setText(view, R.id.item_text, title);
            }

            @Override
            public void onItemClick(View view, String title, int position) {
                super.onItemClick(view, title, position);
                // Each tab shows one pane: 0 the content text, 1 the lecturer layout, 2 the lesson
                // list. Any other position leaves visibility unchanged.
                if (position == 0) {
                    tvCourseContent.setVisibility(View.VISIBLE);
                    rlTeacher.setVisibility(View.GONE);
                    rlList.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvCourseContent.setVisibility(View.GONE);
                    rlTeacher.setVisibility(View.VISIBLE);
                    rlList.setVisibility(View.GONE);
                } else if (position == 2) {
                    tvCourseContent.setVisibility(View.GONE);
                    rlTeacher.setVisibility(View.GONE);
                    rlList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemSelectState(View view, boolean select) {
                super.onItemSelectState(view, select);
                // The selected tab's text turns red and the rest go dark.
                if (select) {
                    setTextColor(view, R.id.item_text, getResources().getColor(R.color.icon_red_color));
                } else {
                    setTextColor(view, R.id.item_text, getResources().getColor(R.color.text_dark_color));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra gives -1, which is still sent to the presenter; the user id read next
        // also falls back to -1.
        int course_id = getIntent().getIntExtra("course_id", -1);
        int user_id = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
        getMvpPresenter().requestCourseDetailData(course_id, user_id);
        // The member group is cached for the open-level check in getCourseDetailData. The price is
        // set only for a user with lecturer data whose level is 1 to 5, e.g. level 3 shows "¥"
        // plus the third gift price; any other level leaves the price text as it was.
        UserInfoBean.DataBean infoBean = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        if (infoBean != null) {
            groupsBean = infoBean.getGroups();   //获取会员等级
            UserInfoBean.DataBean.GiftPriceBean gift_price = infoBean.getGift_price();
            if (infoBean.getLecturer() != null) {
                int level = infoBean.getLecturer().getLevel();
                switch (level) {
                    case 1:
                        tvCoursePrice.setText("¥" + gift_price.get_$1());
                        break;
                    case 2:
                        tvCoursePrice.setText("¥" + gift_price.get_$2());
                        break;
                    case 3:
                        tvCoursePrice.setText("¥" + gift_price.get_$3());
                        break;
                    case 4:
                        tvCoursePrice.setText("¥" + gift_price.get_$4());
                        break;
                    case 5:
                        tvCoursePrice.setText("¥" + gift_price.get_$5());
                        break;
                    default:
                        break;
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getThis());
        // The adapter wraps this same lessonList instance, so later in-place updates show after a
        // notify call.
        lessonListAdapter = new LessonListAdapter(lessonList, videoPlayer);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(lessonListAdapter);
        lessonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With buyed 2 a lesson click only prompts; it neither uploads time nor switches
                // lessons.
                if (buyed == 2) {
                    ToastUtils.showShort("请添加课程");
                    return;
                }
                //如果之前播放过了，现在又点击其他章节，则需要上传学习时长
                if (studyLength > 0) {
                    // This upload runs before initVideoPlayer, so it still carries the previous
                    // lesson's lessonId and seconds. course_id here is the intent value read
                    // above, not the courseId field.
                    int user_id = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                    getMvpPresenter().requestUpdateStudyTime(user_id, course_id, studyLength, lessonId);
                }
                currentPlayPosition = position;
                lessonListAdapter.setSelectPosition(position);  //选中状态
                CourseDetailBean.DataBean.LessonListBean bean = (CourseDetailBean.DataBean.LessonListBean) adapter.getData().get(position);
                //切换播放视频，需要停止当前视频播放
                VideoPlayerManager.instance().releaseVideoPlayer();
                initVideoPlayer(bean);
                videoPlayer.start();
            }
        });
    }

    /**
     * 初始化videoplayer
     */
    private void initVideoPlayer(CourseDetailBean.DataBean.LessonListBean bean) {
        // A null lesson leaves the player, lessonId and studyLength unchanged.
        if (bean == null)
            return;
        //使用代理
        final String proxyUrl = MainApplication.getProxy(this).getProxyUrl(bean.getMedia_url());
        // lessonId and studyLength are updated here, so every study-time upload after this call
        // reports this lesson.
        lessonId = bean.getLesson_id();
        studyLength = bean.getStudy_length();
        //设置播放器类型
        videoPlayer.setPlayerType(111);
        videoPlayer.setUp(proxyUrl, null);
        // Playback starts from the beginning rather than a remembered position, while studyLength
        // keeps the recorded seconds.
        videoPlayer.continueFromLastPosition(false);//是否记住上次播放位置
        videoPlayer.setSpeed(1.0f);
        controller.setTitle(bean.getLesson_name());
        controller.setLength("");
        // Seeking by tapping the progress bar is turned off.
        controller.setSeekBarClickable(false);
        controller.setMemberType(false, isHavePermission, "", lengthTime); //设置会员类型
        controller.setLookTip("可试看" + lengthTime + "秒，观看完立即升级");
        controller.setMediaType(bean.getLesson_type());
        controller.setHideTime(5000);
        controller.setLoadingType(2);
        //设置封面
        Glide.with(this)
                .load(courseImg)
                .into(controller.imageView());

        //返回按钮的点击事件
        controller.setOnVideoBackListener(new OnVideoBackListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
        // Tapping the member prompt pauses playback.
        controller.setOnMemberClickListener(new OnMemberClickListener() {
            @Override
            public void onClick() {
                videoPlayer.pause();
            }
        });
        controller.setOnPlayOrPauseListener(new OnPlayOrPauseListener() {
            @Override
            public void onPlayOrPauseClick(boolean isPlayOrPause) {
                // With buyed 2 the list row is never refreshed, and only the false case pauses and
                // prompts. Otherwise the current row is redrawn so it reflects the new play state.
                if (buyed == 2) {
                    if (!isPlayOrPause) {//代表暂停播放
                        videoPlayer.pause();
                        ToastUtils.showShort("请添加课程");
                    }
                    return;
                }
                lessonListAdapter.notifyItemChanged(currentPlayPosition);
            }
        });
        //当视频播放完毕之后的
        controller.setOnCompletedListener(new OnCompletedListener() {
            @Override
            public void onCompleted() {
                // An empty list leaves the finished lesson in place.
                if (lessonList == null || lessonList.size() <= 0) {
                    return;
                }
                // Example with three lessons: finishing index 2 gives 3, which is not below 3, so
                // the index goes back to 2 and only that row is redrawn.
                currentPlayPosition++;
                if (currentPlayPosition < lessonList.size()) {
                    CourseDetailBean.DataBean.LessonListBean bean = lessonList.get(currentPlayPosition);
                    lessonListAdapter.setSelectPosition(currentPlayPosition);  //选中状态
                    VideoPlayerManager.instance().releaseVideoPlayer();
                    initVideoPlayer(bean);
                    videoPlayer.start();
                } else {
                    //已是最后一课，则不需要播放下一课了
                    currentPlayPosition = lessonList.size() - 1;
                    lessonListAdapter.notifyItemChanged(lessonList.size() - 1);
                }
            }
        });
        controller.setOnRefreshProgressListener(new OnRefreshProgressListener() {
            @Override
            public void refreshProgress(String progress, long progressInt) {
                // progressInt is divided by 1000 into whole seconds, e.g. 65400 becomes 65.
                playTime = (int) (progressInt / 1000);
                //最长播放到总时间（试看的总时间）
                if (playTime >= bean.getStudy_length() && bean.getStudy_length() != bean.getLength_time()) {
                    //表示从视频开始刷新进度到此，现长超过上次播放的时长，并且 上次播放的时长不等于视频总时长，则需要重新设置播放时长（是否试看部分：等于已看则不需要重新设置）
                    if (videoPlayer.getCurrentState() != VideoPlayer.STATE_PAUSED) {
                        // The recorded seconds only grow. When playback is not paused, has reached
                        // the stored value, and the stored value differs from length_time, it is
                        // raised to the current second. Example: stored 40, length 300, at 41 s it
                        // becomes 41. A lesson whose stored value equals length_time is never
                        // changed. bean is the lesson given to this initVideoPlayer call, captured
                        // by the listener.
                        bean.setStudy_length(playTime);
                        lessonListAdapter.notifyItemChanged(currentPlayPosition);
                        studyLength = bean.getStudy_length();
                    }
                }
            }
        });
        // The controller is attached last, after all its listeners are set.
        videoPlayer.setController(controller);
    }

    @Override
    public void getCourseDetailData(CourseDetailBean.DataBean dataBean) {
        // Null data leaves every view as it was.
        if (dataBean == null) {   //数据为空
            return;
        }
        if (groupsBean != null) {
            int group_level = groupsBean.getGroup_level();
            String open_level = dataBean.getOpen_level();
            // open_level is a comma list, e.g. "1,3" with group level 3 gives true.
            List<String> openLevelList = Arrays.asList(open_level.split(","));
            isHavePermission = openLevelList.contains(String.valueOf(group_level));//是否有权限
        }
        // isHavePermission is then set from buyed alone: 0 gives false, any other value true, so
        // the group check above does not decide it.
        buyed = dataBean.getBuyed();
        if (buyed == 0) {
            isHavePermission = false; //购买过就有权限
        } else {
            isHavePermission = true;
        }

        // These are stored before initVideoPlayer, which reads lengthTime, isHavePermission and
        // courseImg, so this order matters.
        lengthTime = dataBean.getLength_time();
        courseId = dataBean.getCourse_id();
        courseImg = dataBean.getCourse_img();
        if (dataBean.getLesson_list().size() > 0) {
            // Only the first lesson is prepared here; it is not started.
            initVideoPlayer(dataBean.getLesson_list().get(0));//初始化播放器
        }
        //课程名字
        tvCourseName.setText(dataBean.getCourse_name());
        //课程内容
        tvCourseContent.setText(Html.fromHtml(dataBean.getCourse_content(), new ImageGetterUtils.MyImageGetter(this, tvCourseContent), null));
        //课程节数
        tvCourseTime.setText("共" + dataBean.getLesson_list().size() + "节");
        //观看人数
        tvCourseStudy.setText(dataBean.getLook_num() + "人已学习");
        //课程简介
        tvCourseDesc.setText(Html.fromHtml(dataBean.getCourse_desc(), new ImageGetterUtils.MyImageGetter(this, tvCourseDesc), null));
        //讲师头像
        glideImageView.loadCircle(dataBean.getLecture_detail().getAvatar(), R.color.color_bg_default);
        //讲师名字
        tvTeacherName.setText(dataBean.getLecture_detail().getLecture_name());
        //讲师id
        tvTeacherCheng.setText(dataBean.getLecture_detail().getLecture_id() + "");
        //讲师简介
        tvTeacherIntro.setText(dataBean.getLecture_detail().getIntroduction());
        //目录共几节
        tvCourseNum.setText("共" + dataBean.getLesson_list().size() + "节");
        //正在播放课程的名字
        tvListName.setText(dataBean.getCourse_name());
        //立即添加，立即升级
        if (dataBean.getBuyed() == 0) {
            // A buyed value other than 0, 1 or 2 leaves the button text unchanged.
            tvAddCourse.setText("立即升级");
        } else if (dataBean.getBuyed() == 1) {
            tvAddCourse.setText("已添加课程");
        } else if (dataBean.getBuyed() == 2) {
            tvAddCourse.setText("添加课程");
        }
        //列表数据
        lessonList.clear();
        // Filling in place keeps the adapter's list reference, and updateState gets buyed before
        // the full refresh.
        lessonList.addAll(dataBean.getLesson_list());
        lessonListAdapter.updateState(buyed);
        lessonListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCourseAdd(CourseAddBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // An inserted value of 1 means success. buyed becomes 1, so lesson clicks play and onPause
        // uploads time.
        if (dataBean.getInserted() == 1) {
            ToastUtils.showShort("添加成功");
            tvAddCourse.setEnabled(false);
            tvAddCourse.setText("已添加课程");
            buyed = 1;
        } else {
            ToastUtils.showShort("添加失败");
        }
    }

    @OnClick({R2.id.iv_share, R2.id.tv_add_course, R2.id.tv_kefu_course})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_kefu_course) {
            //跳转 联系客服
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            // A null provider means the tap does nothing.
            if (iMyProvider != null) {
                iMyProvider.goWebViewActivity(this, 1);
            }
        } else if (view.getId() == R.id.iv_share) {
            //跳转至分享界面
            Bundle bundle = new Bundle();
            // The share data reads the name and price as currently shown; the price is whatever
            // initData left, which may be the layout's own text.
            bundle.putString("goods_img", courseImg);
            bundle.putString("goods_name", tvCourseName.getText().toString().trim());
            bundle.putString("goods_price", tvCoursePrice.getText().toString().trim());
            bundle.putString("goods_line_price", "");
            bundle.putInt("share_type", 2);
            bundle.putInt("goods_id", courseId);
            IShopProvider iShopProvider =
                    (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                iShopProvider.goGoodsShareActivity(getThis(), bundle);
            }

        } else if (view.getId() == R.id.tv_add_course) {
            //添加课程
            if (buyed == 0) {  //立即升级
                IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (iHomeProvider != null) {
                    iHomeProvider.goToCourseUpdateBagActivity(getThis());
                }
                // The screen closes even when no provider was found.
                finish();
            } else if (buyed == 1) {  //已添加课程
                ToastUtils.showShort("已添加课程");
            } else if (buyed == 2) { //添加课程
                // The course id is read from the intent again, not from the courseId field.
                int courseId = getIntent().getIntExtra("course_id", -1);
                int user_id = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                getMvpPresenter().requestCourseAdd(user_id, courseId);//传一个课程id，个人id
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only an added course uploads time, and it does so even when studyLength is 0. With buyed
        // 0 or 2 nothing is sent.
        if (buyed == 1) {
            int user_id = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
            getMvpPresenter().requestUpdateStudyTime(user_id, courseId, studyLength, lessonId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback pauses once the screen is no longer visible.
        videoPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        // If the player manager consumes the back press, the activity stays open.
        if (VideoPlayerManager.instance().onBackPressed()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    public CourseDetailActivity getThis() {
        return this;
    }
}
