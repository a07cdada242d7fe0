/*
 * Shows the gift-bag ticket QR code together with its profile and content text. Unlike the other
 * shop screens, it extends BaseActivity directly with no presenter, and initData calls the shop
 * Retrofit service itself. The request runs on the IO scheduler and the result is delivered on the
 * main thread, where the QR image is loaded and both HTML fields are rendered. A failed request
 * only shows the error message in a toast.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.utils.ImageGetterUtils;
import com.project.module_shop.R;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.TicketShareBean;
import com.sunfusheng.GlideImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TicketApplyCodeActivity extends BaseActivity {

    @BindView(R.id.myTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turned off before super.onCreate runs, so the base setup starts with the flag already
        // set. The layout supplies its own title bar instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_apply_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("申请入场券");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    protected void initData() {
        // Observing on the main thread is what lets onNext touch the views directly.
        ShopModule.createrRetrofit().getTicketShareData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<TicketShareBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<TicketShareBean.DataBean> value) {
                        // A missing gift bag object or a missing profile or content leaves that
                        // text empty; the QR code is shown all the same.
                        if (value.getData()!=null){
                            String code = value.getData().getGiftbag_roll_qrcode();
                            String profile = value.getData().getGiftbagroll() == null ? null : value.getData().getGiftbagroll().getProfile();
                            String content = value.getData().getGiftbagroll() == null ? null : value.getData().getGiftbagroll().getContent();
                            glideImageView.load(code);
                            // Html.fromHtml hands embedded images to an image getter bound to this
                            // same text view. The null tag handler leaves unknown tags to the
                            // default handling.
                            tvProfile.setText(profile == null ? "" : Html.fromHtml(profile, new ImageGetterUtils.MyImageGetter(TicketApplyCodeActivity.this,tvProfile),null));
                            tvContent.setText(content == null ? "" : Html.fromHtml(content, new ImageGetterUtils.MyImageGetter(TicketApplyCodeActivity.this,tvContent),null));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error message is shown, and the views keep their layout
                        // defaults.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
