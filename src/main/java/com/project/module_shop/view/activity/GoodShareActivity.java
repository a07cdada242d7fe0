/*
 * Builds a share page for a goods item or for the promotion centre, filled from intent extras,
 * with a tab for the card and a tab for a copyable link. initData requests a mini-program code
 * image and, with storage permission, draws flShareContent into a bitmap. saveMyBitmap writes that
 * bitmap as a PNG on a background thread and posts to handler. On the main thread, handler adds
 * the image to the gallery and then shares it or confirms the save, according to shareType. The
 * share and save buttons set shareType, disable themselves and rerun initData while file is still
 * null; the handler or a permission denial enables them again.
 */
package com.project.module_shop.view.activity;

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
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.CustomTextView;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.GoodSharePresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.bean.WeChatCodeBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.zhengsr.tablib.bean.TabBean;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 商品分享页
 */

@CreatePresenterAnnotation(GoodSharePresenter.class)
public class GoodShareActivity extends BaseShopActivity<ShopContract.GoodShareView, GoodSharePresenter> implements ShopContract.GoodShareView {

    @BindView(R.id.share_user_name)
    TextView share_user_name;
    @BindView(R.id.flShareContent)
    FrameLayout flShareContent;
    @BindView(R.id.llShareText)
    LinearLayout llShareText;
    @BindView(R.id.tabLayout)
    TabFlowLayout tabLayout;
    @BindView(R.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(R.id.tv_share_quan)
    TextView tvShareQuan;
    @BindView(R.id.tv_share_down)
    TextView tvShareDown;
    @BindView(R.id.tv_share_lian)
    TextView tvShareLian;
    @BindView(R.id.tv_share_xiao)
    TextView tvShareXiao;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.etTextContent)
    EditText etTextContent;
    @BindView(R.id.tv_share_price)
    TextView tv_share_price;
    @BindView(R.id.tv_share_price_line)
    com.welberix.android.baseUtils.widget.CustomTextView tv_share_price_line;
    @BindView(R.id.glideImageView_code)
    GlideImageView glideImageView_code;
    @BindView(R.id.code_look)
    TextView code_look;
    @BindView(R.id.tv_look_detail)
    TextView tv_look_detail;
    /**
     * Read from the "share_type" extra; it picks the mini-program path in requestWeChatCode, and 5
     * hides the price and code views.
     */
    private int sharePathType;  //分享入口,1：会议，2：直播，3:商城商品，4:权益商品，5：推广中心页
    private int shareId;//分享的id

    private ArrayList<String> tab_title_list = new ArrayList<>();
    /**
     * Index of the selected tab; only 1 makes the WeChat and Moments buttons show a link toast
     * instead of sharing the image.
     */
    private int tabPosition = 0;
    /**
     * Stays 0 for the save started when the page opens; each button sets it before a save so the
     * handler knows what to do afterwards.
     */
    private int shareType; //分享方式，1：微信分享，2：朋友圈分享；3：保存图片；

