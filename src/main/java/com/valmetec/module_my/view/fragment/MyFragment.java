/*
 * Runs the personal center screen, which shows the user's profile, earnings and the entries their
 * role allows. Each onResume asks the presenter for user info, and getUserInfoData, the contract
 * callback that receives it, does three things: it caches the data in shared preferences, sets
 * which role-dependent entries are visible, and fills in the profile and earnings text. The title
 * bar fades in as the page scrolls, using a distance measured once after the first layout. Clicks
 * are sent through ARouter providers to screens in other modules, and several of them need the
 * cached userInfoBean, which stays null until the first non-null result arrives.
 */
package com.valmetec.module_my.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.widget.ObservableScrollView;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoFragment;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyWifeBean;
import com.valmetec.module_my.presenter.MyInfoPresenter;
import com.valmetec.module_my.view.activity.CustomCaptureActivity;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The annotation ties MyInfoPresenter to this view, and getUserInfo and getUserLogout are sent to
 * the instance returned by getMvpPresenter().
 */
@CreatePresenterAnnotation(MyInfoPresenter.class)
public class MyFragment extends BaseMyInfoFragment<MyInfoContract.MyView, MyInfoPresenter>  implements MyInfoContract.MyView {


    /**
     * Butter Knife fills these fields from the inflated layout, so they are null until that
     * binding has run and must not be used before initView.
     */
    @BindView(R2.id.my_center_titleBar)
    TitleBar myCenterTitleBar;
    /**
     * Although named like a text view, this is the header RelativeLayout, and its measured height
     * sets how far the page must scroll for the title bar to become opaque.
     */
    @BindView(R2.id.tv_main_top_content)
    RelativeLayout tvMainTopContent;
    /**
     * This scroll view reports offsets to the listener set in initView, and those offsets drive
     * the title bar's background alpha.
     */
    @BindView(R2.id.obs_scroll)
    ObservableScrollView mObservableScrollView;
    @BindView(R2.id.my_info_head)
    GlideImageView myInfoHead;
    @BindView(R2.id.my_info_vip)
    TextView myInfoVip;
    /**
     * This view is made visible only for users in group 4 or above who are already sponsors or
     * have a sponsor record that is not failed.
     */
    @BindView(R2.id.my_info_zhu)
    ImageView myInfoZhu;
    @BindView(R2.id.my_info_name)
    TextView myInfoName;
    @BindView(R2.id.my_info_yaoqingma)
    TextView myInfoYaoqingma;
    @BindView(R2.id.my_info_tuijianren)
    TextView myInfoTuijianren;
    @BindView(R2.id.my_get_moeny_info)
    TextView myGetMoenyInfo;
    @BindView(R2.id.tv_teacher_service)
    TextView tvTeacherService;
    @BindView(R2.id.tv_my_apply_teacher)
    TextView tvMyApplyTeacher;
    @BindView(R2.id.tv_apply_zhu)
    TextView tvApplyZhu;
    @BindView(R2.id.tv_member_zhu)
    TextView tvMemberZhu;
    @BindView(R2.id.last_month_settlement_price)
    TextView lastMonthSettlementPrice;
    @BindView(R2.id.month_forecast_price)
    TextView monthForecastPrice;
    @BindView(R2.id.month_settlement_price)
    TextView monthSettlementPrice;
    /**
     * This view is shown to qualifying lecturers, and its star image is picked from the lecturer
     * level at the end of getUserInfoData.
     */
    @BindView(R2.id.iv_info_level)
    ImageView ivInfoLevel;
    /**
     * This view is shown for group 5, for dean aids and for group 3, and hidden otherwise.
     */
    @BindView(R2.id.tv_tool_work)
    TextView tvToolWork;


    @BindView(R2.id.tv_tool_order)
    TextView tvToolOrder;
    /**
     * This view is bound so the wife entry can be clicked, and getUserInfoData never changes its
     * visibility.
     */
    @BindView(R2.id.tv_tool_wife)
    TextView tvToolWife;
    @BindView(R2.id.view_status_bar)
    View mViewStatusBar;


    /**
     * This is the scroll distance over which the title bar fades in, set to half of the header
     * height minus the title bar height. For example, a 600 px header with a 200 px title bar
     * gives (600 - 200) / 2 = 200. It stays 0 until the first layout pass.
     */
    private int mHeight;
    /**
     * This holds the last non-null user data. Click handlers for study time, teacher service,
     * sponsor service and copy check it for null, because it is empty until the first successful
     * load.
     */
    private UserInfoBean.DataBean userInfoBean;

