/*
 * Runs a camera barcode scanner that reads one code, sends it on according to its format, and
 * closes. initView sets up the title bar, arms a single decode on barcodeView, and asks for CAMERA
 * when it is missing. onResume starts the camera only when the permission is held;
 * onRequestPermissionsResult starts it after a grant or closes the screen on refusal; onPause
 * stops it. barcodeResult picks where the code goes and finishes.
 */
package com.valmetec.module_my.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.valmetec.module_my.R;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import java.util.List;

/**
 * 扫一扫: scans one QR code with the camera. A ticket code ("T" and digits, as tickets are issued)
 * opens the check-in screen with it as "qr_code"; any other code goes to the pairing screen as the
 * sticky "scan_code" event.
 */
public class CustomCaptureActivity extends BaseActivity implements BarcodeCallback {
    /**
     * Set in initView and used by onResume, onPause and the permission callback, which all assume
     * initView has already run.
     */
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_custom_capture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("扫一扫");
        titleBar.setImmersive(true);
        barcodeView = findViewById(R.id.dbv_custom);
        barcodeView.setStatusText("将二维码放入框内，即可自动扫描");
        // decodeSingle passes only the first decoded code to barcodeResult and then stops
        // decoding. It is armed here even without permission, because frames arrive only after
        // resume() opens the camera.
        barcodeView.decodeSingle(this);
        if (!hasCamera()) {
            // Request code 1 is never checked in onRequestPermissionsResult, so any result that
            // comes back there is read as the answer for CAMERA.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    protected void initData() {
    }

    private boolean hasCamera() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when the permission is not held, so the camera is not opened before the user
        // answers; the grant branch in onRequestPermissionsResult starts it instead.
        if (hasCamera()) {
            barcodeView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which Android passes when the request is cancelled, counts as a
        // refusal: the toast shows and the screen closes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        } else {
            ToastUtils.showShort("请先开启相机权限");
            finish();
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // matches needs the whole text to fit. "T2041" goes to MemberConfirmActivity, while
        // "t2041", "T", "T20A1" and "xT2041" fall through to the sticky-event path.
        if (result.getText().matches("T\\d+")) {
            startActivity(new Intent(this, MemberConfirmActivity.class).putExtra("qr_code", result.getText()));
            finish();
            return;
        }
        // Posted as sticky before navigating, so the screen opened next still receives "scan_code"
        // when it registers after this post.
        EventBusUtil.sendStickyEvent(new MessageEvent<>("scan_code", result.getText()));
        // navigation() gives null when nothing answers this path. In that case no screen opens,
        // but the sticky event stays posted and this screen still closes.
        IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
        if (provider != null) {
            provider.goMyWifeActivity(this);
        }
        finish();
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
