/*
 * Builds a new check person from two picks and a switch. The user arrives as a "check_man_data"
 * event after CheckPersonalSelectActivity is opened with a plain startActivity. The address comes
 * back as a result from CheckAddressActivity through the base class callback. userId and addressId
 * start at -1, and the submit button refuses to send until both are set. It then posts the device
 * id, user, status and address, and closes on code 1.
 */
package com.valmetec.module_my.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.CheckManBean;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 添加核销员：选择用户（CheckPersonalSelectActivity 发回 "check_man_data"）和核销地址，设置是否启用后提交
 */
public class AddCheckPersonalActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.iv_check_head)
    GlideImageView ivCheckHead;
    @BindView(R2.id.switch_action)
    Switch switchAction;
    @BindView(R2.id.tv_add_address)
    TextView tvAddAddress;

    /**
     * -1 marks "no pick yet"; the submit branch checks for exactly this value.
     */
    private int userId = -1;
    private int addressId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_check_personal;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only the plain event of the select screen is taken; a sticky leftover of the list screen
     * arrives through receiveStickyEvent and is ignored.
     */
    @Override
    protected void receiveEvent(MessageEvent event) {
        if ("check_man_data".equals(event.getCode())) {
            CheckManBean.DataBean checkMan = (CheckManBean.DataBean) event.getData();
            // Only the user id and the avatar are kept, and a second pick replaces the first.
            userId = checkMan.getUser_id();
            ivCheckHead.loadCircle(checkMan.getUser().getAvatar(), R.drawable.my_info_head);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("添加核销员");
        myTitleBar.setImmersive(true);
        // New check persons start enabled, so submitting without touching the switch sends status
        // 1.
        switchAction.setChecked(true);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R2.id.add_check_man, R2.id.rl_into_address, R2.id.btn_add_man})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.add_check_man) {
            // This is a plain start, not one for a result; the chosen user comes back through
            // receiveEvent instead.
            startActivity(new Intent(this, CheckPersonalSelectActivity.class));
        } else if (view.getId() == R.id.rl_into_address) {
            startActivityForResult(CheckAddressActivity.class, new ActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    // Cancelling the picker leaves the earlier address in place. An OK result
                    // lacking "address_id" resets addressId to -1, which blocks submitting again.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        addressId = data.getIntExtra("address_id", -1);
                        tvAddAddress.setText(data.getStringExtra("address"));
                    }
                }
            });
        } else if (view.getId() == R.id.btn_add_man) {
            // The checks run in this order, so with neither picked only the user prompt shows.
            if (userId == -1) {
                ToastUtils.showShort("请选择核销员");
                return;
            }
            if (addressId == -1) {
                ToastUtils.showShort("请选择核销地址");
                return;
            }
            String deviceId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            // Example: with the switch on, user 12 and address 3, the call sends (deviceId, 12, 1,
            // 3). The request runs on the io scheduler and its reply is handled on the main
            // thread.
            BaseModule.createrRetrofit().requestCheckManAdd(deviceId, userId, switchAction.isChecked() ? 1 : 0, addressId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The server message is shown whatever the code. Only code 1 closes the
                        // screen, so a failed add keeps both picks for another try.
                        ToastUtils.showShort(response.getMsg());
                        if (response.getCode() == 1) {
                            finish();
                        }
                    }, e -> ToastUtils.showShort(e.getMessage()));
        }
    }
}
