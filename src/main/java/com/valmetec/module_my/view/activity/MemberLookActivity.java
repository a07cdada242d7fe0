/*
 * Shows one meeting e-ticket. The ticket arrives as a sticky event, and initData writes it into
 * the bound text and image views. It then asks the server for the ticket's detail so it can show
 * the spouse's name and phone. receiveStickyEvent and initData share memberData: if no matching
 * event has set it by the time initData runs, the screen stays empty and no request is sent. The
 * detail request runs on an IO thread and its result is handled on the main thread.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.MyMemberTicketBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 查看电子票
 **/
public class MemberLookActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.member_ticket_name)
    TextView memberTicketName;
    @BindView(R2.id.member_ticket_time)
    TextView memberTicketTime;
    @BindView(R2.id.member_ticket_address)
    TextView memberTicketAddress;
    @BindView(R2.id.member_ticket_report)
    TextView memberTicketReport;
    @BindView(R2.id.member_ticket_man)
    TextView memberTicketMan;
    @BindView(R2.id.member_ticket_phone)
    TextView memberTicketPhone;
    @BindView(R2.id.member_ticket_number)
    TextView memberTicketNumber;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.member_ticket_price)
    TextView memberTicketPrice;
    @BindView(R2.id.member_wife_name)
    TextView member_wife_name;
    @BindView(R2.id.member_wife_phone)
    TextView member_wife_phone;

    /**
     * Set only by a sticky event whose code is member_ticket; null until then.
     */
    private MyMemberBean.DataBean.ListBean memberData;

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into the event bus, which is how the sticky ticket event
        // reaches receiveStickyEvent.
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Events with other codes go straight to the base class without touching memberData.
        if (event.getCode().equals("member_ticket")) {
            memberData = (MyMemberBean.DataBean.ListBean) event.getData();
        }
        super.receiveStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base title is turned off before super.onCreate; the screen uses its own bound title
        // bar instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // A transparent status bar pairs with setImmersive on the title bar in initView.
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_member_look;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("我的电子票");
        myTitleBar.setImmersive(true);

    }

    @Override
    protected void initData() {
        // Without ticket data there is nothing to show and no id for the detail request, so the
        // method stops here.
        if (memberData == null) {
            return;
        }
        memberTicketName.setText(memberData.getConference_name());
        memberTicketAddress.setText("会议地点：" + memberData.getAddressInfo());
        // Start and end are joined with " - ", e.g. start 09:00 and end 12:00 give 会议时间：09:00 -
        // 12:00.
        memberTicketTime.setText("会议时间：" + memberData.getStart_time() + " - " + memberData.getEnd_time());
        memberTicketMan.setText("参加人：" + memberData.getBuyer_name());
        memberTicketPhone.setText("手机号：" + memberData.getBuyer_mobile());
        memberTicketReport.setText("报名时间：" + memberData.getPayment_time());
        memberTicketNumber.setText(memberData.getCharge_off_code());
        memberTicketPrice.setText("票价：¥" + memberData.getPrice() + " | 实付金额：¥" + memberData.getPrice());
        // The QR code image is loaded from whatever getCharge_off_qrcode returns, using the image
        // view's own loader.
        glideImageView.load(memberData.getCharge_off_qrcode());

        // The saved device id, or an empty string if none is saved, is sent along with the
        // ticket's id.
        String deviceId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
        BaseModule.createrRetrofit().requestMemberMyDetail(deviceId, memberData.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // An answer that comes after the screen is gone is dropped.
                .compose(this.<BaseResponse<MyMemberTicketBean.DataBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<BaseResponse<MyMemberTicketBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MyMemberTicketBean.DataBean> baseResponse) {
                        // A response without data leaves the spouse views as they are.
                        if (baseResponse != null && baseResponse.getData() != null) {
                            // Each spouse field is shown only when present and hidden when null;
                            // if spouseInfo itself is null, both views keep their layout
                            // visibility.
                            if (baseResponse.getData().getSpouseInfo() != null) {
                                if (baseResponse.getData().getSpouseInfo().getTruename() != null) {
                                    member_wife_name.setVisibility(View.VISIBLE);
                                    member_wife_name.setText("配偶姓名：" + baseResponse.getData().getSpouseInfo().getTruename());
                                } else {
                                    member_wife_name.setVisibility(View.GONE);
                                }
                                if (baseResponse.getData().getSpouseInfo().getMobile() != null) {
                                    member_wife_phone.setVisibility(View.VISIBLE);
                                    member_wife_phone.setText("配偶手机号：" + baseResponse.getData().getSpouseInfo().getMobile());
                                } else {
                                    member_wife_phone.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parsing failures reach the user as a short toast with the
                        // error message.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
