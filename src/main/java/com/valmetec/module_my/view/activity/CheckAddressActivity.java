/*
 * Lists the check addresses from the server and adds new ones from the text field, fetching the
 * list again after a successful add. addressList holds the beans and the adapter holds their
 * address strings in the same order, so a tapped position maps straight to its bean.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.CheckAddressBean;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 核销地址：主办方的地址列表和添加。被核销员页面以 startActivityForResult 打开时，点选一条地址返回
 * "address_id" 和 "address"。
 */
public class CheckAddressActivity extends BaseActivity {

    /**
     * Kept alongside the adapter's strings. Both are rebuilt together in initData, which keeps
     * their positions aligned.
     */
    private final List<CheckAddressBean.DataBean> addressList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText etAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setLeftClickListener(v -> finish());
        titleBar.setTitle("核销地址");
        titleBar.setImmersive(true);
        etAddress = findViewById(R.id.et_address);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = findViewById(R.id.list_address);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // getCallingActivity is non-null only when the screen was started for a result. When
            // it was opened with a plain start, a tap does nothing.
            if (getCallingActivity() != null) {
                CheckAddressBean.DataBean address = addressList.get(position);
                setResult(RESULT_OK, new Intent().putExtra("address_id", address.getId()).putExtra("address", address.getAddress()));
                finish();
            }
        });
        findViewById(R.id.btn_add_address).setOnClickListener(v -> addAddress());
    }

    @Override
    protected void initData() {
        BaseModule.createrRetrofit().requestCheckAddressList(token())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A reply with any code other than 1 shows its message and leaves the current
                    // list as it was.
                    if (response.getCode() != 1) {
                        ToastUtils.showShort(response.getMsg());
                        return;
                    }
                    // Both lists are cleared before refilling, so a reload after an add shows each
                    // address once instead of appending duplicates.
                    addressList.clear();
                    addressList.addAll(response.getData());
                    adapter.clear();
                    for (CheckAddressBean.DataBean address : addressList) {
                        adapter.add(address.getAddress());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    private void addAddress() {
        String address = etAddress.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and is not sent.
        if (address.isEmpty()) {
            ToastUtils.showShort("请输入核销地址");
            return;
        }
        BaseModule.createrRetrofit().requestCheckAddressAdd(token(), address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ToastUtils.showShort(response.getMsg());
                    if (response.getCode() == 1) {
                        // This runs only on code 1: the field is emptied and initData reloads the
                        // list so the new address appears.
                        etAddress.setText("");
                        initData();
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    /**
     * Returns the string stored under SPKey.SP_DEVICES_ID, or the "" default when nothing is
     * stored. Both requests send this value.
     */
    private String token() {
        return (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
    }
}