    @Override
    public int setLayoutId() {
        return R.layout.shop_goods_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tab_title_list.add("分享小程序");
        tab_title_list.add("分享二维码");
        TabBean tabBean = new TabBean();
        tabBean.tabType = 4;
        tabBean.tabItemRes = R.drawable.shape_share_bg;
        tabBean.tabClickAnimTime = 100;
        tabBean.tabMarginLeft = 0;
        tabBean.tabMarginTop = 0;
        tabBean.tabMarginRight = 0;
        tabBean.tabMarginBottom = 0;
        // Selected tab text is white and unselected text color_6, matching the colours
        // onItemSelectState applies.
        tabLayout.setTabBean(tabBean)//TabBean 可以自己设置属性，也可以不设置
                .setSelectedColor(getResources().getColor(R.color.white))   //设置颜色
                .setUnSelectedColor(getResources().getColor(R.color.color_6))
                .setTextId(R.id.item_text);
        tabLayout.setAdapter(new TabFlowAdapter<String>(R.layout.tab_item_share, tab_title_list) {
            @Override
            public void bindView(View holder, String s, int pos) {
                //如果没有通过setTabId 设置tabview id，则这里取出来的view 是整个item的根布局
                setText(holder, R.id.item_text, s);
            }

            @Override
            public void onItemSelectState(View holder, boolean isSelect) {
                super.onItemSelectState(holder, isSelect);
                if (isSelect) {
                    //选中
                    setTextColor(holder, R.id.item_text, getResources().getColor(R.color.white));
                } else {
                    setTextColor(holder, R.id.item_text, getResources().getColor(R.color.color_6));
                }
            }

            @Override
            public void onItemClick(View holder, String s, int position) {
                super.onItemClick(holder, s, position);
                // Tab 0 shows the share card with the download button; tab 1 hides the card and
                // shows the editable text with the copy-link button.
                tabPosition = position;
                if (position == 0) {
                    //小程序分享
                    tvShareLian.setVisibility(View.GONE);
                    tvShareDown.setVisibility(View.VISIBLE);
                    tvShareXiao.setVisibility(View.GONE);

                    llShareText.setVisibility(View.GONE);
                    flShareContent.setVisibility(View.VISIBLE);

                } else if (position == 1) {
                    //链接分享
                    tvShareLian.setVisibility(View.VISIBLE);
                    tvShareDown.setVisibility(View.GONE);
                    tvShareXiao.setVisibility(View.GONE);

                    llShareText.setVisibility(View.VISIBLE);
                    flShareContent.setVisibility(View.GONE);
                } else if (position == 2) {
                    //二维码分享
                    tvShareDown.setVisibility(View.VISIBLE);
                    tvShareLian.setVisibility(View.GONE);
                    tvShareXiao.setVisibility(View.GONE);

                    llShareText.setVisibility(View.GONE);
                    flShareContent.setVisibility(View.VISIBLE);
                }
            }
        });

        // Without extras sharePathType and shareId stay 0, so no branch in requestWeChatCode sets
        // a path, and the code request still runs.
        if (getIntent().getExtras() != null) {
            sharePathType = getIntent().getExtras().getInt("share_type");
            shareId = getIntent().getExtras().getInt("goods_id");
            String goods_img = getIntent().getExtras().getString("goods_img");
            String goods_name = getIntent().getExtras().getString("goods_name");
            String goods_price = getIntent().getExtras().getString("goods_price");
            String goods_line_price = getIntent().getExtras().getString("goods_line_price");
            glideImageView.load(goods_img);
            tv_goods_name.setText(goods_name);
            tv_share_price.setText("¥ " + goods_price);
            // A missing or empty line price is made INVISIBLE, so it keeps its space in the
            // layout; otherwise it gets a strike line through the whole text.
            if (goods_line_price != null && !goods_line_price.isEmpty()) {
                tv_share_price_line.setText("¥ " + goods_line_price);
                tv_share_price_line.setCTDeleteLines(1, tv_share_price_line.getText().length());
            } else {
                tv_share_price_line.setVisibility(View.INVISIBLE);
            }

            // The sender line prefers the real name, then the nickname; with neither, the layout's
            // own text stays.
            UserInfoBean.DataBean userInfo = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
            if (userInfo != null) {
                if (userInfo.getTruename() != null) {
                    share_user_name.setText("来自" + userInfo.getTruename() + "的分享");
                } else if (userInfo.getNickname() != null) {
                    share_user_name.setText("来自" + userInfo.getNickname() + "的分享");
                }
            }

            // The promotion centre is not a goods item, so its price, code and detail views are
            // hidden.
            if (sharePathType == 5) {
                //推广中心页不是商品了，隐藏部分参数
                tv_share_price.setVisibility(View.INVISIBLE);
                tv_share_price_line.setVisibility(View.INVISIBLE);
                glideImageView_code.setVisibility(View.INVISIBLE);
                code_look.setVisibility(View.INVISIBLE);
                tv_look_detail.setVisibility(View.INVISIBLE);
            }

        }

    }

    private File file;

