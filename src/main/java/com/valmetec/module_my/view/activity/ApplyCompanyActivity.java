/*
 * Collects a company's name, registration code, owner name and a business-license image, then
 * submits them as an enterprise certification request. The upload button picks an image, previews
 * it and uploads it, keeping the returned URL in companyBusinessImg. Save checks the three text
 * fields and that URL in order, stops at the first gap with a toast, then sends the request with
 * the stored device id. A response saves the certification flag and closes the screen; an error
 * shows its message and keeps the form.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApplyCompanyActivity extends BaseActivity  {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.et_boss_name)
    EditText etBossName;
    @BindView(R.id.rl_top_tip)
    RelativeLayout rlTopTip;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_apply_company;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("主办方");
        myTitleBar.setImmersive(true);

    }

    @Override
    protected void initData() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so it is in place while the base setup runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }



    /**
     * Null until an upload callback delivers a URL. Save refuses while it is null or empty, so a
     * save tapped after picking an image but before the upload answers shows the upload prompt
     * even though the preview is visible.
     */
    private String companyBusinessImg;

    @OnClick({R.id.iv_cancel, R.id.btn_upload_up, R.id.btn_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_cancel) {
            // The cancel icon only hides the top tip banner; no other state changes.
            rlTopTip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.btn_upload_up) {

            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> mResults) {


                    // Only the first returned path is used, for both the local preview and the
                    // upload.
                    glideImageView.load(mResults.get(0));
                    glideImageView.setVisibility(View.VISIBLE);
                    // The preview appears at once from the local path, but the remote URL arrives
                    // later. A new pick replaces the earlier URL only when its own upload returns.
                    ImageLoadUtil.getInstance().uploadFile(ApplyCompanyActivity.this, mResults.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String localImagePath, String image_url) {
                            companyBusinessImg = image_url;
                        }
                    });

                }
            });

        } else if (view.getId() == R.id.btn_save) {
            // The checks run in screen order and each returns early: with both the name and the
            // code empty, only the name message appears.
            if (etCompanyName.getText().toString().trim().isEmpty()) {

                ToastUtils.showShort("企业名称不能为空");
                return;
            }

            if (etCompanyCode.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("注册码不能为空");
                return;
            }

            if (etBossName.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("姓名不能为空");
                return;
            }

            if (companyBusinessImg == null || companyBusinessImg.isEmpty()){
                ToastUtils.showShort("请上传营业执照");
                return;
            }

            // An empty string is sent when no device id has been stored.
            String deviceId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");

            // Trimmed values are sent. The call runs on the io scheduler and delivers its results
            // on the main thread, so onNext and onError can touch the UI.
            BaseModule.createrRetrofit().requestCertificationCompany(deviceId, "enterprise" , etCompanyName.getText().toString().trim()
                    , etCompanyCode.getText().toString().trim() , etBossName.getText().toString().trim() , companyBusinessImg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<BaseBean.DataBean> baseBeanBaseResponse) {
                    // The certification flag is stored with the company value before the screen
                    // closes.
                    SPUtil.put(ApplyCompanyActivity.this, SPKey.SP_IS_CERTIFICATION , "公司");
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure, the screen stays open with its fields filled, so save can be
                    // tapped again.
                    ToastUtils.showShort(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

        }

    }




}
