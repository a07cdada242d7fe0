/*
 * Collects a real-name verification form (name, certificate type, certificate number, phone with
 * dial code and SMS code), submits it, and on success routes to the bank-binding screen. Every
 * network call is a Retrofit/RxJava observable subscribed on the io scheduler and observed on the
 * main thread, so the callbacks can touch views directly. The certificate-type dialog stores the
 * server's type code in bindType, and the submit path sends that code rather than the visible
 * label. The country picker receives its list through a sticky EventBus event and writes the
 * chosen dial code back into countryNumber, which the SMS request then reads.
 */
package com.project.module_shop.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.SendButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.CertficateTypeBean;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.router.RouterCore.IShopProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PayRealNameActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;
    @BindView(R2.id.et_cert_name)
    EditText etCertName;
    @BindView(R2.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R2.id.et_cert_num)
    EditText etCertNum;
    @BindView(R2.id.et_cert_phone)
    EditText etCertPhone;
    @BindView(R2.id.et_cert_code)
    EditText etCertCode;
    @BindView(R2.id.tv_btn_send)
    SendButton mSendButton;
    @BindView(R2.id.tv_btn_cert)
    RoundTextView tvBtnCert;
    @BindView(R2.id.select_country)
    TextView selectCountry;
    @BindView(R2.id.country_number)
    TextView countryNumber;

    /**
     * Server-side code of the chosen certificate type, written only by the type dialog's click
     * handler; it stays null until a type is picked and is what requestPayCertName sends, not the
     * label shown in tvCertType.
     */
    private String bindType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs; this layout carries its own TitleBar instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_real_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("实名认证");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //验证码
        mSendButton.setOnSendClickListener(new SendButton.SendClickListener() {
            // The SendButton pulls the number to verify through this callback, so it always sees
            // the current trimmed text rather than a value captured at setup.
            @Override
            public String onGetVerifyPhone() {
                return etCertPhone.getText().toString().trim();
            }

            @Override
            public void onSendVerificationCode() {
                // Sends the dial code exactly as displayed; after a pick with telCode "44",
                // countryNumber reads "+44" and that string, plus sign included, goes to the
                // request.
                getSendPhoneCode(etCertPhone.getText().toString().trim(),countryNumber.getText().toString().trim());
            }
        });

    }

    @Override
    protected void initData() {

    }


    /**
     * The annotation needs R2 ids, which library modules use for annotation constants, while the
     * runtime comparisons below use R ids.
     */
    @OnClick({R2.id.tv_cert_type, R2.id.tv_btn_cert,R2.id.select_country})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_cert) {
            String certName = etCertName.getText().toString().trim();
            String certType = tvCertType.getText().toString().trim();
            String certNum = etCertNum.getText().toString().trim();
            String certCode = etCertCode.getText().toString().trim();
            String phone = etCertPhone.getText().toString().trim();
            // Checks run in form order and stop at the first empty field, so one tap shows a
            // single prompt; with both name and phone blank, only the name prompt appears. The
            // type check tests the label text, not bindType.
            if (certName.isEmpty()){
                ToastUtils.showShort("请填写真实姓名");
                return;
            }
            if (certType.isEmpty()){
                ToastUtils.showShort("请选择证件类型");
                return;
            }
            if (certNum.isEmpty()){
                ToastUtils.showShort("请填写证件号");
                return;
            }
            if (phone.isEmpty()){
                ToastUtils.showShort("请填写手机号");
                return;
            }
            if (certCode.isEmpty()){
                ToastUtils.showShort("请填写手机验证码");
                return;
            }

            // bindType carries the code picked in the dialog, so the label read into certType is
            // only used for the empty check.
            requestPayCertName(certName,  bindType,  certNum,  certCode,phone);

        } else if (view.getId() == R.id.tv_cert_type) {//选择证件类型
            getCertificateType();
        }else if (view.getId() == R.id.select_country) {
            // Fetches the list of countries and dial codes each time the selector is tapped; a
            // failed request leaves the screen as it was.
            ShopModule.createrRetrofit().selectCityPhone().
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<CityPhoneBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CityPhoneBean.DataBean> cityPhoneBeanBaseResponse) {
                            // The picker opens only when the "other" list has entries; an empty
                            // list changes nothing.
                            if (cityPhoneBeanBaseResponse.getData().getOther().size()>0){
                                // Posted as sticky before the picker starts, so
                                // CountryCityActivity can still receive the list after it is
                                // created; a non-sticky event would be delivered before that
                                // receiver exists.
                                EventBusUtil.sendStickyEvent(new MessageEvent("country_city", cityPhoneBeanBaseResponse.getData().getOther()));
                                startActivityForResult(CountryCityActivity.class, new ActivityCallback() {
                                    @Override
                                    public void onActivityResult(int resultCode, Intent data) {
                                        // Only result code 100 with data counts as a selection;
                                        // any other return keeps the current country and dial
                                        // code.
                                        if (resultCode == 100 && data != null) {
                                            String cityName = data.getStringExtra("cityName");
                                            String telCode = data.getStringExtra("telCode");
                                            selectCountry.setText("国家/地区：" + cityName);
                                            // The "+" prefix added here is part of the text later
                                            // sent by getSendPhoneCode.
                                            countryNumber.setText("+"+telCode);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * 提交认证信息
     *
     * @param certName
     * @param bindType
     * @param certNum
     * @param certCode
     * @param phone
     */
    private void requestPayCertName(String certName, String bindType, String certNum, String certCode, String phone) {
        // The service takes phone before certCode, unlike this method's parameter order, so the
        // arguments are swapped on purpose here.
        CommonModule.createrRetrofit().goPayRealCert(certName, bindType, certNum, phone, certCode).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BaseBean.DataBean>> listBaseResponse) {
                        // The response body is not read; reaching onNext is treated as success.
                        // The shop provider is found by its ARouter path, and only when it
                        // resolves does the screen open bank binding and finish, so back does not
                        // return here; a null provider leaves the user on this form.
                        IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                        if (shopProvider != null) {
                            shopProvider.goPayBindBankActivity(PayRealNameActivity.this);
                            PayRealNameActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures surface only as a toast of the exception message.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * 发送验证码
     *
     * @param phone
     */
    private void getSendPhoneCode(String phone,String country_code) {
        // The dial code is sent alongside the phone so the server can address the SMS; a success
        // toast is the only feedback, and errors show the exception message.
        CommonModule.createrRetrofit().getPhoneCode(phone,country_code).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BaseBean.DataBean>> listBaseResponse) {
                        ToastUtils.showShort("发送成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取证件类型
     */
    private void getCertificateType() {
        // Loads the certificate types from the server on every tap and shows them in a
        // non-cancelable list dialog.
        ShopModule.createrRetrofit().certificateType().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CertficateTypeBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CertficateTypeBean.DataBean>> listBaseResponse) {
                        // A null or empty list shows no dialog, so the type stays unset.
                        if (listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                            // typeNames is filled in the same order as the response list, so the
                            // dialog's clicked index maps back to the same element.
                            final String[] typeNames = new String[listBaseResponse.getData().size()];
                            // 搭建器
                            AlertDialog.Builder builder = new AlertDialog.Builder(PayRealNameActivity.this);
                            // 设置标题
                            builder.setTitle("证件类型：");
                            for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                                typeNames[i] = listBaseResponse.getData().get(i).getName();
                            }
                            // 参数1：字符序列，要显示的文字信息
                            // 参数2：点击事件
                            builder.setItems(typeNames,
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            // 获取点击的条目
                                            tvCertType.setText(typeNames[which]);
                                            // With three types, tapping the second row sets the
                                            // label to element 1's name and bindType to element
                                            // 1's type code.
                                            bindType = listBaseResponse.getData().get(which).getType();
                                        }
                                    });

                            // 设置参数
                            builder.setCancelable(false);

                            // 显示化
                            builder.show();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast; no dialog is opened.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