    @Override
    protected void initData() {
        //请求小程序码
        if (sharePathType != 5) {
            requestWeChatCode();
        }
        try {
            // Both read and write permission are needed to save; otherwise request code 1 is asked
            // and the save continues in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The card is captured at its current size; a zero width or height makes
                // createBitmap throw, which the catch below absorbs.
                saveMyBitmap("share_img", createViewBitmap(flShareContent));
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent unchanged when no invite code is stored or sharePathType is not 1 to 4.
     */
    private String codePath = "QQQQQ";

    private void requestWeChatCode() {
        // Example: type 3, id 25 and invite code X give
        // "/pages/index/main?goodsId=25&inviteCode=X".
        String code = SPUtils.getInstance().getString("CODE");
        if (code != null) {
            if (sharePathType == 1) {
                codePath = "/pages/index/main?confereBnceId=" + shareId + "&inviteCode=" + code;
            } else if (sharePathType == 2) {
                codePath = "/pages/index/main?courseId=" + shareId + "&inviteCode=" + code;
            } else if (sharePathType == 3) {
                codePath = "/pages/index/main?goodsId=" + shareId + "&inviteCode=" + code;

            } else if (sharePathType == 4) {
                codePath = "/pages/index/main?vipGiftId=" + shareId + "&inviteCode=" + code;
            }
        }
        // The request runs on the io scheduler and its result on the main thread; the returned
        // image path is loaded into the code view, and any error shows its message.
        CommonModule.createrRetrofit().requestWeChatCode(codePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<WeChatCodeBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<WeChatCodeBean.DataBean> bean) {
                        glideImageView_code.load(bean.getData().getImgPath());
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

    @Override
    public void refreshGoodShare() {

    }

    @OnClick({R.id.iv_back, R.id.tv_share_wechat, R.id.tv_share_quan, R.id.tv_share_down, R.id.tv_share_lian, R.id.tv_share_xiao})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_share_wechat) {
            //微信分享
            if (tabPosition == 1) {
                //分享链接
                ToastUtils.showShort("分享链接");
            } else {
                //分享图片
                shareType = 1;
                // With no saved image yet, the button is disabled and initData saves again; the
                // handler then shares because shareType is 1.
                if (file == null) {
                    tvShareWechat.setEnabled(false);
                    initData();
                } else {
                    WxHelper.getInstance().shareSinglePictureBySystem(this, "", "", file.getPath());
                }
            }
        } else if (view.getId() == R.id.tv_share_quan) {
            //朋友圈
            if (tabPosition == 1) {
                //分享链接
                ToastUtils.showShort("分享链接");
            } else {
                //分享图片
                shareType = 2;
                // Same flow as the WeChat button, with shareType 2.
                if (file == null) {
                    tvShareQuan.setEnabled(false);
                    initData();
                } else {
                    WxHelper.getInstance().shareSinglePictureBySystem(this, "", "", file.getPath());
                }
            }
        } else if (view.getId() == R.id.tv_share_down) {
            shareType = 3;
            // An image already saved is only confirmed; otherwise a new save is started and the
            // handler confirms it once the save is done.
            if (file == null) {
                tvShareDown.setEnabled(false);
                initData();
            } else {
                Toast.makeText(this, "图片已保存", Toast.LENGTH_LONG).show();
            }
        } else if (view.getId() == R.id.tv_share_lian) {
            //复制链接
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the trimmed text of the edit box, not a link built by this class.
            ClipData clip = ClipData.newPlainText("Label", etTextContent.getText().toString().trim());
            cmb.setPrimaryClip(clip);
            ToastUtils.showShort("已复制链接");

        } else if (view.getId() == R.id.tv_share_xiao) {
            //分享微信小程序
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // 如果请求被取消，那么grantResults数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请成功
                    try {
                        saveMyBitmap("share_img", createViewBitmap(flShareContent));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    //申请失败
                    tvShareWechat.setEnabled(true);
                    tvShareQuan.setEnabled(true);
                    tvShareDown.setEnabled(true);
                    Toast.makeText(this, "请先开启读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void saveMyBitmap(final String bitName, final Bitmap mBitmap) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                // The name is fixed, so each save writes to the same DCIM/Camera path;
                // createNewFile leaves an existing file, and the stream then overwrites it.
                String path = Environment.getExternalStorageDirectory().getPath();
                //保存到内置存储的DCIM/Camera目录
                file = new File(path + "/DCIM/Camera/" + bitName + ".png");
                try {
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality of 100 has no effect.
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    // A message carrying the path tells the handler the save succeeded.
                    Message msg = Message.obtain();
                    msg.obj = file.getPath();
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    // No image was saved: an empty message turns the buttons on again and says so.
                    file = null;
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();

    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and can touch the
     * views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message without obj is the failure signal sent by saveMyBitmap.
            if (msg.obj == null) {
                tvShareWechat.setEnabled(true);
                tvShareQuan.setEnabled(true);
                tvShareDown.setEnabled(true);
                Toast.makeText(GoodShareActivity.this, "图片保存失败", Toast.LENGTH_LONG).show();
                return;
            }
            String absolutePath = (String) msg.obj;
            // Example: ".../DCIM/Camera/share_img.png" gives the title "share_img.png".
            String[] split = absolutePath.split("/");
            String fileName = split[split.length - 1];
            try {
                // insertImage adds a copy to the media store; a missing file is only logged, and
                // the broadcast and sharing below still run.
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), absolutePath, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 通知相册更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + absolutePath)));
            // shareType stays 0 for the save started when the page opens: nothing is shared then.
            if (shareType == 1 || shareType == 2) {
                WxHelper.getInstance().shareSinglePictureBySystem(GoodShareActivity.this, "", "", absolutePath);
            } else if (shareType == 3) {
                Toast.makeText(GoodShareActivity.this, "图片保存到相册成功", Toast.LENGTH_LONG).show();
            }

            // Every save that reaches the handler ends with all three buttons enabled again.
            tvShareWechat.setEnabled(true);
            tvShareQuan.setEnabled(true);
            tvShareDown.setEnabled(true);
        }
    };

    public Bitmap createViewBitmap(View view) {
        // The bitmap matches the view's current pixel size; ARGB_8888 uses 4 bytes a pixel, so
        // 1080 by 1500 needs about 6.5 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

}
