/*
 * Shows one refund request for an order and lets the user edit it, withdraw it or add shipment
 * details to it. initData reads the user id from shared preferences and the order id from the
 * intent, then asks the presenter for the detail. The presenter answers through the
 * RefundDetailView callbacks, which fill the views and choose which panels show based on the
 * status string. Button clicks open two custom dialogs that are built on first use; their confirm
 * handlers call the presenter again, and the matching callbacks update the screen in place. The
 * last loaded detail is kept in data for the edit flow, and while the status is "10" a one-second
 * interval drives the countdown until it is disposed.
 */
package com.valmetec.module_my.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.presenter.RefundDetailPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Names RefundDetailPresenter as the presenter for this view, so every getMvpPresenter call below
 * is typed as that class.
 */
@CreatePresenterAnnotation(RefundDetailPresenter.class)
public class GoodsRefundDetailActivity extends BaseMyInfoActivity<MyInfoContract.RefundDetailView, RefundDetailPresenter>
        implements MyInfoContract.RefundDetailView {

    @BindView(R.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R.id.refund_apply_update)
    RoundTextView refundApplyUpdate;
    @BindView(R.id.refund_apply_cancel)
    RoundTextView refundApplyCancel;
    @BindView(R.id.refund_delivery_cancel)
    RoundTextView refundDeliveryCancel;
    @BindView(R.id.order_refund_state)
    TextView orderRefundState;
    @BindView(R.id.order_refund_time)
    TextView orderRefundTime;
    @BindView(R.id.order_refund_name)
    TextView orderRefundName;
    @BindView(R.id.order_refund_price)
    TextView orderRefundPrice;
    @BindView(R.id.order_refund_num)
    TextView orderRefundNum;
    @BindView(R.id.order_refund_content)
    TextView orderRefundContent;
    @BindView(R.id.refund_type)
    TextView refundType;
    @BindView(R.id.refund_no)
    TextView refundNo;
    @BindView(R.id.refund_cause)
    TextView refundCause;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.refund_content)
    TextView refundContent;
    @BindView(R.id.refund_address)
    TextView refundAddress;
    @BindView(R.id.refund_time)
    TextView refundTime;
    @BindView(R.id.refund_note)
    TextView refundNote;
    @BindView(R.id.glide_image_view)
    GlideImageView glideImageView;
    @BindView(R.id.ll_refund_apply)
    RelativeLayout llRefundApply;
    @BindView(R.id.ll_refund_content)
    LinearLayout llRefundContent;
    @BindView(R.id.ll_delivery_order)
    RelativeLayout llDeliveryOrder;
    @BindView(R.id.ll_btn_apply)
    LinearLayout llBtnApply;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.refund_delivery_info)
    RoundTextView refundDeliveryInfo;
    /**
     * Confirm dialog for withdrawing the request, shared by both withdraw buttons; it is built on
     * the first showDiaLogCustom call and reused after that.
     */
    private AlertDialog alertDialog;
    /**
     * Dialog for entering the courier and tracking number; tvDeliveryBtn and etDeliveryNo are
     * assigned only when it is first built, so both stay null until showDiaLogDelivery has run.
     */
    private AlertDialog alertDialogDelivery;
    private TextView tvDeliveryBtn;
    private EditText etDeliveryNo;

    /**
     * Subscription of the per-second countdown started for status "10"; it is disposed on
     * withdrawal and in onDestroy so that ticks stop writing to orderRefundTime.
     */
    private Disposable disposable;
    /**
     * Last detail passed to refundDetailData; it stays null until that callback runs, and the edit
     * button reads the first goods entry from it.
     */
    private RefundDetailBean.DataBean data;

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.setTitle("退款详情");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        // Both ids fall back to -1 when missing, and the request is still sent with that value;
        // each dialog handler below repeats the same lookup rather than caching it.
        int user_id = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        int order_id = getIntent().getIntExtra("order_id", -1);
        getMvpPresenter().getRefundDetail(order_id, user_id);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_refund_detail;
    }

    @OnClick({R.id.refund_apply_update, R.id.refund_apply_cancel, R.id.refund_delivery_cancel,R.id.refund_delivery_info})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.refund_apply_update) {
            // Looks up the IMyProvider service by its route path; when routing returns nothing,
            // the click has no effect.
            IMyProvider provider = (IMyProvider) ARouter.getInstance()
                    .build("/module_my/view/activity").navigation();
            if (provider != null) {
                Bundle bundle = new Bundle();
                 // Only the first goods entry is forwarded, so a refund that covers several goods
                 // passes just that one to the apply screen.
                 bundle.putString("goods_price",data.getGoods().get(0).getTotal_price());
                 bundle.putInt("goods_num",data.getGoods().get(0).getTotal_num());
                 bundle.putString("goods_name",data.getGoods().get(0).getGoods_name());

                // Only the first comma-separated image path is put into the bundle, without the
                // base URL; an empty images string adds no goods_img key at all.
                if (!data.getGoods().get(0).getImages().isEmpty()){
                    String[] arr = data.getGoods().get(0).getImages().split(",");
                    String goods_img = BaseApi.getBaseUrl() + arr[0];
                    bundle.putString("goods_img",arr[0]);
                }
                 bundle.putInt("goods_order_id",data.getOrder_id());
                provider.goOrderApplyRefundActivity(this, bundle);
            }

        } else if (view.getId() == R.id.refund_apply_cancel) {
            // Confirm sends the withdrawal with status "40", the same code the detail switch
            // renders as closed; the result arrives in refundCancelState.
            showDiaLogCustom(getThis(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int user_id = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                    int order_id = getIntent().getIntExtra("order_id", -1);
                    getMvpPresenter().getRefundApplyCancel(order_id, user_id,"40");
                    alertDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

        } else if (view.getId() == R.id.refund_delivery_cancel) {
            // This withdraw button sits in the shipment panel and runs the same dialog and request
            // as the button above.
            showDiaLogCustom(getThis(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int user_id = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                    int order_id = getIntent().getIntExtra("order_id", -1);
                    getMvpPresenter().getRefundApplyCancel(order_id, user_id,"40");
                    alertDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

        }else if(view.getId() == R.id.refund_delivery_info){
            // Confirm checks in order: a courier must be chosen, then a tracking number typed;
            // only then is the request sent and the dialog closed, and otherwise a toast is shown
            // and the dialog stays open.
            showDiaLogDelivery(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int user_id = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                    int order_id = getIntent().getIntExtra("order_id", -1);
                    String express_name =  tvDeliveryBtn.getText().toString().trim();
                    if(!express_name.isEmpty()){
                        // The button text is "物流公司：" plus the chosen name, as set in
                        // DeliveryCompanyData, so splitting on that full-width colon leaves the
                        // name in arr[1]; for example "物流公司：ABC" yields "ABC".
                        String[] arr = express_name.split("：");
                        if(etDeliveryNo.getText().toString().trim().isEmpty()){
                            ToastUtils.showShort("请填写物流单号");
                        }else {
                            if(arr[1] != null){
                                getMvpPresenter().getRefundExpressInfo(order_id,user_id,arr[1],etDeliveryNo.getText().toString().trim());
                                alertDialogDelivery.dismiss();
                            }

                        }
                    }else {
                        ToastUtils.showShort("请选择物流公司");
                    }

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialogDelivery.dismiss();
                }
            });
        }

    }

    /**
     * The content view and listeners are bound only on the first call; later calls just show the
     * dialog again, so the listeners passed in those calls are never attached. The dialog is shown
     * before its window content is replaced.
     */
    public void showDiaLogCustom(Activity context, final View.OnClickListener closelistenter, View.OnClickListener canclelisten) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window win = alertDialog.getWindow();
            if (win != null) {
                win.setWindowAnimations(R.style.dialog_style);
                win.setContentView(R.layout.dialog_refund_cancel);
                final TextView sure = win.findViewById(R.id.sure);
                final TextView cancel = win.findViewById(R.id.cancel);
                sure.setOnClickListener(closelistenter);
                cancel.setOnClickListener(canclelisten);

            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }

    }
    public void showDiaLogDelivery(Activity context, final View.OnClickListener closelistenter, View.OnClickListener canclelisten) {
        if (alertDialogDelivery == null) {
            alertDialogDelivery = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialogDelivery.show();
            Window win = alertDialogDelivery.getWindow();
            if (win != null) {
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the
                // tracking-number field inside this dialog.
                win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                win.setWindowAnimations(R.style.dialog_style);
                win.setContentView(R.layout.dialog_delivery_cancel);
                final TextView sure = win.findViewById(R.id.sure);
                final TextView cancel = win.findViewById(R.id.cancel);
                tvDeliveryBtn = win.findViewById(R.id.tv_delivery_btn);
                etDeliveryNo = win.findViewById(R.id.et_delivery_no);
                sure.setOnClickListener(closelistenter);
                cancel.setOnClickListener(canclelisten);
                // Tapping the courier field fetches the company list; the answer arrives in
                // DeliveryCompanyData, which opens a picker that writes the choice back into this
                // field.
                tvDeliveryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMvpPresenter().getDeliveryCompany();
                    }
                });
            }
            alertDialogDelivery.setCanceledOnTouchOutside(false);
        } else {
            alertDialogDelivery.show();
        }

    }

    @Override
    public void refundDetailData(final RefundDetailBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        data = bean;
        // The thumbnail uses the first comma-separated image path of the first goods entry.
        String[] arr = bean.getGoods().get(0).getImages().split(",");
        glideImageView.load(arr[0],R.drawable.my_info_bg,5);
        orderRefundName.setText(bean.getGoods().get(0).getGoods_name());
        orderRefundPrice.setText("¥ " + bean.getRefund_sum());
        orderRefundNum.setText("共" + bean.getGoods().get(0).getTotal_num() + "件");
        refundType.setText(bean.getType());
        refundCause.setText(bean.getReason());
        refundPrice.setText("¥ " + bean.getRefund_sum());
        refundContent.setText(bean.getRemark());
        refundTime.setText(bean.getCreated_at());
        refundNo.setText(bean.getRefund_sn());
        // For the type "仅退款", the address row, the courier button and the address text are hidden
        // before the status switch runs, and no later case shows them again.
        if(bean.getType().equals("仅退款")){
            llAddress.setVisibility(View.GONE);
            refundDeliveryInfo.setVisibility(View.GONE);
            refundAddress.setVisibility(View.INVISIBLE);
        }
        switch (bean.getStatus()) {
            case "10":
                orderRefundState.setText("请等待卖家处理");
                llRefundApply.setVisibility(View.VISIBLE);
                llRefundContent.setVisibility(View.GONE);
                llDeliveryOrder.setVisibility(View.GONE);

                    // interval(0, 1, SECONDS) fires at once and then every second; ticks are
                    // observed on the main thread because setTime writes to a view, and each tick
                    // re-reads the end time from getFree_time.
                    disposable = Observable
                            .interval(0,1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    setTime(bean.getFree_time());
                                }
                            });

                break;
            case "20":
                orderRefundState.setText("卖家已同意，请填写物流单号");
                orderRefundTime.setText(bean.getUpdated_at());
                llRefundApply.setVisibility(View.GONE);
                llRefundContent.setVisibility(View.GONE);
                llDeliveryOrder.setVisibility(View.VISIBLE);

                refundAddress.setText(bean.getBusiness_address());
                refundNote.setText(bean.getBusiness_remark());

                break;
            case "30":
                orderRefundState.setText("买家已发货");
                orderRefundTime.setText("卖家收货后处理");
                llRefundApply.setVisibility(View.GONE);
                llRefundContent.setVisibility(View.GONE);
                llDeliveryOrder.setVisibility(View.VISIBLE);
                llBtnApply.setVisibility(View.GONE);

                refundAddress.setText(bean.getBusiness_address());
                refundNote.setText(bean.getBusiness_remark());
                break;
            case "40":
                orderRefundState.setText("退款关闭");
                orderRefundTime.setText(bean.getUpdated_at());
                llRefundApply.setVisibility(View.GONE);
                llRefundContent.setVisibility(View.VISIBLE);
                llDeliveryOrder.setVisibility(View.GONE);
                break;
            case "50":
                orderRefundState.setText("卖家已拒绝");
                // Status "50" hides orderRefundTime, which is why case "60" makes it visible again
                // before writing the date.
                orderRefundTime.setVisibility(View.GONE);
                llRefundApply.setVisibility(View.GONE);
                llRefundContent.setVisibility(View.GONE);
                llDeliveryOrder.setVisibility(View.GONE);
                llAddress.setVisibility(View.GONE);
                break;
            case "60":
                orderRefundState.setText("退款成功");
                orderRefundTime.setVisibility(View.VISIBLE);
                orderRefundTime.setText(bean.getUpdated_at());
                llRefundApply.setVisibility(View.GONE);
                llRefundContent.setVisibility(View.GONE);
                llDeliveryOrder.setVisibility(View.GONE);

                refundAddress.setText(bean.getBusiness_address());
                break;
        }
    }

    @Override
    public void refundCancelState(RefundSubmitBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        // This updates the screen locally to the closed state with the device's current time,
        // without reloading the detail, and stops the waiting countdown that would overwrite it.
        if (disposable != null) {
            disposable.dispose();
        }
        orderRefundState.setText("退款关闭");
        // The closing time comes from the device clock, in the same pattern setTime parses, rather
        // than from the detail's updated_at.
        String date = DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss");
        orderRefundTime.setText(date);
        llRefundApply.setVisibility(View.GONE);
        llRefundContent.setVisibility(View.VISIBLE);
        llDeliveryOrder.setVisibility(View.GONE);

    }

    @Override
    public void refundExpress(RefundSubmitBean.DataBean bean) {
        // Mirrors case "30" of refundDetailData but keeps the address and note texts as they were
        // loaded.
        orderRefundState.setText("买家已发货");
        orderRefundTime.setText("卖家收货后处理");
        llRefundApply.setVisibility(View.GONE);
        llRefundContent.setVisibility(View.GONE);
        llDeliveryOrder.setVisibility(View.VISIBLE);
        llBtnApply.setVisibility(View.GONE);
    }
    @Override
    public void DeliveryCompanyData(List<DeliveryCompanyBean.DataBean> list) {
        // A null or empty list opens no picker and leaves the courier field unchanged.
        if(list != null && list.size()>0){
            final String[] names = new String[list.size()];
            for (int i = 0;i < list.size();i++){
                names[i] = list.get(i).getName();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("物流公司：");
            builder.setItems(names, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // names is captured by the listener, so the index the picker reports maps back
                    // to the same entry the list was built from.
                    tvDeliveryBtn.setText("物流公司：" + names[which]);
                }
            });
            builder.setCancelable(false);
            builder.show();
        }

    }
    //设置倒计时显示
    private void setTime(String nowTime) {
        // 倒计时
        //倒计时 nowTime结束时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff, hour, minute,second;

        try {
            long times = System.currentTimeMillis();//当前时间戳
            // The end time is parsed as yyyy-MM-dd HH:mm:ss in the device's default time zone;
            // once it has passed, the method returns and the last text stays, though the interval
            // keeps ticking until it is disposed.
            Date endDate = df.parse(nowTime);
            Date nowDate = new Date(times);
            diff = endDate.getTime() - nowDate.getTime();
            if (diff <= 0) {
                return;
            }

            //计算剩余时分秒
            hour = diff / (60 * 60 * 1000) - 0;
            // Minutes and seconds are the remainders left after whole hours and minutes, and hours
            // are not capped at 24; for example diff 3,725,000 ms gives hour 1, minute 62 - 60 = 2
            // and second 3725 - 3720 = 5.
            minute = diff / (60 * 1000) - 60 * hour - 0;
            second = diff / 1000 - 60 * (60 * hour + minute) - 0;

            orderRefundTime.setText("剩余" + hour + "小时" + minute + "分" +second + "秒,系统自动处理");
        } catch (Exception e) {
            // An end time that fails to parse is caught here and only printed, leaving
            // orderRefundTime as it was.
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing stops the countdown from writing to views after destruction; each dialog is
        // dismissed and its reference dropped only while it is still showing.
        if(disposable!=null){
            disposable.dispose();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (alertDialogDelivery != null && alertDialogDelivery.isShowing()) {
            alertDialogDelivery.dismiss();
            alertDialogDelivery = null;
        }
        super.onDestroy();
    }

    @Override
    public GoodsRefundDetailActivity getThis() {
        return this;
    }
}
