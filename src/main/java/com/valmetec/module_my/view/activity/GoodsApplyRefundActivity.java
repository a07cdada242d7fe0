/*
 * Shows a refund application form for one order item, filled from intent extras, and submits it
 * through OrderRefundPresenter. initData asks the presenter for refund types and reasons. These
 * come back in refundTypeData and feed the two picker dialogs in onViewClicked. Photos picked in
 * the image box are uploaded one by one, and each finished upload adds its remote URL to images,
 * while uploaded maps local paths to URLs so that deletions stay in step. Submit sends the chosen
 * type and cause text, the price from the extras, the typed note and up to three URLs.
 * refundSubmit then opens the refund detail screen and closes this one.
 */
package com.valmetec.module_my.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;
import com.valmetec.module_my.presenter.OrderRefundPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//申请退款
@CreatePresenterAnnotation(OrderRefundPresenter.class)
public class GoodsApplyRefundActivity extends BaseMyInfoActivity<MyInfoContract.OrderRefundView, OrderRefundPresenter> implements MyInfoContract.OrderRefundView {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_order_goods_name)
    TextView tvOrderGoodsName;
    @BindView(R2.id.order_refund_price)
    TextView orderRefundPrice;
    @BindView(R2.id.order_refund_num)
    TextView orderRefundNum;
    @BindView(R2.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R2.id.tv_select_cause)
    TextView tvSelectCause;
    @BindView(R2.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R2.id.et_refund_content)
    EditText etRefundContent;
    @BindView(R2.id.zz_image_box)
    ZzImageBox zzImageBox;
    @BindView(R2.id.order_refund_submit)
    RoundTextView orderRefundSubmit;

    //原因
    private List<String> reason;
    //类型
    private List<String> type;
    //订单id
    private int orderId;
    /**
     * Price text from the goods_price extra, shown twice on screen and sent unchanged with the
     * submit; it stays null when the activity starts without extras.
     */
    private String goodsPrice;

    /**
     * Remote URLs in the order their uploads finished, which need not be the order shown in the
     * box; submit reads at most the first three of them.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Remote URL of each photo in the box by its local path, null while its upload runs. Deleting a
     * photo removes its own URL from images, whatever order the uploads finished in.
     */
    private Map<String, String> uploaded = new HashMap<>();


    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_order_refund;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title bar's left button closes the screen without submitting anything.
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("申请退款");
        myTitleBar.setImmersive(true);

        // The add and delete callbacks keep images and uploaded in step with the photos shown; a
        // tap on a photo itself does nothing.
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String fileName, String path, int imageType, ImageView imageView, String tag) {

            }

            @Override
            public void onAddClick() {
                // Opens the picker with a limit of three and hands the chosen local paths back in
                // getImages.
                ImageSelectUtil.getInstance().getImageList(getThis(), 3, new ImageSelectUtil.BackUpImageListener() {
                    @Override
                    public void getImages(List<String> list) {
                        // A new selection is dropped only when the box already holds three photos;
                        // with fewer, every returned path is added and uploaded.
                        if (zzImageBox.getCount() == 3) {
                            ToastUtils.showShort("最多添加三张图片");
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            zzImageBox.addImage(list.get(i));
                            // The path is registered with a null URL before its upload starts, so
                            // the upload callback can tell a photo still in the box from one
                            // deleted meanwhile.
                            uploaded.put(list.get(i), null);
                            //上传图片
                            ImageLoadUtil.getInstance().uploadFile(getThis(), list.get(i), new ImageLoadUtil.UploadImageListener() {
                                @Override
                                public void getImages(String localUrl, String remoteUrl) {
                                    // Uploads may complete in any order, so index i in images need
                                    // not match index i in the box. An upload that never calls
                                    // back leaves no entry here, and one whose photo was deleted
                                    // meanwhile adds none.
                                    if (uploaded.containsKey(localUrl)) {
                                        uploaded.put(localUrl, remoteUrl);
                                        images.add(remoteUrl);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onDeleteClick(int position, String fileName, String path, int imageType, String tag) {
                // images can lag behind the box and follow the uploads' order, so the photo's URL
                // is found by its path, not by its position in the box.
                if (position < zzImageBox.getCount()) {
                    // The bounds check keeps removeImage from being handed a position the box no
                    // longer has.
                    zzImageBox.removeImage(position);
                }
                // For a photo whose upload has not finished, uploaded.remove yields null and no
                // URL leaves images; for a finished one it yields that photo's URL, which is then
                // removed from images too.
                images.remove(uploaded.remove(path));
            }
        });


    }

    @Override
    protected void initData() {
        //获取退款类型和原因
        getMvpPresenter().getRefundType();

        //获取intent数据
        Bundle extras = getIntent().getExtras();
        // Without extras the views keep their layout text, orderId stays 0 and goodsPrice stays
        // null, and both are still sent on submit.
        if (extras != null) {
            goodsPrice = extras.getString("goods_price");
            // Bundle.getInt gives 0 when the key is missing, so the count then reads as zero
            // items.
            int goodsNum = extras.getInt("goods_num");
            orderId = extras.getInt("goods_order_id");
            String goodsName = extras.getString("goods_name");
            String goodsImg = extras.getString("goods_img");
            glideImageView.load(goodsImg);
            tvOrderGoodsName.setText(goodsName);
            // Shown as ¥ followed by a space and the raw price string; the refund amount line
            // below reuses the same string.
            orderRefundPrice.setText("\u00A5" + "\u0020" + goodsPrice);
            orderRefundNum.setText("共" + goodsNum + "件");
            tvRefundPrice.setText("退款金额：¥" + goodsPrice);
        }

    }


    /**
     * Receives the presenter's answer to getRefundType from initData; the lists are kept as
     * returned and read only when a picker opens.
     */
    @Override
    public void refundTypeData(RefundTypeBean.DataBean bean) {
        // A null bean leaves reason and type null, and either picker then stays closed.
        if (bean == null) {
            return;
        }
        reason = bean.getReason();
        type = bean.getType();
    }

    /**
     * Returns this activity, which the picker and upload helpers take as their context.
     */
    @Override
    public GoodsApplyRefundActivity getThis() {
        return this;
    }

    /**
     * Runs when the presenter reports the submit result; a null bean leaves the form open and does
     * nothing else.
     */
    @Override
    public void refundSubmit(RefundSubmitBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        //跳转退款详情界面
        IMyProvider iProvide = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
        // The provider is looked up by route path; if none is found, the detail screen is skipped
        // but this screen still finishes.
        if (iProvide != null) {
            iProvide.goOrderRefundDetailActivity(this, orderId);
        }
        finish();
    }

    /**
     * One handler serves the two pickers and the submit button, told apart by view id.
     */
    @OnClick({R2.id.tv_select_type, R2.id.tv_select_cause, R2.id.order_refund_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_select_type) {
            // type is null until refundTypeData has run with a non-null bean. Tapping before that
            // does nothing.
            if (type == null) {
                return;
            }
            // setItems takes an array, so the list is copied; the item listener reads the chosen
            // text back by its index in that same array.
            String[] strArr = new String[type.size()];
            for (int i = 0; i < type.size(); i++) {
                strArr[i] = type.get(i);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("退款类型：");
            // 指定下拉列表的显示数据
            builder.setItems(strArr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The 'which' argument contains the index position
                    // of the selected item
                    tvSelectType.setText(strArr[which]);
                }
            });
            // With cancelable set to false, back and outside taps don't close the dialog, so it
            // goes away only when an item is picked.
            builder.setCancelable(false);
            builder.show();

        } else if (view.getId() == R.id.tv_select_cause) {
            // Works like the type picker but uses the reason list; a null list makes the tap do
            // nothing.
            if (reason == null) {
                return;
            }
            String[] strArr = new String[reason.size()];
            for (int i = 0; i < reason.size(); i++) {
                strArr[i] = reason.get(i);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("退款原因：");
            // 指定下拉列表的显示数据
            builder.setItems(strArr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The 'which' argument contains the index position
                    // of the selected item
                    tvSelectCause.setText(strArr[which]);
                }
            });
            builder.setCancelable(false);
            builder.show();

        } else if (view.getId() == R.id.order_refund_submit) {
            // The user id is read from shared preferences; -1 comes back when none was stored, and
            // it is sent as is.
            int uid = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            //确认提交
            if (images.size() >= 3) {
                String one = images.get(0);
                String two = images.get(1);
                String three = images.get(2);
                String refundContent = etRefundContent.getText().toString().trim();
                getMvpPresenter().getRefundSubmit(orderId, uid, tvSelectType.getText().toString().trim(),
                        tvSelectCause.getText().toString().trim(),
                        goodsPrice, refundContent, one, two, three);

            } else if (images.size() == 2) {
                String one = images.get(0);
                String two = images.get(1);
                String refundContent = etRefundContent.getText().toString().trim();
                getMvpPresenter().getRefundSubmit(orderId, uid, tvSelectType.getText().toString().trim(),
                        tvSelectCause.getText().toString().trim(),
                        goodsPrice, refundContent, one, two, "");
            } else if (images.size() == 1) {
                String one = images.get(0);
                String refundContent = etRefundContent.getText().toString().trim();
                getMvpPresenter().getRefundSubmit(orderId, uid, tvSelectType.getText().toString().trim(),
                        tvSelectCause.getText().toString().trim(),
                        goodsPrice, refundContent, one, "", "");
            } else {
                // With no finished uploads, all three photo slots go out empty.
                String refundContent = etRefundContent.getText().toString().trim();
                getMvpPresenter().getRefundSubmit(orderId, uid, tvSelectType.getText().toString().trim(),
                        tvSelectCause.getText().toString().trim(),
                        goodsPrice, refundContent, "", "", "");
            }
        }
    }
}
