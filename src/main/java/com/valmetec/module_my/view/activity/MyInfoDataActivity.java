/*
 * Shows and edits the signed-in user's profile. initView labels every row, then initData fills the
 * rows from the profile object cached under SPKey.SP_PERSONAL_INFO, and onViewClicked handles taps
 * on the avatar, QR image, birthday, region, bank card and save button. An image tap picks an
 * image, shows it at once, uploads it and keeps the returned link in headUrl or weChatCodeUrl. The
 * region and date dialogs write their picks into the id fields and the row text. Save reads those
 * fields and the row texts, sends them in one update request, and closes the page once a non-null
 * response arrives.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.LayoutEditTextView;
import com.welberix.android.baseUtils.widget.LayoutSetView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 个人中心资料编辑 页面
 */
public class MyInfoDataActivity extends BaseActivity {
    /**
     * The generated binding class fills the fields below from the layout ids in their annotations.
     * Typed-in values use LayoutEditTextView rows, and tap-to-select or display rows use
     * LayoutSetView.
     */
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    //昵称
    @BindView(R2.id.customSetView)
    LayoutEditTextView layoutSetView;
    //会员等级
    @BindView(R2.id.customSetView1)
    LayoutSetView layoutSetView1;
    //手机号
    @BindView(R2.id.customSetView2)
    LayoutSetView layoutSetView2;
    //微信号
    @BindView(R2.id.customSetView3)
    LayoutEditTextView layoutSetView3;
    //姓名
    @BindView(R2.id.customSetView5)
    LayoutEditTextView layoutSetView5;
    //出生日期
    @BindView(R2.id.customSetView6)
    LayoutSetView layoutSetView6;
    //所在地区
    @BindView(R2.id.customSetView7)
    LayoutSetView layoutSetView7;
    //银行卡
    @BindView(R2.id.customSetView8)
    LayoutSetView layoutSetView8;
    //我的推荐人
    @BindView(R2.id.customSetView9)
    LayoutSetView layoutSetView9;
    //头像
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    //微信二维码
    @BindView(R2.id.er_wei_ma)
    GlideImageView erWeiMa;

    /**
     * Region ids from the address dialog, kept as strings. Only the dialog callback sets them, so
     * a save without a new pick sends empty ids even while the cached region text is shown.
     */
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";

