/*
 * Lets the user bind a bank card for withdrawals: name, phone, the phone kept with the bank, the
 * card number and an id number, plus two certificate images. Each image button picks one image,
 * shows it and uploads it, and the upload callback stores the returned name in certImageUp or
 * certImageDown. Submit checks the five text fields in order, then sends them with both image
 * names through BaseModule's Retrofit service on an io thread, handling the answer on the main
 * thread. A code of 1 closes the screen; any other code or a failure is shown as a toast.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyBindCardActivity extends BaseActivity {

    @BindView(R2.id.tv_user_name)
    EditText tvUserName;
    @BindView(R2.id.tv_user_phone)
    EditText tvUserPhone;
    @BindView(R2.id.tv_bank_phone)
    EditText tvBankPhone;
    @BindView(R2.id.tv_bank_card)
    EditText tvBankCard;
    @BindView(R2.id.tv_bank_cert)
    EditText tvBankCert;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.glideImageView_one)
    GlideImageView glideImageViewOne;
    @BindView(R2.id.glideImageView_two)
    GlideImageView glideImageViewTwo;

    /**
     * Each stays null until its upload answers; submit does not check them, so they are passed as
     * they stand, null when no upload has answered.
     */
    private String certImageUp,certImageDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate runs, so it is already in place for the base
        // class's own setup.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The status bar is made transparent and the title bar immersive, so the bar lays itself
        // out under the status bar area.
        StatusBar.setTransparent(this);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("绑定提现银行卡");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.tv_sure_bind,R2.id.btn_upload_up,R2.id.btn_upload_down})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sure_bind) {
            // Values are trimmed, so a field holding only spaces counts as empty.
            String userName = tvUserName.getText().toString().trim();
            String userPhone = tvUserPhone.getText().toString().trim();
            String bankPhone = tvBankPhone.getText().toString().trim();
            String bankCard = tvBankCard.getText().toString().trim();
            String bankCert = tvBankCert.getText().toString().trim();
            // Checks run in order and the first failure shows its toast and returns: with the name
            // and phone filled but the bank phone blank, only the bank phone message shows.
            if (userName.isEmpty()) {
                ToastUtils.showShort("姓名不能为空");
                return;
            }
            if (userPhone.isEmpty()) {
                ToastUtils.showShort("手机号不能为空");
                return;
            }
            if (bankPhone.isEmpty()) {
                ToastUtils.showShort("银行预留手机号不能为空");
                return;
            }
            if (bankCard.isEmpty()) {
                ToastUtils.showShort("银行卡号不能为空");
                return;
            }
            if (bankCert.isEmpty()) {
                ToastUtils.showShort("身份证号不能为空");
                return;
            }

            // Arguments follow the service's parameter order, the five text values first and then
            // the two image names.
            BaseModule.createrRetrofit().goBindBankOut(userName,userPhone,bankPhone,bankCard,bankCert,certImageUp,certImageDown)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse<BaseBean.DataBean> dataBeanBaseResponse) {
                            // A successful response closes the screen; a refusal shows its message.
                            if (dataBeanBaseResponse.getCode() != 1) {
                                ToastUtils.showShort(dataBeanBaseResponse.getMsg());
                                return;
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parsing failure shows the exception message and leaves
                            // the form as filled, so the user can tap submit again.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else if (view.getId() == R.id.btn_upload_up) {
            // Asks for a single image and uses only its first path; the preview shows the local
            // file before the upload answers.
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> paths) {
                    glideImageViewOne.load(paths.get(0));
                    glideImageViewOne.setVisibility(View.VISIBLE);

                    ImageLoadUtil.getInstance().uploadFile(MyBindCardActivity.this, paths.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String name, String path) {
                            // Overwritten by each answer, so when an image is picked twice the
                            // name from whichever upload answers last is sent.
                            certImageUp = path;
                        }
                    });
                }
            });
        } else if (view.getId() == R.id.btn_upload_down) {
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> paths) {
                    // Same flow as the first image, writing its answer into certImageDown instead.
                    glideImageViewTwo.load(paths.get(0));
                    glideImageViewTwo.setVisibility(View.VISIBLE);

                    ImageLoadUtil.getInstance().uploadFile(MyBindCardActivity.this, paths.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String name, String path) {
                            certImageDown = path;
                        }
                    });
                }
            });
        }
    }
}