    @Override
    protected void initView(View view) {
        myCenterTitleBar.setTitle("个人中心");
        myCenterTitleBar.setLeftVisible(false);
        myCenterTitleBar.setImmersive(true);
        // The scan icon in the title bar opens CustomCaptureActivity on top of the holding
        // activity.
        myCenterTitleBar.addAction(new TitleBar.ImageAction(R.drawable.scan_code) {
            public void performAction(View view) {
                startActivity(new Intent(getHoldingActivity(), CustomCaptureActivity.class));
            }
        });


        // Heights read before layout are 0, so the fade distance is computed inside a global
        // layout callback, once the header and title bar have been measured.
        tvMainTopContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so mHeight is computed once and the scroll
                // listener is not installed again on every later layout pass.
                tvMainTopContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = (tvMainTopContent.getHeight() - myCenterTitleBar.getHeight()) / 2;
                // The scroll listener is installed only after mHeight is known. If mHeight comes
                // out 0 or negative, the middle branch can never match, so there is no division by
                // zero and any positive offset makes the bar opaque at once.
                mObservableScrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
                    @Override
                    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                        if (t <= 0) {
                            // Calling mutate() gives this view its own drawable state, so changing
                            // the alpha does not change other views that share the same background
                            // drawable.
                            myCenterTitleBar.getBackground().mutate().setAlpha(0);
                        } else if (t > 0 && t < mHeight) {
                            // The alpha grows linearly with the offset. For example, with mHeight
                            // 200 and t 50, scale is 0.25, alpha is 63.75, and the cast stores 63.
                            float scale = (float) t / mHeight;
                            float alpha = 255 * scale;
                           myCenterTitleBar.getBackground().mutate().setAlpha((int) alpha);
                        } else {
                            // Past the threshold the background is replaced with info_title_bg at
                            // full alpha. Scrolling back up then fades this new drawable, not the
                            // original one.
                            myCenterTitleBar.setBackground(getResources().getDrawable(R.drawable.info_title_bg));
                            myCenterTitleBar.getBackground().mutate().setAlpha(255);

                        }
                    }
                });
            }
        });
    }

    /**
     * Nothing is loaded here, because the fetch happens in onResume so that it also runs whenever
     * the fragment comes back into view.
     */
    @Override
    protected void initData() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Asking on every resume refreshes balances and role entries after the user returns from
        // screens such as applications or withdrawals.
        getMvpPresenter().getUserInfo();
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_main;
    }

    /**
     * Showing or hiding this fragment triggers no refresh here; only the superclass handling runs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 自定义返回数据监听
     * @param dataBean
     */
    @Override
    public void getUserInfoData(UserInfoBean.DataBean dataBean) {
        // A null result returns early, so the previous userInfoBean and everything on screen stay
        // as they were.
        if (dataBean == null) {
            return;
        }
        userInfoBean = dataBean;
        // The profile is cached under SPKey keys for other screens to read. The lecturer record
        // and sponsor id are written only when present, and the certification type only when it is
        // a String, so otherwise any earlier stored value remains.
        SPUtil.writeObject(getHoldingActivity(), SPKey.SP_PERSONAL_INFO, dataBean);
        if(dataBean.getLecturer() != null){
            SPUtil.writeObject(getHoldingActivity(), SPKey.SP_LECTURER_LEVEL, dataBean.getLecturer());
        }
        SPUtil.put(getHoldingActivity(), SPKey.SP_IS_LECTURER, dataBean.getIs_lecturer());
        SPUtil.put(getHoldingActivity(), SPKey.SP_IS_SPONSOR, dataBean.getIs_sponsor());
        if (dataBean.getCertification_type() instanceof String) {
            SPUtil.put(getHoldingActivity(), SPKey.SP_IS_CERTIFICATION, dataBean.getCertification_type());
        }
        if(dataBean.getSponsor() != null){
            SPUtil.put(getHoldingActivity(), SPKey.SP_SPONSOR_ID, dataBean.getSponsor().getId());
        }

        // The four role entries are shown only from group 4 up. This code never sets them back to
        // GONE, so for lower groups they keep whatever visibility they already had.
        if (dataBean.getGroup_id() >= 4) {
            tvTeacherService.setVisibility(View.VISIBLE);
            tvMyApplyTeacher.setVisibility(View.VISIBLE);
            tvApplyZhu.setVisibility(View.VISIBLE);
            tvMemberZhu.setVisibility(View.VISIBLE);
            // For example, with is_lecturer 0 and a lecturer record whose status_text is
            // "pending", the apply entry is hidden and the level icon is shown. With status
            // "failed" the apply entry stays visible.
            if (dataBean.getIs_lecturer() == 1 || (dataBean.getLecturer() != null && !dataBean.getLecturer().getStatus_text().equals("failed"))) {
                tvMyApplyTeacher.setVisibility(View.GONE);
                ivInfoLevel.setVisibility(View.VISIBLE);
            }
            // The sponsor check follows the same rule: is_sponsor is 1, or a sponsor record exists
            // whose status is not "failed" (a null status included).
            if (dataBean.getIs_sponsor() == 1 || (dataBean.getSponsor() != null && !"failed".equals(dataBean.getSponsor().getStatus()))) {
                tvApplyZhu.setVisibility(View.GONE);
                myInfoZhu.setVisibility(View.VISIBLE);
            }
        }
        // This branch resets both tools on every load. The group 3 block below runs afterwards, so
        // a group 3 user who is not a dean aid ends with the order entry GONE and the work entry
        // VISIBLE.
        if(dataBean.getGroup_id() == 5 || dataBean.getIs_dean_aid() == 1){
            tvToolOrder.setVisibility(View.VISIBLE);
            tvToolWork.setVisibility(View.VISIBLE);
        }else {
            tvToolOrder.setVisibility(View.GONE);
            tvToolWork.setVisibility(View.GONE);
        }
        if(dataBean.getGroup_id() == 3){
            tvToolWork.setVisibility(View.VISIBLE);
            // The stored user id defaults to -1 when it has never been saved, and that value is
            // then sent to requestWifeCode as it is.
            int userId = (int) SPUtil.get(getHoldingActivity(), SPKey.SP_USER_ID, -1);
            // The request runs on the io scheduler and its result is handled on the main thread.
            // The Disposable passed to onSubscribe is not kept, so nothing here cancels the
            // request.
            BaseModule.createrRetrofit().requestWifeCode(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyWifeBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<MyWifeBean.DataBean> responseData) {
                            // A null response or one without data, such as an error reply, is
                            // ignored; has_spouse is read without being used.
                            if(responseData == null || responseData.getData() == null)return;
                            responseData.getData().getHas_spouse();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure, including a network error, is reported only as a short
                            // toast of the exception message.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        // The real name is preferred, and the nickname is shown when the real name is null or
        // empty.
        if (TextUtils.isEmpty(dataBean.getTruename())) {
            myInfoName.setText(dataBean.getNickname());
        } else {
            myInfoName.setText(dataBean.getTruename());
        }

        myInfoHead.loadCircle(dataBean.getAvatar(),R.drawable.my_info_head);
        // Java string concatenation turns a null value into the literal text "null", so missing
        // fields show that way after the fixed prefixes below.
        myInfoYaoqingma.setText("邀请码：" + dataBean.getInvite_nums());
        myInfoTuijianren.setText("推荐人：" + dataBean.getP_name());
        monthForecastPrice.setText("¥" + dataBean.getThis_month_estimate());
        monthSettlementPrice.setText("¥" + dataBean.getThis_month_settlement());
        lastMonthSettlementPrice.setText("¥" + dataBean.getLast_month_settlement());
        myGetMoenyInfo.setText("账户可提现余额¥" + dataBean.getMoney());
        // If no groups object is present, the VIP label keeps its previous text instead of being
        // cleared.
        if (dataBean.getGroups() != null) {
            myInfoVip.setText(dataBean.getGroups().getName());
        }
        // The level icon is chosen only for lecturers at levels 1 to 4; any other level, or a
        // lecturer without a lecturer record, keeps the current image.
        if (dataBean.getIs_lecturer() == 1 && dataBean.getLecturer() != null && dataBean.getLecturer().getLevel() == 1) {
            ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_yi));
        } else if (dataBean.getIs_lecturer() == 1 && dataBean.getLecturer() != null && dataBean.getLecturer().getLevel() == 2) {
            ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_er));
        } else if (dataBean.getIs_lecturer() == 1 && dataBean.getLecturer() != null && dataBean.getLecturer().getLevel() == 3) {
            ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_san));
        } else if (dataBean.getIs_lecturer() == 1 && dataBean.getLecturer() != null && dataBean.getLecturer().getLevel() == 4) {
            ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_si));
        }
    }

    @Override
    public void getUserILogoutState(BaseBean.DataBean data) {
        // The logout result's content is ignored. It posts an "http_state" event carrying 401, and
        // whatever subscribes to that event decides what follows.
        EventBusUtil.sendEvent(new MessageEvent<>("http_state", 401));
    }


    /**
     * A single handler serves every listed id and finds the clicked one by comparing view.getId()
     * along an if-else chain. Each navigation branch first resolves a provider through an ARouter
     * path, and when the provider is null the click does nothing.
     */
    @OnClick({R2.id.my_info_head, R2.id.tv_last_month_settlement, R2.id.tv_month_settlement, R2.id.tv_month_forecast, R2.id.tv_earnings_report,
            R2.id.tv_order_data, R2.id.tv_team_fen, R2.id.tv_invite_new, R2.id.tv_draw_money, R2.id.tv_my_class, R2.id.tv_my_study_time,
            R2.id.tv_teacher_service, R2.id.tv_my_apply_teacher, R2.id.tv_member_apply, R2.id.tv_wait_member, R2.id.tv_member_zhu,
            R2.id.tv_apply_zhu, R2.id.tv_wait_pay, R2.id.tv_wait_huo, R2.id.tv_wait_ping, R2.id.tv_wait_after, R2.id.my_order_more,
            R2.id.tv_tool_kefu, R2.id.tv_tool_order, R2.id.tv_tool_camera, R2.id.tv_tool_vip, R2.id.tv_tool_school, R2.id.tv_tool_about,
            R2.id.tv_tool_address , R2.id.tv_tool_wife , R2.id.tv_tool_work , R2.id.tv_copy , R2.id.exit_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.my_info_head) {
            // The path resolves to an object that is cast to IMyProvider, and every goTo method is
            // called with the holding activity as the context to start from.
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goToMyInfoActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_month_forecast) {//本月预估
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goToMyReportActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_month_settlement) {//本月结算
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goToMyReportActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_last_month_settlement) {//上月结算
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goToMyReportActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_earnings_report) {//收益报表
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goToMyReportActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_order_data) {//订单数据
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goToMyOrderInfoActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_team_fen) {//团队分销
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goToMyTeamFenActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_invite_new) {//邀请新人
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goToMyInviteActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_draw_money) {//提现
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goToMyAccountActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_my_class) {//我的课程
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goMyClassActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_my_study_time) {//时间管理
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                // Study time passes the cached avatar and nickname, so before the first load the
                // click does nothing.
                if (userInfoBean != null) {
                    String avatar = userInfoBean.getAvatar();
                    String nikeName = userInfoBean.getNickname();
                    provider.goMyStudyTimeActivity(getHoldingActivity(), avatar, nikeName);
                }
            }
        } else if (view.getId() == R.id.tv_teacher_service) {//老师服务
            if(userInfoBean == null){
                return;
            }
            // This check ignores is_lecturer and looks only at the lecturer record. A missing
            // record or status_text "failed" gives a toast instead of opening the service screen.
            if (userInfoBean.getLecturer() == null  || (userInfoBean.getLecturer() != null && userInfoBean.getLecturer().getStatus_text().equals("failed"))) {
                ToastUtils.showShort("您还不是讲师，请申请");
            } else {
                IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (provider != null) {
                    if (userInfoBean != null) {
                        String avatar = userInfoBean.getAvatar();
                        // The name is read from the label, which holds the real name or, when that
                        // is empty, the nickname. The sponsor branch passes the nickname instead.
                        String nikeName = myInfoName.getText().toString().trim();
                        int is_lecturer = userInfoBean.getIs_lecturer();
                        provider.goMyTeacherServiceActivity(getHoldingActivity(), avatar, nikeName , is_lecturer);
                    }
                }
            }
        } else if (view.getId() == R.id.tv_my_apply_teacher) {//申请老师
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goMyApplyTeacherActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_member_apply) {//已审核会员
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goMyMemberActivity(getHoldingActivity(), 0);
        } else if (view.getId() == R.id.tv_wait_member) {//待审核会员
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null)
                provider.goMyMemberActivity(getHoldingActivity(), 2);
        } else if (view.getId() == R.id.tv_member_zhu) {//主办方服务
            if(userInfoBean == null){
                return;
            }
            // Because this compares with "failed".equals, a sponsor record with a null status
            // counts as valid and opens the sponsor service screen.
            if (userInfoBean.getSponsor() == null || (userInfoBean.getSponsor() != null && "failed".equals(userInfoBean.getSponsor().getStatus()))) {//校验数据状态
                ToastUtils.showShort("您还不是主办方，请申请");
            } else {
                IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (provider != null) {
                    if (userInfoBean != null) {
                        String avatar = userInfoBean.getAvatar();
                        String nikeName = userInfoBean.getNickname();
                        int is_sponsor = userInfoBean.getIs_sponsor();
                        provider.goMyMainServiceActivity(getHoldingActivity(), avatar, nikeName , is_sponsor );
                    }
                }
            }
        } else if (view.getId() == R.id.tv_apply_zhu) {//申请主办方
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goMyApplyZhuActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.tv_wait_pay) {//待付款
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                // The order entries open the same order screen with codes 1 to 4, and "more" uses
                // 0.
                provider.goToMyOrderDataActivity(getHoldingActivity(), 1);
            }
        } else if (view.getId() == R.id.tv_wait_huo) {//待发货
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goToMyOrderDataActivity(getHoldingActivity(), 2);
            }
        } else if (view.getId() == R.id.tv_wait_ping) {//待评论
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goToMyOrderDataActivity(getHoldingActivity(), 3);
            }
        } else if (view.getId() == R.id.tv_wait_after) {//售后
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goToMyOrderDataActivity(getHoldingActivity(), 4);
            }
        } else if (view.getId() == R.id.my_order_more) {//更多
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goToMyOrderDataActivity(getHoldingActivity(), 0);
            }
        } else if (view.getId() == R.id.tv_tool_kefu) {//在线客服
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goWebViewActivity(getHoldingActivity(), 1);
            }

        } else if (view.getId() == R.id.tv_tool_order) {//售后工单
            // The repair order argument is the work order URL with the stored device id appended;
            // with no saved id the default "" leaves the URL unchanged.
            String device_id = (String) SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID,"");
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goMyRepairOrderActivity(getHoldingActivity(), userInfoBean.getWork_order_url() + device_id);
            }

        } else if (view.getId() == R.id.tv_tool_camera) {//认证中心
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goMyCertificateActivity(getHoldingActivity());
            }

        } else if (view.getId() == R.id.tv_tool_vip) {//课程升级包
            // The course upgrade package entry resolves a provider on the home module's path
            // rather than the my module's path.
            IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (provider != null) {
                provider.goToCourseUpdateBagActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.tv_tool_school) {//校服专区
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goMyShopSchoolActivity(getHoldingActivity());
            }

        } else if (view.getId() == R.id.tv_tool_about) {//关于我们
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goAboutMyActivity(getHoldingActivity());
            }

        } else if (view.getId() == R.id.tv_tool_address) {//收货地址
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goMyAddressListActivity(getHoldingActivity(),false);
            }

        } else if (view.getId() == R.id.tv_tool_wife) {//我的配偶
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goMyWifeActivity(getHoldingActivity());
            }

        } else if (view.getId() == R.id.tv_tool_work) {//我的作业
            // The work entry opens a screen through the shop module's provider.
            IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (provider != null) {
                provider.goGoodsWorkActivity(getHoldingActivity());
            }

        } else if (view.getId() == R.id.tv_copy) {//复制邀请码
            if (userInfoBean == null) {
                return;
            }
            // The invite code is put on the system clipboard as plain text with the label "Label",
            // and a success toast follows.
            ClipboardManager cm = (ClipboardManager) getHoldingActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData clip = ClipData.newPlainText("Label", userInfoBean.getInvite_nums());
            cm.setPrimaryClip(clip);
            ToastUtils.showShort("复制成功");
        } else if (view.getId() == R.id.exit_btn) {//退出登陆
            // Logout goes through the presenter, and its result comes back through
            // getUserILogoutState.
            getMvpPresenter().getUserLogout();
        }
    }



}
