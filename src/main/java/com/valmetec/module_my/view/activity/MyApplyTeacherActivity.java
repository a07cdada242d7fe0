/*
 * Collects an application to become a teacher: name, phone, QQ, an optional description, a head
 * image, a code image, an optional video and up to nine extra images, then posts them in one
 * request. Each picked file is shown on screen at once and uploaded in the background. The upload
 * callbacks write the returned names into headPath, codePath, videoPath and imgPathUpMap, and the
 * submit branch reads those fields, so a submit made before an upload answers sends what has
 * arrived so far. Submit checks the fields in a fixed order, sends the form on an io thread and
 * handles the answer on the main thread. On success it shows a dialog whose button closes the
 * screen; onDestroy disposes the request and dismisses the dialog.
 */
package com.valmetec.module_my.view.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyApplyTeacherActivity extends BaseActivity {

    @BindView(R2.id.et_teacher_name)
    EditText etTeacherName;
    @BindView(R2.id.et_teacher_phone)
    EditText etTeacherPhone;
    @BindView(R2.id.et_teacher_qq)
    EditText etTeacherQq;
    @BindView(R2.id.et_teacher_desc)
    EditText etTeacherDesc;

    @BindView(R2.id.cb_apply_agree)
    CheckBox cbApplyAgree;
    @BindView(R2.id.glideImageView_head)
    GlideImageView glideImageViewHead;
    @BindView(R2.id.glideImageView_ma)
    GlideImageView glideImageViewMa;
    @BindView(R2.id.tv_add_head)
    TextView tvAddHead;
    @BindView(R2.id.tv_add_code)
    TextView tvAddCode;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.zz_image_box)
    ZzImageBox zzImageBox;
    @BindView(R2.id.zz_video_box)
    ImageView zzVideoBox;

    private AlertDialog alertDialog;

    /**
     * Mirrors the agreement checkbox through the listener set in initView; submit refuses to send
     * while it is false.
     */
    private boolean isCheckAgree = false;

    /**
     * Each stays null until its upload answers, and submit stops with a toast while either is null
     * or empty; picking again overwrites the value when the new upload answers.
     */
    private String headPath,codePath;

    /**
     * Holds the name returned by each upload under the local path of its image, in the order of
     * the images in zzImageBox. An entry stays null until its upload answers, and goes with its
     * image, so a late answer for a deleted image is dropped.
     */
    private Map<String, String> imgPathUpMap = new LinkedHashMap<>();
    /**
     * Starts empty rather than null, so a form without a video still passes a string; whichever
     * video upload answers last sets it.
     */
    private String videoPath = "";
    /** The running submit, disposed in onDestroy so its answer never reaches a closed screen. */
    private Disposable submitDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate runs, so it is already in place for the base
        // class's own setup.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_apply_teacher;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("申请讲师");
        myTitleBar.setImmersive(true);

        cbApplyAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckAgree = isChecked;
            }
        });

        zzVideoBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first picked path is used, both for the thumbnail and for the upload.
                ImageSelectUtil.getInstance().getVideoList(MyApplyTeacherActivity.this, new ImageSelectUtil.BackUpVideoListener() {
                    @Override
                    public void getVideo(List<String> paths) {
                        //创建视频缩略图，kind如果是 Images.Thumbnails.MINI_KIND ，输出的是512*384，而如果是MICRO_KIND ，则输出的是96*96
                        Bitmap bit = ThumbnailUtils.createVideoThumbnail(paths.get(0), MediaStore.Video.Thumbnails.MICRO_KIND);
                        // The thumbnail bitmap is shown straight away, before the upload has
                        // answered, so a visible thumbnail does not mean videoPath is set.
                        Glide.with(MyApplyTeacherActivity.this).load(bit).into(zzVideoBox);

                        ImageLoadUtil.getInstance().uploadFileVideo(MyApplyTeacherActivity.this, paths.get(0), new ImageLoadUtil.UploadImageListener() {
                            @Override
                            public void getImages(String name, String path) {
                                videoPath = path;
                            }
                        });
                    }
                });
            }
        });
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onAddClick() {
                // The picker is asked for at most nine images; the checks below still cap the box
                // itself at nine, since earlier picks already count toward it.
                ImageSelectUtil.getInstance().getImageList(MyApplyTeacherActivity.this, 9, new ImageSelectUtil.BackUpImageListener() {
                    @Override
                    public void getImages(List<String> paths) {
                        // A pick into a full box is rejected; a pick of several images is added
                        // only until the box holds nine.
                        if (zzImageBox.getCount() == 9) {
                            ToastUtils.showShort("最多添加9张图片");
                            return;
                        }
                        // Each image goes to the box straight away, and its name fills its entry
                        // in imgPathUpMap only when its own upload answers.
                        for (int i = 0; i < paths.size() && zzImageBox.getCount() < 9; i++) {
                            imgPathUpMap.put(paths.get(i), null);
                            ImageLoadUtil.getInstance().uploadFile(MyApplyTeacherActivity.this, paths.get(i), new ImageLoadUtil.UploadImageListener() {
                                @Override
                                public void getImages(String name, String path) {
                                    // An answer whose key was removed by onDeleteClick in the
                                    // meantime is ignored, so a deleted image cannot return to the
                                    // form.
                                    if (imgPathUpMap.containsKey(name)) {
                                        imgPathUpMap.put(name, path);
                                    }
                                }
                            });
                            // The image is added after its upload starts; each pass re-reads
                            // getCount, so with seven images held and three picked, only two are
                            // added and uploaded.
                            zzImageBox.addImage(paths.get(i));
                        }
                    }
                });
            }

            @Override
            public void onImageClick(int position, String url, String what, int type, ImageView imageView, String thumbUrl) {

            }

            @Override
            public void onDeleteClick(int position, String url, String what, int type, String extra) {
                // The upload's entry is found by the image's local path (url), as the box's
                // positions need not match the order the uploads answer in.
                if (position < zzImageBox.getCount()) {
                    zzImageBox.removeImage(position);
                }
                imgPathUpMap.remove(url);
            }
        });
    }


    @Override
    protected void initData() {

    }

    @OnClick({R2.id.tv_add_head, R2.id.tv_add_code, R2.id.tv_agree_content, R2.id.apply_teacher_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add_head) {
            // Asks for a single image; the preview replaces the add label at once, while headPath
            // is only set once the upload answers.
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> paths) {
                    glideImageViewHead.load(paths.get(0));
                    glideImageViewHead.setVisibility(View.VISIBLE);
                    tvAddHead.setVisibility(View.GONE);

                    ImageLoadUtil.getInstance().uploadFile(MyApplyTeacherActivity.this, paths.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String name, String path) {
                            headPath = path;
                        }
                    });

                }
            });
        } else if (view.getId() == R.id.tv_add_code) {
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> paths) {
                    glideImageViewMa.load(paths.get(0));
                    glideImageViewMa.setVisibility(View.VISIBLE);
                    tvAddCode.setVisibility(View.GONE);

                    ImageLoadUtil.getInstance().uploadFile(MyApplyTeacherActivity.this, paths.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String name, String path) {
                            codePath = path;
                        }
                    });
                }
            });
        } else if (view.getId() == R.id.tv_agree_content) {
            // The provider is looked up by its route path; if navigation() gives no provider,
            // tapping the agreement text does nothing.
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity")
                    .navigation();
            if (null != iMyProvider) {
                Bundle bundle = new Bundle();
                bundle.putInt("xie_yi_type", 1);
                iMyProvider.goAgreemetActivity(this, bundle);
            }
        } else if (view.getId() == R.id.apply_teacher_submit) {
            // Values are trimmed, so a field holding only spaces counts as empty; the description
            // is read but not required.
            String name = etTeacherName.getText().toString().trim();
            String phone = etTeacherPhone.getText().toString().trim();
            String qq = etTeacherQq.getText().toString().trim();
            String desc = etTeacherDesc.getText().toString().trim();
            // Checks run in order and the first failure shows its toast and returns: with the name
            // filled and the phone blank, only the phone message shows and nothing is sent.
            if (name.isEmpty()) {
                ToastUtils.showShort("姓名不能为空");
                return;
            }
            if (phone.isEmpty()) {
                ToastUtils.showShort("手机号不能为空");
                return;
            }
            if (qq.isEmpty()) {
                ToastUtils.showShort("QQ不能为空");
                return;
            }
            if (headPath == null || headPath.isEmpty()) {
                ToastUtils.showShort("请上传头像");
                return;
            }
            if (codePath == null || codePath.isEmpty()) {
                ToastUtils.showShort("请上传二维码");
                return;
            }
            if (!isCheckAgree) {
                ToastUtils.showShort("请勾选协议");
                return;
            }

            // The stored device id is read with an empty-string default, so a missing value is
            // sent as "".
            String deviceId = (String) SPUtil.get(MyApplyTeacherActivity.this, SPKey.SP_DEVICES_ID, "");
            // Images whose upload has not answered (null) are left out of the form by Retrofit.
            BaseModule.createrRetrofit().requestApplyTeacherSubmit(deviceId, name, phone,
                    qq, headPath, codePath, desc, videoPath, new ArrayList<>(imgPathUpMap.values()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so onDestroy can dispose the request and stop its callbacks
                            // from reaching a finished activity.
                            submitDisposable = d;
                        }

                        @Override
                        public void onNext(BaseResponse<BaseBean.DataBean> successCallBack) {
                            // Any non-null response shows the dialog here; the response code is
                            // not looked at.
                            if (successCallBack != null) {
                                showDiaLogCustom(MyApplyTeacherActivity.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport and parsing failures surface only as a toast of the
                            // exception message, and the form stays as filled.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        }
    }

    /**
     * Builds the dialog only while alertDialog is null, so repeated successes reuse the first
     * dialog instead of opening a second one.
     */
    public void showDiaLogCustom(Activity activity, View.OnClickListener listener) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity,R.style.dialog).create();
            // show() comes before setContentView so the custom layout replaces the dialog's
            // content once its window has been built.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(R.layout.dialog_apply_style);
                RoundTextView confirm = window.findViewById(R.id.confirm);
                confirm.setOnClickListener(listener);
            }
            // Touches outside the dialog do not close it, which leaves the confirm button, running
            // the listener passed in, as the way out.
            alertDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
