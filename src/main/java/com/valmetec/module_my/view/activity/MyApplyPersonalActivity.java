/*
 * Collects a name and an ID-card number, checks that both are non-blank, and submits them with the
 * stored device id. initView wires the save button to submit. The request runs on an IO thread and
 * its answer is handled on the main thread: success stores the result and closes the screen, and
 * failure shows a toast.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人认证：真实姓名和身份证号；通过后记下 SP_IS_CERTIFICATION，申请主办方时检查它
 */
public class MyApplyPersonalActivity extends BaseActivity {

    private EditText etName;
    private EditText etCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_apply_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setLeftClickListener(v -> finish());
        titleBar.setTitle("个人认证");
        titleBar.setImmersive(true);
        etName = findViewById(R.id.et_personal_name);
        etCard = findViewById(R.id.et_personal_card);
        findViewById(R.id.btn_save).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        // Trimmed first, so input made only of spaces counts as empty and is rejected.
        String name = etName.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        // The name is checked before the card, so with both empty only the name message appears.
        if (name.isEmpty()) {
            ToastUtils.showShort("姓名不能为空");
            return;
        }
        if (card.isEmpty()) {
            ToastUtils.showShort("身份证号不能为空");
            return;
        }
        String deviceId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
        // Each tap sends a new request. Nothing here disables the button while a request is in
        // flight.
        BaseModule.createrRetrofit().requestCertificationPersonal(deviceId, "personal", name, card)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 1 counts as success. Any other code shows the server's msg and
                    // leaves the form open for another try.
                    if (response.getCode() == 1) {
                        SPUtil.put(this, SPKey.SP_IS_CERTIFICATION, "个人");
                        finish();
                    } else {
                        ToastUtils.showShort(response.getMsg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }
}