    //上传后返回的头像和二维码的网络链接
    private String headUrl = "";
    /**
     * Both links stay empty until their upload callback runs, so a save sent before an upload
     * returns carries an empty link for that image.
     */
    private String weChatCodeUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base activity's
        // onCreate runs. The page uses its own TitleBar from the layout instead.
        setHaveTitle(false);//不设置默认的头部
        super.onCreate(savedInstanceState);
        // Works together with setImmersive(true) on the TitleBar in initView so the title bar can
        // draw under the transparent status bar.
        StatusBar.setTransparent(this);//透明状态栏
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_info;
    }

    /**
     * Sets only static labels, colours and placeholders; initData supplies the values later. The
     * birthday, region and bank rows also get an arrow icon, which marks them as tap-to-select.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //头部
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the page without sending any edits.
                finish();
            }
        });
        myTitleBar.setTitle("个人资料");
        myTitleBar.setImmersive(true);
        //昵称
        layoutSetView.setLeftText("昵称");
        layoutSetView.setLeftColor(getResources().getColor(R.color.text_dark_color));
        layoutSetView.setRightColor(getResources().getColor(R.color.text_light_color));
        //会员等级
        layoutSetView1.setLeftText("会员等级");
        layoutSetView1.setLeftColor(getResources().getColor(R.color.text_dark_color));
        layoutSetView1.setRightColor(getResources().getColor(R.color.text_light_color));
        //手机号
        layoutSetView2.setLeftText("手机号");
        layoutSetView2.setLeftColor(getResources().getColor(R.color.text_dark_color));
        layoutSetView2.setRightColor(getResources().getColor(R.color.text_light_color));
        //微信号
        layoutSetView3.setLeftText("微信号");
        layoutSetView3.setLeftColor(getResources().getColor(R.color.text_dark_color));
        layoutSetView3.setRightColor(getResources().getColor(R.color.text_light_color));
        //姓名
        layoutSetView5.setLeftText("姓名");
        layoutSetView5.setLeftColor(getResources().getColor(R.color.text_dark_color));
        layoutSetView5.setRightColor(getResources().getColor(R.color.text_light_color));
        //出生日期
        layoutSetView6.setLeftText("出生日期");
        layoutSetView6.setLeftColor(getResources().getColor(R.color.text_dark_color));
        layoutSetView6.setRightColor(getResources().getColor(R.color.text_light_color));
        // The save branch of onViewClicked compares against this exact placeholder so it is not
        // sent as a birthday. Change both places together.
        layoutSetView6.setRightText("请选择出生日期");
        layoutSetView6.setRightIcon(getResources().getDrawable(R.drawable.icon_right_into));
        //所在地区
        layoutSetView7.setLeftText("所在地区");
        layoutSetView7.setLeftColor(getResources().getColor(R.color.text_dark_color));
        layoutSetView7.setRightColor(getResources().getColor(R.color.text_light_color));
        layoutSetView7.setRightText("请选择所在地区");
        layoutSetView7.setRightIcon(getResources().getDrawable(R.drawable.icon_right_into));
        //银行卡
        layoutSetView8.setLeftText("银行卡");
        layoutSetView8.setLeftColor(getResources().getColor(R.color.text_dark_color));
        layoutSetView8.setRightColor(getResources().getColor(R.color.text_light_color));
        // initData replaces this text and removes the arrow when the cached profile marks a card
        // as bound.
        layoutSetView8.setRightText("去绑定提现银行卡");
        layoutSetView8.setRightIcon(getResources().getDrawable(R.drawable.icon_right_into));
        //我的推荐人
        layoutSetView9.setLeftText("我的推荐人");
        layoutSetView9.setLeftColor(getResources().getColor(R.color.text_dark_color));
        layoutSetView9.setRightColor(getResources().getColor(R.color.text_light_color));
    }

    /**
     * Reads only the local cache and makes no network call. If nothing is cached, every row keeps
     * the placeholder or empty text from initView.
     */
    @Override
    protected void initData() {
        //获取缓存信息
        UserInfoBean.DataBean data = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        if (data != null) {
            //加载头像
            glideImageView.load(data.getAvatar(), R.drawable.my_info_head, 2);
            //昵称
            layoutSetView.setRightText(data.getNickname());
            //等级
            layoutSetView1.setRightText(data.getGroups().getName());
            //手机号
            layoutSetView2.setRightText(data.getMobile());
            //微信号
            layoutSetView3.setRightText(data.getWechat());
            //微信二维码
            erWeiMa.load(data.getWechat_qr_code_image(), R.drawable.my_info_ma);
            //姓名
            layoutSetView5.setRightText(data.getTruename());
            //生日
            layoutSetView6.setRightText(data.getBirthday());
            //所在地区
            layoutSetView7.setRightText(data.getProvince() + data.getCity() + data.getArea());
            //推荐人
            layoutSetView9.setRightText(data.getP_name());
            //是否绑定银行卡
            if (data.getIs_bind_bank().equals("1")) {
                // Disabling the row stops its taps from reaching onViewClicked, so a bound card
                // shows its number with no arrow and cannot open the bank page again.
                layoutSetView8.setEnabled(false);
                layoutSetView8.setRightText(data.getBankcardnum());
                layoutSetView8.setRightIcon(null);
            }
        }
    }

    /**
     * One handler serves all six views and branches on the view id. The annotation lists the R2
     * ids, and the comparisons below use the R ids of the same views.
     */
    @OnClick({R2.id.glideImageView, R2.id.customSetView6, R2.id.customSetView7, R2.id.customSetView8, R2.id.er_wei_ma, R2.id.btn_update_info})
    public void onViewClicked(View view) {
        // Asks the picker for one image. The preview shows the local file right away, and headUrl
        // changes only when the upload callback later returns the server link.
        if (view.getId() == R.id.glideImageView) {
            //修改头像
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> imageList) {
                    //设置头像
                    glideImageView.loadCircle(imageList.get(0), R.drawable.my_info_head);
                    //上传头像到服务器并获取返回链接地址
                    ImageLoadUtil.getInstance().uploadFile(MyInfoDataActivity.this, imageList.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String localPaths, String uploadBackPaths) {
                            // Runs after the upload finishes, possibly well after the preview
                            // appeared. A save tapped in between sends the previous headUrl value.
                            headUrl = uploadBackPaths;
                        }
                    });

                }
            });
        } else if (view.getId() == R.id.customSetView6) {
            //出生日期
            selectDate(layoutSetView6);
        } else if (view.getId() == R.id.customSetView7) {
            //所在地区
            getAddressInfo(layoutSetView7);
        } else if (view.getId() == R.id.customSetView8) {
            //银行卡绑定页面
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build(
                    "/module_my/view/activity").navigation();
            // The provider is looked up by route path. When the lookup returns null, the tap does
            // nothing.
            if (provider != null) {
                provider.goBankXieYiActivity(this);
            }
        } else if (view.getId() == R.id.er_wei_ma) {
            //微信号二维码
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> imageList) {
                    erWeiMa.loadCircle(imageList.get(0), R.drawable.my_info_head);
                    //上传二维码到服务器并获取返回链接地址
                    ImageLoadUtil.getInstance().uploadFile(MyInfoDataActivity.this, imageList.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String localPaths, String uploadBackPaths) {
                            // Same flow as the avatar: the preview first, then weChatCodeUrl is
                            // set once the upload returns.
                            weChatCodeUrl = uploadBackPaths;
                        }
                    });
                }
            });
        } else if (view.getId() == R.id.btn_update_info) {
            /** 用户修改信息 */
            String nickName = layoutSetView.getRightText().toString().trim();//用户昵称
            // The phone number comes from the row text that initData set from the cache, so the
            // cached value is sent back.
            String mobile = layoutSetView2.getRightText().toString().trim();//手机号
            String wechat = layoutSetView3.getRightText().toString().trim();//微信号
            String trueName = layoutSetView5.getRightText().toString().trim();//真实姓名

            // The date text is sent as the row shows it: the "yyyy-MM-dd" string from the picker or
            // the cached birthday; while the row still shows the placeholder, an empty one is sent.
            String th_birthday = layoutSetView6.getRightText().toString().trim();//出生日期
            if (th_birthday.equals("请选择出生日期")) {
                th_birthday = "";
            }

            // All ten values go in one request. The image links and region ids are the fields set
            // by the callbacks above and are empty if those steps were skipped. The work runs on
            // the io scheduler, and results come back on the main thread, where finish and the
            // toast must run.
            BaseModule.createrRetrofit().requestUpdateInfo(nickName, trueName, mobile, wechat, th_birthday,
                    headUrl, weChatCodeUrl, province_id, city_id, area_id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<BaseBean.DataBean> s) {
                            // A non-null response counts as success and closes the page.
                            if (s != null) {
                                //修改成功后关闭页面
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only the error message is shown. The page stays open with
                            // the edited values in place.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * 选择地址dialog
     */
    private void getAddressInfo(LayoutSetView tvAddAddress) {
        // Opens the region picker. Only the seven-argument onSelected does anything: it stores the
        // three numeric ids and shows the three names joined with no separator, for example
        // province "A", city "B", area "C" shows "ABC".
        new AddressDataDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                // 获取 省、市、区返回数据
                .setListener(new AddressDataDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int p, int c, int a) {
                        // These ids feed province_id, city_id and area_id in the update request.
                        province_id = String.valueOf(p);
                        city_id = String.valueOf(c);
                        area_id = String.valueOf(a);
                        tvAddAddress.setRightText(province + city + area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * The dialog reports a 1-based month and Calendar.MONTH is 0-based, hence month - 1. For
     * example, year 1990, month 5, day 3 sets MONTH to 4 and formats as "1990-05-03".
     */
    private void selectDate(LayoutSetView tvAddDate) {

        new DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month - 1);
                        c.set(Calendar.DATE, day);
                        // The yyyy-MM-dd text written to the row is exactly what the save branch
                        // sends as the birthday.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr = sdf.format(c.getTime());
                        tvAddDate.setRightText(dateStr);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
