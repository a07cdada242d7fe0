/*
 * Edits or deletes one check person. The person arrives as a sticky "check_man_data" event and is
 * held in checkMan, and initData copies its avatar, status and address into the form. The address
 * can be swapped through CheckAddressActivity. The save and delete buttons both send through
 * submit, which shows the server message and closes the screen on code 1.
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
import com.valmetec.common.bean.BaseBean;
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
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 编辑核销员：核销员来自 CheckPersonalActivity 的粘性事件 "check_man_data"；可改启用状态和核销地址，或删除
 */
public class CheckPersonEditActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.switch_action)
    Switch switchAction;
    @BindView(R2.id.tv_edit_address)
    TextView tvEditAddress;

    /**
     * Null until the sticky event is received. While it is null, initData fills nothing and every
     * click is ignored.
     */
    private CheckManBean.DataBean checkMan;
    /**
     * Set to the person's current address in initData, then replaced by any new pick. Saving
     * without a pick therefore resends the existing address.
     */
    private int addressId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_person_edit;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Other sticky codes are ignored, leaving checkMan as it was.
        if ("check_man_data".equals(event.getCode())) {
            checkMan = (CheckManBean.DataBean) event.getData();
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
        myTitleBar.setTitle("编辑核销员");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        if (checkMan == null) {
            return;
        }
        // A person without a user object only skips the avatar; status and address are still
        // filled.
        if (checkMan.getUser() != null) {
            glideImageView.load(checkMan.getUser().getAvatar(), R.drawable.my_info_head);
        }
        // Status 1 turns the switch on; any other value turns it off.
        switchAction.setChecked(checkMan.getStatus() == 1);
        addressId = checkMan.getAddress_id();
        tvEditAddress.setText(checkMan.getAddress());
    }

    @OnClick({R2.id.rl_into_address, R2.id.btn_add_man, R2.id.btn_edit_del})
    public void onViewClicked(View view) {
        if (checkMan == null) {
            return;
        }
        // Read once per click and shared by both requests; the address branch ignores it.
        String deviceId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
        if (view.getId() == R.id.rl_into_address) {
            startActivityForResult(CheckAddressActivity.class, new ActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        addressId = data.getIntExtra("address_id", -1);
                        tvEditAddress.setText(data.getStringExtra("address"));
                    }
                }
            });
        } else if (view.getId() == R.id.btn_add_man) {
            // Example: with the switch on and address 7 picked, the call sends (deviceId, id, 1,
            // 7). The record's own id identifies it here, not the user id that the add screen
            // sends.
            submit(BaseModule.createrRetrofit().requestCheckManEdit(deviceId, checkMan.getId(), switchAction.isChecked() ? 1 : 0, addressId));
        } else if (view.getId() == R.id.btn_edit_del) {
            // Delete sends only the device id and the person's id, with no confirmation step
            // before the request.
            submit(BaseModule.createrRetrofit().requestCheckManDel(deviceId, checkMan.getId()));
        }
    }

    /**
     * Runs either request on the io scheduler and handles the reply on the main thread. The server
     * message is always shown; on an error its own message is shown and the screen stays open.
     */
    private void submit(Observable<BaseResponse<BaseBean.DataBean>> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ToastUtils.showShort(response.getMsg());
                    if (response.getCode() == 1) {
                        finish();
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}
