/*
 * Uploads a local file as a multipart part named "file" through CommonModule's Retrofit service.
 * uploadFile sends it as an image. uploadFileVideo sends it as a video, together with a plain-text
 * "video" description part. Both pass the resulting call to upload, which runs it on the io
 * scheduler and handles the reply on the main thread. On code 1 with data, the listener receives
 * the original local path and the returned url; any other reply shows a toast and the listener is
 * not called.
 */
package com.valmetec.common.weight;

import android.app.Activity;

import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.ImageLoadBean;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a local image or video file and reports (local path, uploaded url) to the listener.
 * A failed upload only shows a toast.
 */
public class ImageLoadUtil {

    private static volatile ImageLoadUtil instance;

    public interface UploadImageListener {
        /**
         * localPath echoes the path that was passed in, so a caller uploading several files can
         * match each url to its file.
         */
        void getImages(String localPath, String remoteUrl);
    }

    private ImageLoadUtil() {
    }

    public static ImageLoadUtil getInstance() {
        if (instance == null) {
            synchronized (ImageLoadUtil.class) {
                if (instance == null) {
                    instance = new ImageLoadUtil();
                }
            }
        }
        return instance;
    }

    public void uploadFile(Activity activity, String localPath, UploadImageListener listener) {
        upload(CommonModule.createrRetrofit().getImageUpload(part(localPath, "image/*")), localPath, listener);
    }

    public void uploadFileVideo(Activity activity, String localPath, UploadImageListener listener) {
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "video");
        upload(CommonModule.createrRetrofit().getVideoUpload(description, part(localPath, "video/*")), localPath, listener);
    }

    private static MultipartBody.Part part(String localPath, String mimeType) {
        File file = new File(localPath);
        // The part's filename is the last path segment, so /sdcard/a/b.jpg is sent as b.jpg. The
        // body is read from the file when the request is written.
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse(mimeType), file));
    }

    private static void upload(Observable<BaseResponse<ImageLoadBean.DataBean>> call, final String localPath,
                               final UploadImageListener listener) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ImageLoadBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<ImageLoadBean.DataBean> response) {
                        // Only code 1 with non-null data counts as success. Any other code shows
                        // the server's msg instead.
                        if (response.getCode() == 1 && response.getData() != null) {
                            listener.getImages(localPath, response.getData().getUrl());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors arrive here rather than in onNext, and they
                        // show a toast with the exception's message.
                        ToastUtils.showShort("上传失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
