/*
 * Shows a spouse pairing code screen that works in two modes. By default, initData fetches the
 * signed-in user's code image, and the share and download buttons render flShareContent to a PNG
 * so it can be shared or kept in the gallery. A sticky "scan_code" event instead switches to
 * confirm mode: it hides the share panels, loads the inviter's details, and lets the user accept
 * with the stored inviteCode. initData only sends its request while isLoadingData is still true,
 * so a scan event handled before initData suppresses it. Saving writes the file on a worker thread
 * and hands the path to handler on the main thread, which finishes the share or save chosen in
 * shareType.
 */
package com.valmetec.module_my.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.MyWifeBean;
import com.valmetec.module_my.module.MyWifeCodeBean;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyWifeActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.iv_code_img)
    GlideImageView ivCodeImg;
    @BindView(R2.id.iv_head)
    GlideImageView ivHead;
    @BindView(R2.id.tv_wife_bind)
    TextView tvWifeBind;
    @BindView(R2.id.fl_share_content)
    FrameLayout flShareContent;
    @BindView(R2.id.ll_share)
    LinearLayout llShare;
    @BindView(R2.id.ll_sure_content)
    LinearLayout llSureContent;
    @BindView(R2.id.iv_head_code)
    GlideImageView ivHeadCode;
    @BindView(R2.id.tv_content_code)
    TextView tvContentCode;
    @BindView(R2.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(R2.id.tv_share_down)
    TextView tvShareDown;

    /**
     * True means own-code mode; the scan event sets it to false so initData skips fetching this
     * user's code.
     */
    private boolean isLoadingData = true;
    /**
     * Set only when the code detail request succeeds; until then it is null, and the confirm
     * button sends null as the code.
     */
    private String inviteCode;
    /**
     * Saved snapshot; null means nothing has been saved yet. It is set by the worker thread in
     * saveMyBitmap and cleared by handler on failure. Once set, share and download taps reuse it
     * without rendering again.
     */
    private File file;
    /**
     * Picks what handler does after a save finishes: 1 opens the share sheet, and any other value
     * only reports the save.
     */
    private int shareType;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Removing the sticky event keeps it from being delivered again when the screen registers
        // later. event.getData() must hold a String code id, otherwise the cast throws
        // ClassCastException.
        if (event.getCode().equals("scan_code")) {
            EventBus.getDefault().removeStickyEvent(event);
            isLoadingData = false;
            llSureContent.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.GONE);
            flShareContent.setVisibility(View.GONE);
            String codeId = (String) event.getData();
            requestCodeData(codeId);
        }
        // Runs for every event, including the handled "scan_code" one.
        super.receiveStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_wife;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("夫妻同修码");
        myTitleBar.setImmersive(true);

        // Reads the profile cached in preferences; if none is stored, the avatar and invitation
        // text keep their layout defaults.
        UserInfoBean.DataBean userInfo = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        if (userInfo != null) {
            ivHead.loadCircle(userInfo.getAvatar());
            tvWifeBind.setText("您的配偶" + userInfo.getTruename() + "邀请您与他进行夫妻同修");
        }
    }

    @Override
    protected void initData() {
        if (isLoadingData) {
            // Falls back to -1 when no id is stored, and the request is still sent with that
            // value.
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            BaseModule.createrRetrofit().requestWifeCode(userId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // An answer that comes after the screen is gone is dropped.
                    .compose(this.<BaseResponse<MyWifeBean.DataBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<BaseResponse<MyWifeBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<MyWifeBean.DataBean> response) {
                            // Loads the returned code image URL into ivCodeImg.
                            ivCodeImg.load(response.getData().getQcode_path());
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
    }

    /**
     * Fetches the scanned code's details, stores the invite code, and fills in the inviter's
     * avatar and name. The request is bound to DESTROY, so a late answer is dropped.
     */
    private void requestCodeData(String codeId) {
        BaseModule.createrRetrofit().requestWifeCodeDetail(codeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResponse<MyWifeCodeBean.DataBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<BaseResponse<MyWifeCodeBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MyWifeCodeBean.DataBean> response) {
                        inviteCode = response.getData().getInvite_code();
                        ivHeadCode.load(response.getData().getAvatar(), R.color.backgroundColor, 4);
                        tvContentCode.setText("您的配偶" + response.getData().getTruename() + "邀请您\n与他进行夫妻同修");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, whether a network failure or a rejected code, shows the
                        // same expired-code dialog, and confirming it closes the screen.
                        DialogUtil.getInstance().showSureDialog(MyWifeActivity.this, "夫妻同修码已失效", "您的配偶已经再跟其他\n人同修了，不能再邀请她喽～", new DialogUtil.ConfirmListener() {
                            @Override
                            public void getConfirm(View view) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Dispatches by view id among the confirm, share and download buttons.
     */
    @OnClick({R2.id.wife_sure_bing, R2.id.tv_share_wechat, R2.id.tv_share_down})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.wife_sure_bing) {
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // Sends the user id and the scanned invite code. Success toasts and closes the screen;
            // failure toasts the exception message.
            BaseModule.createrRetrofit().requestWifeAddCode(userId, inviteCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyWifeBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<MyWifeBean.DataBean> response) {
                            ToastUtils.showShort("同修成功");
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (view.getId() == R.id.tv_share_wechat) {
            // On the first tap the button is disabled and a save starts; handler or a permission
            // denial enables it again. Later taps share the cached file directly.
            shareType = 1;
            if (file == null) {
                tvShareWechat.setEnabled(false);
                saveImageData();
            } else {
                WxHelper.getInstance().shareSinglePictureBySystem(this, "", "", file.getPath());
            }
        } else if (view.getId() == R.id.tv_share_down) {
            shareType = 2;
            if (file == null) {
                tvShareDown.setEnabled(false);
                saveImageData();
            } else {
                // The image already exists, so only a toast is shown and nothing is written again.
                Toast.makeText(this, "图片已保存", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Built with no Looper during activity construction on the main thread, so messages posted
     * from the worker thread run where views may be touched. msg.obj carries the saved path.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String filePath = (String) msg.obj;
            // An empty message reports a failed save: no file is kept, so the next tap saves again.
            if (filePath == null) {
                file = null;
                tvShareWechat.setEnabled(true);
                tvShareDown.setEnabled(true);
                Toast.makeText(MyWifeActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // The last path segment becomes the gallery title, for example
            // ".../DCIM/Camera/share_img.png" gives "share_img.png".
            String[] split = filePath.split("/");
            String filename = split[split.length - 1];
            try {
                // MediaStore stores a copy of the image. A missing file only prints a stack trace,
                // and the flow goes on.
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), filePath, filename, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //通知图库更新
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
            if (shareType == 1) {
                //分享
                WxHelper.getInstance().shareSinglePictureBySystem(MyWifeActivity.this, "", "", filePath);
            } else {
                //保存到相册
                Toast.makeText(MyWifeActivity.this, "图片保存到相册成功", Toast.LENGTH_LONG).show();
            }
            // Both buttons are enabled again whichever branch ran, so the user can tap once more.
            tvShareWechat.setEnabled(true);
            tvShareDown.setEnabled(true);
        }
    };

    /**
     * If either storage permission is missing, both are requested with request code 1 and the save
     * resumes in onRequestPermissionsResult. Otherwise it saves right away. Exceptions are only
     * printed.
     */
    protected void saveImageData() {
        try {
            //先获取读取文件的权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                // The fixed name "share_img" means every save targets the same path.
                saveMyBitmap("share_img", createViewBitmap(flShareContent));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, the one saveImageData uses, is handled. The decision rests on the
        // first result, which is READ_EXTERNAL_STORAGE as listed in the request.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)//读写权限
                {
                    try {
                        saveMyBitmap("share_img", createViewBitmap(flShareContent));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //拒绝授权
                    tvShareWechat.setEnabled(true);
                    tvShareDown.setEnabled(true);
                    // On denial both buttons are enabled again, so a later tap can retry after the
                    // user grants access.
                    Toast.makeText(this, "请先开启读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Writes the bitmap as a PNG to the external storage root plus "/DCIM/Camera/<bitName>.png",
     * for example ".../DCIM/Camera/share_img.png". The write runs on a new thread. PNG is
     * lossless, so the quality value 100 has no effect. An existing file is truncated and
     * overwritten by the stream.
     */
    public void saveMyBitmap(String bitName, Bitmap mBitmap) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = Environment.getExternalStorageDirectory().getPath();
                file = new File(path + "/DCIM/Camera/" + bitName + ".png");
                try {
                    file.createNewFile();
                    FileOutputStream fOut = null;
                    fOut = new FileOutputStream(file);
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    Message message = Message.obtain();
                    message.obj = file.getPath();
                    // The path goes to handler, which continues on the main thread.
                    handler.sendMessage(message);
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // An empty message has a null obj, which handler's null branch treats as a
                    // failed save.
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();

    }

    /**
     * Draws the view's current layout into an ARGB_8888 bitmap of the same size, at 4 bytes per
     * pixel, so 1080×1500 takes about 6.5 MB. The view must be laid out: a width or height of 0
     * makes createBitmap throw IllegalArgumentException, which the callers' catch blocks absorb.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

}
