/*
 * Shows the detail screen of one event entry and drives its apply flow. onResume asks the
 * presenter for the detail, and the presenter answers through memberDetail. That callback fills
 * the text views, loads the HTML detail into a WebView, starts the cover banner with its dot
 * indicator, starts a one-second countdown to the end time and sets the apply button from the
 * apply status. memberDetail also stores memberId, coursePrice and courseImg, which the click
 * handlers read later. A press on the apply button goes back through the presenter, and
 * memberApplyData routes on the returned status.
 */
package com.valmetec.module_member.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.permission.PermissionGo;
import com.welberix.android.libBaseCommon.permission.PermissionUtil;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.presenter.MemberDetailPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The annotation names MemberDetailPresenter, the presenter type that getMvpPresenter() returns
 * here; this activity is the MemberDetailView that the presenter calls back through memberDetail
 * and memberApplyData.
 */
@CreatePresenterAnnotation(MemberDetailPresenter.class)
public class MemberDetailActivity extends BaseMemberActivity<IMemberContract.MemberDetailView, MemberDetailPresenter>
        implements IMemberContract.MemberDetailView {

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.indicator)
    LinearLayout indicator;
    @BindView(R2.id.glide_image_view)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R2.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R2.id.tv_remain_num)
    TextView tv_remain_num;
    @BindView(R2.id.tvDay)
    RoundTextView tvDay;
    @BindView(R2.id.tvHour)
    RoundTextView tvHour;
    @BindView(R2.id.tvMinute)
    RoundTextView tvMinute;
    @BindView(R2.id.tvSecond)
    RoundTextView tvSecond;
    @BindView(R2.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R2.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R2.id.tv_detail_phone)
    TextView tvDetailPhone;
    @BindView(R2.id.tv_detail_zhu_name)
    TextView tvDetailZhuName;
    @BindView(R2.id.tv_detail_zhu_content)
    TextView tvDetailZhuContent;
    @BindView(R2.id.tv_detail_know)
    TextView tvDetailKnow;
    /**
     * Despite its name, this is a WebView; it renders the HTML string from getDetail.
     */
    @BindView(R2.id.tv_detail_pic)
    WebView tvDetailPic;
    /**
     * Its label, enabled state and colour are all decided by the apply-status chain at the end of
     * memberDetail.
     */
    @BindView(R2.id.tv_btn_report)
    TextView tvBtnReport;

    //banner栏位置
    private List<ImageView> indicatorImages = new ArrayList<>();
    /**
     * Holds the countdown subscription; memberDetail replaces it on each response and onDestroy
     * disposes it.
     */
    private Disposable disposable;

    /**
     * Taken from the detail response and stays 0 until memberDetail has run; it is sent with the
     * apply request, the share bundle and the report screen call.
     */
    private int memberId;
    /**
     * First cover image URL, used only for sharing; it stays null when the detail has no cover
     * list.
     */
    private String courseImg;
    /**
     * Price string from the detail, read only when building the share bundle.
     */
    private String coursePrice;

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The left title-bar click only calls finish, so it acts like the system back button.
        myTitleBar.setTitle("会务详情");
        myTitleBar.setImmersive(true);

        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final List<String> list_path = new ArrayList<>();
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2b16zuj30ci08cwf4.jpg");
        list_path.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2e7vsaj30ci08cglz.jpg");

        // These settings apply to the HTML that memberDetail later passes to loadDataWithBaseURL:
        // wide viewport plus overview mode fit the page to the view width, and zoom is enabled.
        WebSettings settings = tvDetailPic.getSettings();
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(true); //支持缩放，默认为true

    }

    /**
     * Left empty because the detail request is made in onResume rather than at creation.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // A missing extra gives -1, which is passed to the presenter unchanged.
        int id = intent.getIntExtra("member_id", -1);
        // The request runs on every resume, not just once, so the fields and the apply button are
        // rebuilt each time the screen returns to the front.
        getMvpPresenter().requestMemberDetail(id);

    }

    /**
     * Builds one dot per image, with the first one selected, then starts the banner and keeps the
     * dots in step with the pages; clearing first stops dots piling up when repeated onResume
     * calls deliver the detail again.
     */
    private void initIndicator(final List<String> list_path) {
        // 清除上次建立的小圆点
        indicator.removeAllViews();
        indicatorImages.clear();
        //循环建立小圆点
        for (int i = 0; i < list_path.size(); i++) {
            ImageView imageView = new ImageView(getThis());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 建立一个LinearLayout.LayoutParams()指定imageView的参数
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so the gap between dots does not scale with
            // screen density.
            layoutParams.leftMargin = 6;// 左边距
            layoutParams.rightMargin = 6;// 右边距
            // 如果是第一张，则小圆点为选中状态
            if (i == 0) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_select));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_unselect));
            }
            indicatorImages.add(imageView);
            indicator.addView(imageView, layoutParams);
        }

        // Each URL becomes one page, rendered through CustomViewHolder, with auto play and the
        // Scale transition.
        banner.setAutoPlay(true)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorGravity(6)
                .setPages(list_path, new CustomViewHolder())
                .start();
        // 进行一次对position初始化防止第一个点不为白色
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Remembers the previously selected page, so each selection only redraws two dots.
            private int lastPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The isFinishing check skips dot updates while the activity closes, since auto
                // play can still fire. Adding the size before the modulo maps a page position onto
                // a dot index: with 4 images, position 5 gives (5+4)%4 = 1 and position -1 gives
                // 3.
                if (!isFinishing()) {
                    // 取消上一个位置的焦点
                    indicatorImages.get((lastPosition + list_path.size()) % list_path.size()).setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_unselect));
                    // 设置本位置的焦点
                    indicatorImages.get((position + list_path.size()) % list_path.size()).setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_select));
                    lastPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void memberDetail(MemberDetailBean.DataBean dataBean) {
        // A null response returns early and leaves every view, the timer and the stored fields as
        // they were.
        if (dataBean == null) {
            return;
        }

        //会议结束时间
        final String endTime = dataBean.getEnd_time();

        // 停止上一次的定时器
        if (null != disposable) {
            // Disposing first keeps only one ticker alive; without it, each resume would stack
            // another timer updating the same views.
            disposable.dispose();
        }
        //定时器 每隔一秒钟刷新一次
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//子线程计时
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The interval emits immediately at 0 and then each second, so the
                        // countdown shows on the first frame; endTime is captured once per
                        // response.
                        setTime(endTime);
                    }
                });

        memberId = dataBean.getId();
        coursePrice = dataBean.getPrice();

        tvDetailName.setText(dataBean.getConference_name());
        tvDetailPrice.setText("¥ " + dataBean.getPrice());
        // Remaining seats are total minus applied, e.g. 50 total and 48 applied gives "名额仅剩：2人".
        tv_remain_num.setText("名额仅剩：" + (dataBean.getConference_total_num() - dataBean.getConference_apply_num()) + "人");
        tvDetailTime.setText(dataBean.getStart_time() + " 至 " + dataBean.getEnd_time());
        tvDetailAddress.setText(dataBean.getAddressInfo());

        // The call button later dials whatever text this sets, so the dialled number always
        // matches the one shown.
        tvDetailPhone.setText(dataBean.getSponsorInfo().getContact_person_mobile());
        glideImageView.load(dataBean.getSponsorInfo().getAvatar(), R.drawable.member_title_bg, 16);
        tvDetailZhuContent.setText(dataBean.getSponsorInfo().getIntroduction());
        tvDetailZhuName.setText(dataBean.getSponsorInfo().getContact_person_name());
        tvDetailKnow.setText(dataBean.getDescribe());

        // Empty or null HTML is skipped, so the WebView keeps whatever it showed before; the base
        // URL, history URL and MIME type are passed as null.
        if (dataBean.getDetail() != null && !dataBean.getDetail().isEmpty()) {
            tvDetailPic.loadDataWithBaseURL(null, dataBean.getDetail(), null, "utf-8", null);
        }

        List<String> imgs = dataBean.getConference_cover_arr();
        // With no cover images, the banner and courseImg stay unchanged; otherwise the first image
        // is kept for sharing and the whole list feeds the banner.
        if (null != imgs && imgs.size() > 0) {
            courseImg = imgs.get(0);
            initIndicator(imgs);
        }

        // Statuses 12, 1, 21, 22 and 23 each get a fixed label and disable the button; only 22
        // keeps the orange colour while disabled. Any other value, including 0, enables "立即报名" in
        // orange.
        if (dataBean.getApply_status() == 12) {
            tvBtnReport.setText("已结束");
            tvBtnReport.setEnabled(false);
            tvBtnReport.setBackgroundColor(Color.parseColor("#808080"));
        } else if (dataBean.getApply_status() == 1) {
            tvBtnReport.setText("已报名");
            tvBtnReport.setEnabled(false);
            tvBtnReport.setBackgroundColor(Color.parseColor("#808080"));
        } else if (dataBean.getApply_status() == 21) {
            tvBtnReport.setText("报名未通过");
            tvBtnReport.setEnabled(false);
            tvBtnReport.setBackgroundColor(Color.parseColor("#808080"));
        } else if (dataBean.getApply_status() == 22) {
            tvBtnReport.setText("报名审核中");
            tvBtnReport.setEnabled(false);
            tvBtnReport.setBackgroundColor(Color.parseColor("#FF6040"));
        } else if (dataBean.getApply_status() == 23) {
            tvBtnReport.setText("待支付");
            tvBtnReport.setEnabled(false);
            tvBtnReport.setBackgroundColor(Color.parseColor("#808080"));
        } else {
            tvBtnReport.setText("立即报名");
            tvBtnReport.setEnabled(true);
            tvBtnReport.setBackgroundColor(Color.parseColor("#FF6040"));
        }
    }

    @Override
    public void memberApplyData(MemberApplyBean.DataBean data) {
        // A null result returns early, so no toast or navigation happens.
        if (data == null) {
            return;
        }
        // Looked up once before the switch; the branches for 5, 23, 6–11 and 20 do nothing when it
        // is null.
        IMemberProvider provider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
        switch (data.getApplyinfo().getApply_status()) {
            case 1:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 22:
            case 24:
                // For these statuses the server-supplied apply_reason is shown as a short toast,
                // and the user stays on this screen.
                ToastUtils.showShort(data.getApplyinfo().getApply_reason());
                break;
            case 2:
            case 3:
            case 4: {
                // Statuses 2, 3 and 4 open a course screen through the home module provider
                // instead of this module's own screens.
                IHomeProvider homeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (homeProvider != null) {
                    homeProvider.goToCourseUpdateBagActivity(getThis());
                }
                break;
            }
            case 5:
            case 23:
                if (provider != null) {
                    // The sticky event is posted before navigating, so the report screen can still
                    // get the apply data after it registers.
                    EventBusUtil.sendStickyEvent(new MessageEvent<>("member_order_detail", data));
                    provider.goMemberReportActivity(getThis(), memberId);
                }
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 20:
                //报名成功
                if (provider != null) {
                    // Statuses 6–11 and 20 go to the success screen; any status not listed falls
                    // to default and is ignored.
                    provider.goReportSuccessActivity(getThis());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the view id for call, home, share and apply; apply calls requestMemberApply
     * with memberId, and the result comes back through memberApplyData.
     */
    @OnClick({R2.id.tv_btn_call, R2.id.tv_btn_main, R2.id.tv_btn_share, R2.id.tv_btn_report})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_call) {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            // CALL_PHONE is requested although ACTION_DIAL only opens the dialler with the number
            // filled in.
            PermissionUtil permissionUtil = new PermissionUtil(this);
            permissionUtil.requestRxPermissions(permissions, this, new PermissionUtil.rxPermissionsListener() {
                @Override
                public void permissionSuccess() {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number comes from the phone text view, trimmed; before the detail
                    // arrives, that text is whatever the layout holds.
                    Uri data = Uri.parse("tel:" + tvDetailPhone.getText().toString().trim());
                    intent.setData(data);
                    startActivity(intent);
                }

                // A plain failure does nothing.
                @Override
                public void permissionFailed() {

                }

                @Override
                public void permissionRefused() {
                    // Shown on permanent refusal; the dialog cannot be cancelled, so the user must
                    // pick "是" to open the permission settings or "否" to close it.
                    new AlertDialog.Builder(MemberDetailActivity.this).setMessage("打电话需要权限，是否去设置？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionGo.gotoPermission(MemberDetailActivity.this);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();
                }
            });
        } else if (view.getId() == R.id.tv_btn_main) {
            //返回主页
            EventBusUtil.sendEvent(new MessageEvent<Object>("main_position", 0));
            // The event carrying position 0 is posted before finish.
            finish();
        } else if (view.getId() == R.id.tv_btn_share) {
            //分享到更多
            Bundle bundle = new Bundle();
            // courseImg may be null when the detail had no covers; the line price is always empty,
            // and share_type is always 1.
            bundle.putString("goods_img", courseImg);
            bundle.putString("goods_name", tvDetailName.getText().toString().trim());
            bundle.putString("goods_price", coursePrice);
            bundle.putString("goods_line_price", "");
            bundle.putInt("share_type", 1);
            bundle.putInt("goods_id", memberId);

            IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            // When the shop provider cannot be resolved, the share press does nothing.
            if (provider != null) {
                provider.goGoodsShareActivity(getThis(), bundle);
            }
        } else if (view.getId() == R.id.tv_btn_report) {
            //立即报名
            getMvpPresenter().requestMemberApply(memberId);

        }
    }

    /**
     * Splits the time left until the end into day, hour, minute and second fields. For example,
     * 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1 second, shown as 01 01 01 01.
     */
    private void setTime(String time) {
        // A formatter is made on each tick; an end time not in "yyyy-MM-dd HH:mm:ss" form, or
        // null, throws and is caught below, leaving the digits unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date enddate;
        try {
            long now = System.currentTimeMillis();
            enddate = sdf.parse(time);
            long diff = enddate.getTime() - now;
            // Once the end time has passed, or is now, all four fields show 00.
            if (diff > 0) {
                long day = diff / (1000 * 60 * 60 * 24);
                long hour = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (diff - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                long second = (diff - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                // Values under 10 get a leading zero; days of 100 or more show three digits.
                if (day < 10) {
                    tvDay.setText("0" + day);
                } else {
                    tvDay.setText(day + "");
                }
                if (hour < 10) {
                    tvHour.setText("0" + hour);
                } else {
                    tvHour.setText(hour + "");
                }
                if (minute < 10) {
                    tvMinute.setText("0" + minute);
                } else {
                    tvMinute.setText(minute + "");
                }
                if (second < 10) {
                    tvSecond.setText("0" + second);
                } else {
                    tvSecond.setText(second + "");
                }
            } else {
                tvDay.setText("00");
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the ticker from writing to views after the activity is gone; it
        // runs before super.onDestroy.
        if (null != disposable) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public MemberDetailActivity getThis() {
        return this;
    }

    /**
     * Takes a URL string and a LevelListDrawable, in that order, since both casts depend on it. It
     * downloads the image on a background thread and, on success, adds it as level 1 of that
     * drawable.
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            try {
                // Any failed open or read returns null, and onPostExecute then leaves the drawable
                // empty.
                InputStream is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException fne) {
                fne.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // The scale factor fits the image to screen width while keeping its aspect ratio:
                // a 540×300 bitmap on a 1080-pixel-wide screen gives 2.0 and bounds of 1080×600.
                float wid = (float) ScreenUtil.getScreenWidth(getThis()) / bitmap.getWidth();

                BitmapDrawable d = new BitmapDrawable(bitmap);

                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, ScreenUtil.getScreenWidth(getThis()), (int) (bitmap.getHeight() * wid));
                // Switching to level 1 makes the drawable show the bitmap added just above.
                mDrawable.setLevel(1);
            }
        }
    }

    /**
     * Returns an empty LevelListDrawable to Html at once and lets LoadImage fill it later, so
     * parsing never waits on the network.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable d = new LevelListDrawable();
            LoadImage loadImage = new LoadImage();
            loadImage.execute(source, d);
            return d;
        }
    }
}
