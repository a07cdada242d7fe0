/*
 * Shows an invite screen with a cached background image, a code image fetched for the user's
 * invite number, and two buttons: one shares the screen as a picture and one copies a store link.
 * initData requests the code and, when storage permission is held, draws the share layout into a
 * bitmap and saves it on a worker thread. The worker reports to handler on the main thread, which
 * registers the file with the gallery and opens the system share for it. The file field ties these
 * steps together: onViewClicked shares it directly once it is set, and reruns initData while it is
 * null.
 */
package com.valmetec.module_my.view.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.bean.WeChatCodeBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.MyInfoDataPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@CreatePresenterAnnotation(MyInfoDataPresenter.class)
public class MyInvitePeopleActivity extends BaseMyInfoActivity implements MyInfoContract.View {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_share_img)
    TextView tvShareImg;
    @BindView(R2.id.invite_bg)
    GlideImageView inviteBg;
    @BindView(R2.id.glideImageView_code)
    GlideImageView glideImageView_code;
    /**
     * The saved share image. The save thread sets it, handler clears it after a failed save, and
     * onViewClicked reads it to choose between sharing and saving again.
     */
    private File file;
    /**
     * The layout that createViewBitmap draws into the picture that is saved and shared.
     */
    @BindView(R2.id.share)
    RelativeLayout share;


    @Override
    public int setLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("邀请新人");
        myTitleBar.setImmersive(true);

        // The background location comes from the "bg" key of the shared preferences.
        String bg = SPUtils.getInstance().getString("bg");
        inviteBg.load(bg);


    }

    private void requestWeChatCode() {
        // The invite number from the cached personal info becomes the query, so invite number 42
        // gives /pages/index/main?inviteCode=42. The cast assumes SP_PERSONAL_INFO holds a
        // UserInfoBean.DataBean.
        String path = "/pages/index/main?" + "inviteCode=" + ((UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO)).getInvite_nums();
        Log.i("分享", path);

        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // because onNext touches a view; an answer that comes after the screen is gone is dropped.
        CommonModule.createrRetrofit().requestWeChatCode(path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResponse<WeChatCodeBean.DataBean>>bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new Observer<BaseResponse<WeChatCodeBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<WeChatCodeBean.DataBean> dataBeanBaseResponse) {
                        // Shows the code image at the location carried in the reply's data.
                        glideImageView_code.load(dataBeanBaseResponse.getData().getImgPath());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the error text, and the code view keeps
                        // whatever it had.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initData() {
        // The code is requested again each time initData runs, including each retry started from
        // onViewClicked.
        requestWeChatCode();

        try {
            // Both storage permissions must be granted before the layout is drawn and written. The
            // bitmap captures the layout as it is drawn at this moment, while the code request
            // above is still running asynchronously.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveMyBitmap("share_img", createViewBitmap(share));
            } else {
                // Re-enabled so the user can tap again after granting access. Because file is
                // still null, that tap runs initData again.
                tvShareImg.setEnabled(true);
                // Asks for both permissions together with request code 1.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        } catch (Exception e) {
            // Any exception while drawing or saving is logged and the button state is left as it
            // is. This includes createBitmap rejecting a zero width or height when the layout has
            // not been measured yet.
            e.printStackTrace();
        }

    }

    @OnClick({R2.id.tv_share_img, R2.id.tv_share_url})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_share_img) {

            // While no file exists, the button stays disabled until handler reports success or
            // failure, and the whole save runs again.
            if (file == null) {
                tvShareImg.setEnabled(false);
                initData();
            } else {
                // Shares the file that is already saved instead of drawing it again.
                WxHelper.getInstance().shareSinglePictureBySystem(MyInvitePeopleActivity.this, "", "", file.getPath());
            }

        } else if (view.getId() == R.id.tv_share_url) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies a fixed app-store link to the clipboard as plain text.
            ClipData mClipData = ClipData.newPlainText("Label", "https://appstore.huawei.com/app/YOUR_APP_ID");
            cm.setPrimaryClip(mClipData);
            ToastUtils.showShort("已复制链接");
        }

    }

    /**
     * 保存位图到本地
     */
    public void saveMyBitmap(String bitName, final Bitmap bitmap) {
        // Compression and file writing run off the main thread, so results come back through
        // handler, because this thread cannot touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {

                String sdPath = Environment.getExternalStorageDirectory().getPath();

                // The name is fixed, so each save overwrites the last one. For bitName "share_img"
                // the path is the external storage root followed by /DCIM/Camera/share_img.png.
                file = new File(sdPath + "/DCIM/" + "Camera" + "/" + bitName + ".png");
                try {
                    // createNewFile returns false when the file already exists. That result is
                    // ignored, and the stream below truncates the existing file.
                    file.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    Message message = Message.obtain();
                    message.obj = file.getPath();
                    // The path travels in msg.obj, and handler treats a null obj as a failure.
                    handler.sendMessage(message);

                    fOut.flush();
                    fOut.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // An empty message, whose obj is null, tells handler that the save failed.
                    handler.sendEmptyMessage(0);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }

            }
        }).start();
    }

    /**
     * Created with the field initializers on the main thread, so handleMessage runs on the main
     * thread and may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path = (String) msg.obj;
            // An empty message reports a failed save: no file is kept, so the next tap saves again.
            if (path == null) {
                file = null;
                tvShareImg.setEnabled(true);
                ToastUtils.showShort("图片保存失败");
                return;
            }
            // The display name is the last path segment, so …/DCIM/Camera/share_img.png gives
            // share_img.png.
            String[] split = path.split("/");
            String name = split[split.length - 1];
            try {
                // insertImage copies the file into the media store under that name. A missing file
                // is only logged, and sharing still goes ahead.
                MediaStore.Images.Media.insertImage(MyInvitePeopleActivity.this.getApplicationContext().getContentResolver(), path, name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // 最后通知图库更新
            MyInvitePeopleActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

            // Every successful save opens the system share, including the save that initData
            // starts when the screen opens with permission already granted.
            WxHelper.getInstance().shareSinglePictureBySystem(MyInvitePeopleActivity.this, "", "", path);

            // Re-enables the button that onViewClicked disabled for the retry.
            tvShareImg.setEnabled(true);
        }
    };

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap. At four bytes per
     * pixel, a 1080 by 1920 view takes 1080*1920*4 = 8,294,400 bytes.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }


}
