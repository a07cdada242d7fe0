/*
 * Shows one course item. It reads a channel id and a content id from the intent extras, fetches
 * that item's detail over the network, and renders it in one of two ways: as a video with a title,
 * a time and an HTML description, or as raw HTML in a WebView. Each response picks which of the
 * two containers is visible. The video player is paused on stop and released on destroy. Back
 * presses go first to the player manager, and the screen closes only if the manager does not take
 * them.
 */
package com.valmetec.module_my.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.utils.ImageGetterUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.SchoolDetailBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class ShopSchoolDetailActivity extends BaseActivity {

    @BindView(R2.id.video_player)
    VideoPlayer videoPlayer;
    @BindView(R2.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R2.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R2.id.tv_detail_desc)
    TextView tvDetailDesc;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    /**
     * Container shown only for video content; after a response with data, exactly one of this and
     * the WebView is visible.
     */
    @BindView(R2.id.ll_video)
    LinearLayout llVideo;
    @BindView(R2.id.web)
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is already set when the base class's creation
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setImmersive(true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_school_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A wide viewport with overview mode starts the page scaled to the screen width, and pinch
        // zoom stays available.
        WebSettings wsettings = web.getSettings();

        wsettings.setUseWideViewPort(true);// 使用宽视口
        web.getSettings().setBuiltInZoomControls(true);// 显示放大缩小
        wsettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        wsettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wsettings.setSupportZoom(true);

    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields -1, and the request is still sent with that value; with no
            // extras at all, no request is made.
            int channel_id = bundle.getInt("channel_id", -1);
            int content_id = bundle.getInt("content_id", -1);
            BaseModule.createrRetrofit().getSchoolDetail(channel_id, content_id)
                    .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                    .observeOn(AndroidSchedulers.mainThread())  //回到主线程去处理请求结果
                    // An answer that comes after the screen is gone is dropped.
                    .compose(this.<BaseResponse<SchoolDetailBean.DataBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<BaseResponse<SchoolDetailBean.DataBean>>() {

                        // Only a toast is shown on failure; the containers keep whatever
                        // visibility the layout gave them.
                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<SchoolDetailBean.DataBean> value) {
                            SchoolDetailBean.DataBean data = value.getData();

                            // A response without data is ignored silently and leaves both
                            // containers unchanged.
                            if (data == null) {
                                return;
                            }

                            // A missing type, like any value other than "video_content", falls
                            // through to the WebView branch.
                            if ("video_content".equals(data.getBusinessSchoolType())) {
                                llVideo.setVisibility(View.VISIBLE);
                                web.setVisibility(View.GONE);

                                initVideoPlayer(data);
                                tvDetailName.setText(data.getTitle());
                                tvDetailTime.setText(data.getPublishtime());
                                // The description is HTML; embedded images are fetched through
                                // MyImageGetter, which is given tvDetailDesc as its target view.
                                tvDetailDesc.setText(Html.fromHtml(data.getContent(), new ImageGetterUtils.MyImageGetter(ShopSchoolDetailActivity.this, tvDetailDesc), null));
                                myTitleBar.setTitle("课程学习");
                            } else {
                                web.setVisibility(View.VISIBLE);
                                llVideo.setVisibility(View.GONE);
                                myTitleBar.setTitle("课程内容");
                                intTextContent(data.getContent());


                            }
                        }
                    });
        }
    }

    private void intTextContent(String content) {
        // A null base URL and an empty MIME type with UTF-8 encoding make the WebView treat the
        // string as the page body.
        web.loadDataWithBaseURL(null, content, "", "utf-8", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing here keeps playback from continuing while the screen is not visible.
        videoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // The paused player is let go with the screen.
        videoPlayer.release();
        // The player is released before the base class tears down the activity.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it handled back, the activity stays open.
        if (VideoPlayerManager.instance().onBackPressed()) return;
        super.onBackPressed();
    }

    private void initVideoPlayer(SchoolDetailBean.DataBean data) {
        videoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        videoPlayer.setUp(data.getVideo(), null);

        // Playback always starts from the beginning rather than from a saved position.
        videoPlayer.continueFromLastPosition(false);
        videoPlayer.setSpeed(1f);

        //创建控制器
        VideoPlayerController controller = new VideoPlayerController(this);
        controller.setTitle(data.getTitle());
        controller.setLength("");
        // Taps on the seek bar do not seek.
        controller.setSeekBarClickable(false);
        controller.setMemberType(false, true, "", 0);
        // The value passed is 5000.
        controller.setHideTime(5 * 1000);
        controller.setLoadingType(2);
        // The cover image is loaded by Glide into the controller's image view, with the request
        // tied to this activity.
        Glide.with(this)
                .load(data.getImage())
                .into(controller.imageView());
        controller.setOnVideoBackListener(new OnVideoBackListener() {
            @Override
            public void onBackClick() {
                // Routing through onBackPressed gives the player manager the same first chance as
                // the hardware back key.
                onBackPressed();
            }
        });
        videoPlayer.setController(controller);
    }

    /**
     * 网络获取图片
     */
    private final class NetworkImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            // An empty placeholder is returned at once so the HTML can lay out; the bitmap is
            // added to it later on the main thread.
            LevelListDrawable drawable = new LevelListDrawable();
            // The argument order matters, because doInBackground casts params[0] to String and
            // params[1] to LevelListDrawable.
            new LoadImage().execute(source, drawable);

            return drawable;
        }
    }

    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            // Stored on the background thread and read in onPostExecute, which runs only after
            // this method returns.
            mDrawable = (LevelListDrawable) params[1];
            try {
                // Any of the caught failures ends in a null result, and onPostExecute then leaves
                // the placeholder empty.
                InputStream is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // The scale factor makes the image span the screen width; for example, a 1080-wide
                // screen and a 540x300 bitmap give a scale of 2 and bounds of 1080x600.
                final float scaleHeight = (float) ScreenUtil.getScreenWidth(ShopSchoolDetailActivity.this) / (float) bitmap.getWidth();
                // now change size
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, ScreenUtil.getScreenWidth(ShopSchoolDetailActivity.this),
                        (int) (bitmap.getHeight() * scaleHeight));
                // The bitmap was added for the level range 1 to 1, so setting level 1 makes it the
                // drawn image.
                mDrawable.setLevel(1);
            }
        }
    }
}
