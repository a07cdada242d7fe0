/*
 * Screen for editing or deleting an existing shipping address. The address arrives as the payload
 * of a sticky "address_detail" event and is kept in addressBean. initView fills the form from it,
 * and the save and delete buttons send Retrofit requests directly, each closing the screen when
 * the reply code is 1. Save and delete both read addressBean's id, so both expect the event to
 * have arrived before the user acts.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.CustomSwitchButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 编辑收货地址
 */
public class AddressEditActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_address_name)
    EditText etAddressName;
    @BindView(R2.id.iv_select_button)
    CustomSwitchButton ivSelectButton;
    @BindView(R2.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R2.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R2.id.tv_address_city)
    TextView etAddressCity;

    /**
     * Holds "1" or "0" for the request; the switch listener and the prefill both go through the
     * switch to set it.
     */
    private String isDefaultAddress = "0";//是否是默认地址
    /**
     * Prefilled from addressBean; otherwise 0 until the region dialog picks a region, and
     * province_id 0 blocks save.
     */
    private int province_id = 0, city_id = 0, area_id = 0;
    /**
     * The address being edited, taken from the sticky event; its address_id names the record for
     * both save and delete.
     */
    private AddressListBean.DataBean.RowsBean addressBean;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent messageEvent) {
        // Only the "address_detail" code is consumed here. That event is removed from the sticky
        // store so it is not delivered again, and every event, this one included, is still passed
        // to super.
        if (messageEvent.getCode().equals("address_detail")) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
            // The cast assumes this event's payload is always an address row.
            addressBean = (AddressListBean.DataBean.RowsBean) messageEvent.getData();
        }
        super.receiveStickyEvent(messageEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // The screen is drawn under a transparent status bar, which fits the immersive title bar
        // set in initView.
        StatusBar.setTransparent(AddressEditActivity.this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("编辑收货地址");
        myTitleBar.setImmersive(true);
        ivSelectButton.setOnCheckedChangeListener(new CustomSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomSwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isDefaultAddress = "1";
                } else {
                    isDefaultAddress = "0";
                }
            }
        });
        // The form is filled only if the address is already set when initView runs; otherwise the
        // fields stay empty and the region ids stay 0.
        if (addressBean != null) {
            etAddressName.setText(addressBean.getName());
            etAddressPhone.setText(addressBean.getPhone());
            etAddressDetail.setText(addressBean.getDetail());
            // The region names are shown joined with no separator, matching what the region dialog
            // writes.
            etAddressCity.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion());
            // Copying the stored ids lets save pass the region check and resend the current region
            // unless the dialog replaces it.
            province_id = addressBean.getProvince_id();
            city_id = addressBean.getCity_id();
            area_id = addressBean.getRegion_id();
            // Only "0" and "1" move the switch; any other stored value leaves it in its initial
            // state.
            if (addressBean.getIsdefault().equals("0")) {
                ivSelectButton.setChecked(false);
            } else if (addressBean.getIsdefault().equals("1")) {
                ivSelectButton.setChecked(true);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.btn_save_address, R2.id.rl_btn_select, R2.id.btn_del_address})
    public void onViewClicked(View view) {
        // Runs the same checks as adding an address, in the same order, and stops at the first
        // empty field with one toast.
        if (view.getId() == R.id.btn_save_address) {
            String name = etAddressName.getText().toString().trim();
            String phone = etAddressPhone.getText().toString().trim();
            String detail = etAddressDetail.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.showShort("请填写姓名");
                return;
            }
            if (phone.isEmpty()) {
                ToastUtils.showShort("请填写手机号");
                return;
            }
            if (province_id == 0) {
                ToastUtils.showShort("请选择地区");
                return;
            }
            if (detail.isEmpty()) {
                ToastUtils.showShort("请填写详细地址");
                return;
            }

            // The request is subscribed on the IO scheduler and observed on the main thread, so
            // the toast and finish run on the UI thread. Only reply code 1 shows the server
            // message and closes the screen; any other code does nothing visible, and a failure
            // shows the exception's message.
            BaseModule.createrRetrofit().requestAddressEdit(addressBean.getAddress_id(), name, phone, province_id, city_id, area_id, isDefaultAddress, detail)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<BaseBean.DataBean> value) {
                            if (value != null) {
                                if (value.getCode() == 1) {
                                    ToastUtils.showShort(value.getMsg());
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (view.getId() == R.id.rl_btn_select) {
            getAddressInfo(etAddressCity);
        } else if (view.getId() == R.id.btn_del_address) {
            // Delete is sent at once with only the address id, with no confirmation step; success
            // again means code 1, and any error shows a fixed failure toast.
            BaseModule.createrRetrofit().requestAddressDel(addressBean.getAddress_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<BaseBean.DataBean> value) {
                            if (value != null) {
                                if (value.getCode() == 1) {
                                    ToastUtils.showShort(value.getMsg());
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort("删除失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * 获取地址信息
     */
    private void getAddressInfo(final TextView tvAddAddress) {
        // Same picker as the add screen: the seven-argument callback replaces the ids and the
        // shown text, while cancelling keeps whatever region was loaded or chosen before.
        new AddressDataDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int province_id, int city_id, int area_id) {
                        AddressEditActivity.this.province_id = province_id;
                        AddressEditActivity.this.city_id = city_id;
                        AddressEditActivity.this.area_id = area_id;

                        tvAddAddress.setText(province + city + area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
