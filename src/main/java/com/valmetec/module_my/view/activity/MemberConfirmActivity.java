/*
 * Shows the ticket behind a scanned code and lets the operator confirm it. initData sends the code
 * from the intent plus the stored device id to the server. It fills the event name, place, time,
 * buyer, code and price views from the reply, and keeps the buyer id. The confirm button sends
 * that buyer id, the same code and the device id back. A reply with code 1 closes the screen, and
 * any other code shows the server's message. Confirming uses whatever buyer_id holds at tap time,
 * which stays 0 until a reply with data has been shown.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.MemberCodeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MemberConfirmActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.member_ticket_name)
    TextView memberTicketName;
    @BindView(R2.id.member_ticket_address)
    TextView memberTicketAddress;
    @BindView(R2.id.member_ticket_time)
    TextView memberTicketTime;
    @BindView(R2.id.member_ticket_man)
    TextView memberTicketMan;
    @BindView(R2.id.member_ticket_phone)
    TextView memberTicketPhone;
    @BindView(R2.id.member_ticket_report)
    TextView memberTicketReport;
    @BindView(R2.id.member_ticket_number)
    TextView memberTicketNumber;
    @BindView(R2.id.member_ticket_price)
    TextView memberTicketPrice;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;

    /**
     * Set once in initData from the intent and reused unchanged by the confirm request.
     */
    private String qrCode;
    /**
     * Filled only from a check reply whose data is not null. Until then it is the int default 0,
     * and that is what a confirm tap would send.
     */
    private int buyer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏顶部标题栏
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        //透明状态栏
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_member_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //返回
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myTitleBar.setTitle("确认核销");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and the value is passed to the
        // request as it is.
        qrCode = getIntent().getStringExtra("qr_code");
        String devicesId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
        // The lookup runs on the io scheduler and its result is delivered on the main thread,
        // where the views are written.
        BaseModule.createrRetrofit()
                .requestCheckCode(qrCode, devicesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MemberCodeBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MemberCodeBean.DataBean> dataBeanBaseResponse) {
                        // A reply without data leaves every view as laid out and buyer_id
                        // unchanged, with no message shown.
                        if (dataBeanBaseResponse.getData() != null) {
                            memberTicketName.setText(dataBeanBaseResponse.getData().getConference_name());
                            memberTicketAddress.setText("会议地点：" + dataBeanBaseResponse.getData().getAddressInfo());
                            // Start and end times are joined with " - ", for example "9:00 -
                            // 12:00".
                            memberTicketTime.setText("会议时间：" + dataBeanBaseResponse.getData().getStart_time() + " - " + dataBeanBaseResponse.getData().getEnd_time());

                            //购买人信息
                            memberTicketMan.setText(dataBeanBaseResponse.getData().getOrderInfo().getBuyer_name());
                            memberTicketPhone.setText(dataBeanBaseResponse.getData().getOrderInfo().getBuyer_mobile());
                            memberTicketReport.setText("报名时间：" + dataBeanBaseResponse.getData().getOrderInfo().getFinnshed_time());
                            memberTicketNumber.setText(dataBeanBaseResponse.getData().getOrderInfo().getCharge_off_code());
                            memberTicketPrice.setText("票价：¥" + dataBeanBaseResponse.getData().getPrice() + " | 实付金额：¥" + dataBeanBaseResponse.getData().getPrice());
                            // Stored for the confirm request, after the views above have been
                            // filled from the same order info.
                            buyer_id = dataBeanBaseResponse.getData().getOrderInfo().getBuyer_id();
                            // The QR image comes from the order info's URL, not from the scanned
                            // code itself.
                            glideImageView.load(dataBeanBaseResponse.getData().getOrderInfo().getCharge_off_qrcode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show the throwable's message, and the screen
                        // stays open.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R2.id.tv_confirm_check)
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only tv_confirm_check is bound to this handler. The check keeps other ids from
        // triggering a request.
        if (id == R.id.tv_confirm_check) {
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // The device id is read again here rather than kept from initData, so a value stored
            // in between is the one sent.
            String devicesId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            // Each tap starts a new request. Nothing here blocks a second tap while one is still
            // running.
            BaseModule.createrRetrofit()
                    .requestCodeSubmit(buyer_id, qrCode, devicesId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<List<BaseBean.DataBean>> recordBeanBaseResponse) {
                            // Only a reply with code 1 counts as success and closes the screen; a
                            // refusal shows its message.
                            if (recordBeanBaseResponse.getCode() != 1) {
                                ToastUtils.showShort(recordBeanBaseResponse.getMsg());
                                return;
                            }
                            Toast.makeText(getApplication(), "核销成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed confirm request leaves the screen open, so the operator can
                            // tap again.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
