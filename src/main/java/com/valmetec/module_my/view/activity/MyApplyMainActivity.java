/*
 * Form screen where the user picks a head image, ticks online and/or offline, fills contact, phone
 * and description, and submits them through the BaseModule Retrofit service. Two pieces of state
 * link the listeners to submission: headUrl is filled by the image-upload callback, and memberType
 * is filled by the two check boxes; both are read only when submit is pressed. Other taps route
 * through an IMyProvider obtained from ARouter to the personal-certification,
 * company-certification or instructions screens. On submit, a stored certification flag is checked
 * first, then the fields in a fixed order, and only then is the request sent off the main thread.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.https.widget.LoadingDialog;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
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

import java.util.ArrayList;
import java.util.List;

public class MyApplyMainActivity extends BaseActivity{

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    /**
     * Stays null until the upload callback delivers a URL; submit refuses to send while it is null
     * or empty, so the upload must finish first.
     */
    private String headUrl;
    private LoadingDialog loadingDialog;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;//头像
    @BindView(R2.id.rgPing)
    RadioGroup radioGroupPing;//是否线上线下，radio0线上,radio1线下
    @BindView(R2.id.radio0)
    CheckBox radio0;
    @BindView(R2.id.radio1)
    CheckBox radio1;
    @BindView(R2.id.et_zhu_man)
    EditText etZhuMan;
    @BindView(R2.id.et_zhu_phone)
    EditText etZhuPhone;
    @BindView(R2.id.et_zhu_desc)
    EditText etZhuDesc;
    @BindView(R2.id.apply_zhu_submit)
    TextView applyZhuSubmit;

    /**
     * Holds "online" and/or "offline" in the order the boxes were ticked, e.g. ticking radio1 then
     * radio0 gives ["offline", "online"]; it is sent as is and may be empty.
     */
    private List<String> memberType = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Works with setImmersive(true) on the title bar so the title area sits under a
        // transparent status bar.
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_apply_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left action just closes the screen.
                finish();
            }
        });
        myTitleBar.setTitle("申请主办方");
        myTitleBar.setImmersive(true);

        // radio0 and radio1 are CheckBoxes, so both can be checked at once; each change adds or
        // removes only its own tag.
        radio0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    memberType.add("online");
                } else {
                    // remove(Object) drops one matching entry; since the listener fires only on a
                    // real state change, each tag appears at most once.
                    memberType.remove("online");
                }
            }
        });
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    memberType.add("offline");
                } else {
                    memberType.remove("offline");
                }
            }
        });

    }

    /**
     * 头像选择、认证入口、申请说明与提交申请的点击处理
     */
    @OnClick({R2.id.glideImageView, R2.id.ll_btn_geren, R2.id.ll_btn_qiye, R2.id.apply_zhu_submit, R2.id.tv_apply_instructions})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; each navigation branch fetches the provider from
        // the same route path and does nothing if it comes back null.
        if (view.getId() == R.id.ll_btn_geren) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance()
                    .build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                myProvider.goMyApplyPersonalActivity(MyApplyMainActivity.this);
            }
        } else if (view.getId() == R.id.glideImageView){
            // Asks for one image. The preview is shown at once, but headUrl is set only when the
            // upload callback returns, so a submit before then gets the image prompt.
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> paths) {
                    glideImageView.load(paths.get(0), R.drawable.my_info_head, 18);
                    ImageLoadUtil.getInstance().uploadFile(MyApplyMainActivity.this, paths.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String path, String url) {
                            headUrl = url;
                        }
                    });
                }
            });
        } else if (view.getId() == R.id.ll_btn_qiye) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance()
                    .build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                myProvider.goMyApplyCompanyActivity(MyApplyMainActivity.this);
            }
        } else if (view.getId() == R.id.tv_apply_instructions) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance()
                    .build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                myProvider.goMyApplyIntroduceActivity(MyApplyMainActivity.this);
            }
        } else if (view.getId() == R.id.apply_zhu_submit) {
            // Reads the stored certification flag with "" as default; an empty value blocks
            // submission with a toast before any field is checked.
            String isCertification = (String) SPUtil.get(this, SPKey.SP_IS_CERTIFICATION, "");
            if (isCertification != null && isCertification.isEmpty()) {
                ToastUtils.showShort("请先通过个人认证或企业认证");
            } else {
                // Checks run in order: contact, phone, description, then uploaded image; the first
                // failure shows its toast and stops, e.g. all three texts filled but no upload yet
                // gives the image prompt.
                if (etZhuMan.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("联系人不能为空");
                } else if (etZhuPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("手机号不能为空");
                } else if (etZhuDesc.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("简介不能为空");
                } else if (headUrl != null && !headUrl.isEmpty()) {
                    // Device id comes from the same preferences store, defaulting to "" when none
                    // was saved.
                    String deviceId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
                    // Sends the trimmed texts, the uploaded URL, the device id and memberType; the
                    // call runs on the IO scheduler and results arrive on the main thread.
                    BaseModule.createrRetrofit().requestZhuApply(etZhuDesc.getText().toString().trim(),
                            etZhuMan.getText().toString().trim(),
                            etZhuPhone.getText().toString().trim(),
                            headUrl, deviceId, memberType)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseResponse<BaseBean.DataBean> baseBeanBaseResponse) {
                                    // A success (code 1) closes the screen; a refusal shows its
                                    // message and keeps the form.
                                    if (baseBeanBaseResponse != null && baseBeanBaseResponse.getCode() == 1) {
                                        finish();
                                    } else if (baseBeanBaseResponse != null) {
                                        ToastUtils.showShort(baseBeanBaseResponse.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request shows the error's message and leaves the
                                    // form filled in for another try.
                                    ToastUtils.showShort(e.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    ToastUtils.showShort("请选择头像");
                }
            }
        }
    }
    @Override
    protected void initData() {
    }
}
