/*
 * Shows the sponsor service page, which holds either a notice panel or a content panel with avatar
 * and name, plus the sponsor type fetched from the server. initData first picks the panel from the
 * cached personal info and then from the isSponsor extra, so the extra wins when it is 0 or 1. The
 * type request is keyed by the stored device id. Clicks on the manage, personnel, address and type
 * views go through the IMyProvider that ARouter resolves, and the back-to-main button posts an
 * event and closes the page.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.utils.Utils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.ZhuDetailBean;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyMainServiceActivity extends BaseActivity  {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_zhu_name)
    TextView tvZhuName;
    @BindView(R2.id.rl_zhu_empty)
    RelativeLayout rlZhuEmpty;
    @BindView(R2.id.rl_zhu_content)
    RelativeLayout rlZhuContent;
    @BindView(R2.id.tv_zhu_type)
    TextView tvZhuType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place when the base class's onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // The transparent status bar pairs with the immersive title bar set in initView.
        StatusBar.setTransparent(this);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_zhu;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("主办方服务");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        String nickname = getIntent().getStringExtra("nickname");
        String avatar = getIntent().getStringExtra("avatar");
        // isSponsor defaults to -1 when the extra is absent, which leaves the panel chosen from
        // the cached info untouched.
        int isSponsor = getIntent().getIntExtra("isSponsor", -1);
        // This is null when no personal info is cached, and every use below checks for that.
        UserInfoBean.DataBean personalInfoForBean = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);

        // A sponsor with a null status counts as not under review.
        if (personalInfoForBean != null && personalInfoForBean.getSponsor() != null
                && "under_review".equals(personalInfoForBean.getSponsor().getStatus())) {
            rlZhuEmpty.setVisibility(View.VISIBLE);
            rlZhuContent.setVisibility(View.GONE);
        } else {
            rlZhuEmpty.setVisibility(View.GONE);
            rlZhuContent.setVisibility(View.VISIBLE);

            glideImageView.loadCircle(avatar, R.drawable.my_info_head);
            // The cached real name is preferred, and the nickname extra is the fallback when it is
            // null or empty.
            if (personalInfoForBean != null && !TextUtils.isEmpty(personalInfoForBean.getTruename())) {
                tvZhuName.setText(personalInfoForBean.getTruename());
            } else {
                tvZhuName.setText(nickname);
            }
        }

        // The extra overrides the cached decision. With status under_review and isSponsor 1 the
        // content panel shows, and with isSponsor 0 the notice panel shows whatever the status.
        if (isSponsor == 0) {
            rlZhuEmpty.setVisibility(View.VISIBLE);
            rlZhuContent.setVisibility(View.GONE);


        } else if (isSponsor == 1) {
            rlZhuEmpty.setVisibility(View.GONE);
            rlZhuContent.setVisibility(View.VISIBLE);

            // Fills avatar and name again because the first pass may have hidden the content panel
            // without filling it.
            glideImageView.loadCircle(avatar, R.drawable.my_info_head);
            if (personalInfoForBean != null && !TextUtils.isEmpty(personalInfoForBean.getTruename())) {
                tvZhuName.setText(personalInfoForBean.getTruename());
            } else {
                tvZhuName.setText(nickname);
            }

        }


        // Falls back to an empty device id when none is stored, and sends it as it is.
        String deviceId=(String) SPUtil.get(Utils.getApp(), SPKey.SP_DEVICES_ID, "");

        // Runs on the IO scheduler and delivers on the main thread, because onNext updates
        // tvZhuType.
        BaseModule.createrRetrofit().requestZhuDetail(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ZhuDetailBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ZhuDetailBean.DataBean> dataBeanBaseResponse) {
                        // A reply without data, such as an error reply, leaves the label as it
                        // is; the type must not be null.
                        if (dataBeanBaseResponse != null && dataBeanBaseResponse.getData() != null) {
                            // "offline" shows 线下 and "online" shows 线上. Any other type hides the
                            // label, which also removes it as a click target.
                            if (dataBeanBaseResponse.getData().getType().equals("offline")) {
                                tvZhuType.setText("线下");

                            } else if (dataBeanBaseResponse.getData().getType().equals("online")) {
                                tvZhuType.setText("线上");

                            }else {
                                tvZhuType.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the error text and leaves the label as it
                        // was.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * All five ids share this one handler. The annotation uses R2 ids and the branches compare R
     * ids, and both name the same views.
     */
    @OnClick({R2.id.tv_btn_guan, R2.id.tv_btn_man, R2.id.tv_btn_address, R2.id.tv_zhu_type, R2.id.btn_goto_main})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_guan) {

            // Each branch resolves the provider from the same ARouter path. When navigation
            // returns null, the click does nothing.
            IMyProvider iServiceProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (null != iServiceProvider) {
                iServiceProvider.gotoManageActivity(MyMainServiceActivity.this);
            }

        } else if (view.getId() == R.id.tv_btn_man) {

            IMyProvider iServiceProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (null != iServiceProvider) {
                iServiceProvider.gotoCheckPersonalActivity(MyMainServiceActivity.this);
            }

        } else if (view.getId() == R.id.tv_btn_address) {

            IMyProvider iServiceProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (null != iServiceProvider) {
                iServiceProvider.gotoCheckAddressActivity(MyMainServiceActivity.this);
            }

        } else if (view.getId() == R.id.tv_zhu_type) {

            IMyProvider iServiceProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (null != iServiceProvider) {
                iServiceProvider.goMyApplyZhuActivity(MyMainServiceActivity.this);
            }

        }else if (view.getId() == R.id.btn_goto_main) {
            // The event carries main_position 0 for its subscribers, and the page closes right
            // after posting it.
            EventBusUtil.sendEvent(new MessageEvent<>("main_position",0));

            finish();

        }
    }

}
