/*
 * Shows the lecturer-service screen as one of two panels: an empty one, or a content one with the
 * user's avatar, nickname and a star-level image. initView first picks the panel from the cached
 * personal info, where a lecturer whose status text is "under_review" gets the empty panel.
 * initData then picks it again from the "isTeacher" intent extra, and takes the name and avatar
 * from intent extras and the level from a separately cached lecturer object. The three buttons
 * open the course screen through a router provider, show a toast, or post an event and close this
 * screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.router.RouterCore.IMyProvider;

/**
 *  讲师服务
 */
public class MyTeacherServiceActivity extends BaseActivity {

  @BindView(R2.id.myTitleBar)
  TitleBar myTitleBar;

  @BindView(R2.id.glideImageView)
  GlideImageView glideImageView;
  @BindView(R2.id.tv_name)
  TextView tvName;
  @BindView(R2.id.iv_info_level)
  ImageView ivInfoLevel;
  @BindView(R2.id.rl_teacher_empty)
  RelativeLayout rlTeacherEmpty;
  @BindView(R2.id.rl_teacher_content)
  RelativeLayout rlTeacherContent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, so the flag is already in place when the base onCreate runs.
    setHaveTitle(false);
    super.onCreate(savedInstanceState);
    StatusBar.setTransparent(this);
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_my_teacher;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    myTitleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    myTitleBar.setTitle("讲师服务");
    myTitleBar.setImmersive(true);
    UserInfoBean.DataBean userBean =
        (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
    // The null checks cover both the cached object and its lecturer part; having no cached data,
    // or any status other than "under_review", shows the content panel.
    if (userBean!=null && userBean.getLecturer()!=null && userBean.getLecturer().getStatus_text().equals("under_review")){
      rlTeacherEmpty.setVisibility(View.VISIBLE);
      rlTeacherContent.setVisibility(View.GONE);
    }else {
      rlTeacherEmpty.setVisibility(View.GONE);
      rlTeacherContent.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void initData() {
    String nickName = getIntent().getStringExtra("nickname");
    String head_img = getIntent().getStringExtra("avatar");
    int isTeacher = getIntent().getIntExtra("isTeacher", -1);
    // An extra of 0 or 1 picks the panels again and makes the title bar background fully opaque
    // (255) or fully transparent (0). A missing extra reads as -1, which leaves the panels and the
    // title bar as they were.
    if (isTeacher==0){
      //不是讲师
      rlTeacherEmpty.setVisibility(View.VISIBLE);
      rlTeacherContent.setVisibility(View.GONE);
      // mutate() gives this view its own drawable state, so the alpha change does not spread to
      // other views that share the same background drawable.
      myTitleBar.getBackground().mutate().setAlpha(255);
    }else if (isTeacher==1){
      //已经是讲师
      rlTeacherEmpty.setVisibility(View.GONE);
      rlTeacherContent.setVisibility(View.VISIBLE);
      myTitleBar.getBackground().mutate().setAlpha(0);
    }
    glideImageView.loadCircle(head_img, R.drawable.my_info_head);
    tvName.setText(nickName);
    UserInfoBean.DataBean.LecturerBean lecturerBean =
        (UserInfoBean.DataBean.LecturerBean) SPUtil.readObject(this,
            SPKey.SP_LECTURER_LEVEL);
    // Levels 1 to 4 each pick a star drawable. Any other level, or no cached lecturer object,
    // leaves the image view as the layout set it.
    if (lecturerBean != null){
      int level = lecturerBean.getLevel();
      switch (level){
        case 1:
          ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_yi));
          break;
        case 2:
          ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_er));
          break;
        case 3:
          ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_san));
          break;
        case 4:
          ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_si));
          break;
        default:
          break;
      }
    }
  }

  @OnClick({R2.id.rl_btn_course, R2.id.rl_btn_help, R2.id.btn_goto_main})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.rl_btn_course){
      //我的课程
      IMyProvider provider =
          (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
      // ARouter's navigation() returns null when nothing is registered at the path, and in that
      // case the click does nothing.
      if (provider!=null){
        provider.goToMyCourseTimeActivity(this);
      }
    }else if (view.getId() == R.id.rl_btn_help){
      //去帮助
      ToastUtils.showShort("去帮助");
    }else if (view.getId() == R.id.btn_goto_main){
      //去首页
      EventBusUtil.sendEvent(new MessageEvent<>("main_position",0));
      // The event with key "main_position" and value 0 is posted before the activity finishes.
      finish();
    }
  }
}
