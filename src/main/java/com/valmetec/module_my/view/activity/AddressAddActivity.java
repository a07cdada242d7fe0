/*
 * Screen for adding a shipping address, with name, phone and detail fields, a default-address
 * switch and a region picker dialog. The switch keeps isDefaultAddress at "1" or "0", and the
 * dialog stores the province, city and area ids. On save the form is checked in a fixed order and
 * then passed to the presenter's addressAdd. The presenter answers through AddressAdd, which
 * closes the screen when data comes back.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.CustomSwitchButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.AddressAddPresenter;

/**
 * 添加收货地址
 */
@CreatePresenterAnnotation(AddressAddPresenter.class)
public class AddressAddActivity extends BaseMyInfoActivity<MyInfoContract.AddressAddView, AddressAddPresenter> implements MyInfoContract.AddressAddView {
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
     * Sent to the server as the string "1" or "0" rather than a boolean; it starts at "0", so a
     * switch the user never touches saves a non-default address.
     */
    private String isDefaultAddress = "0";//是否是默认地址
    /**
     * These ids stay 0 until the region dialog reports a choice, and save reads province_id 0 as
     * "no region chosen".
     */
    private int province_id = 0, city_id = 0, area_id = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("添加收货地址");
        myTitleBar.setImmersive(true);
        // Keeps isDefaultAddress matched to the switch on every toggle, so save only needs to read
        // the field.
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
    }

    @Override
    protected void initData() {

    }

    @Override
    public AddressAddActivity getThis() {
        return this;
    }

    @Override
    public void AddressAdd(BaseBean.DataBean dataBean) {
        if (dataBean != null) {
            finish();
        }
    }

    /**
     * One handler serves both the save button and the region row, choosing the branch by view id.
     */
    @OnClick({R2.id.btn_save_address, R2.id.rl_btn_select})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_save_address) {
            String name = etAddressName.getText().toString().trim();
            String phone = etAddressPhone.getText().toString().trim();
            String detail = etAddressDetail.getText().toString().trim();
            // The checks stop at the first failure with a single toast, in the order name, phone,
            // region, detail: with both name and phone empty, only the name message appears. Phone
            // is checked only for being empty.
            if (name.isEmpty()) {
                ToastUtils.showShort("请填写姓名");
                return;
            }
            if (phone.isEmpty()) {
                ToastUtils.showShort("请填写手机号");
                return;
            }
            // Only the province id is checked, so city_id and area_id go out as 0 if the dialog
            // ever reports them that way.
            if (province_id == 0) {
                ToastUtils.showShort("请选择地区");
                return;
            }
            if (detail.isEmpty()) {
                ToastUtils.showShort("请填写详细地址");
                return;
            }
            // The values are sent as they stand: trimmed text, the three region ids and the
            // "1"/"0" default flag.
            getMvpPresenter().addressAdd(name, phone, province_id, city_id, area_id, isDefaultAddress, detail);
        } else if (view.getId() == R.id.rl_btn_select) {
            getAddressInfo(etAddressCity);
        }
    }

    /**
     * 获取地址信息
     */
    private void getAddressInfo(final TextView tvAddAddress) {
        // Only the seven-argument onSelected acts: it stores the ids and shows the three names
        // joined with no separator. The shorter overload and onCancel do nothing, so cancelling
        // keeps the previous region.
        new AddressDataDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int province_id, int city_id, int area_id) {
                        AddressAddActivity.this.province_id = province_id;
                        AddressAddActivity.this.city_id = city_id;
                        AddressAddActivity.this.area_id = area_id;

                        tvAddAddress.setText(province + city + area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
