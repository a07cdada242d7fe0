/*
 * Shows a conference order awaiting payment and takes the attendee through paying it by bank card
 * or through a WeChat mini program. A sticky bus event from either the order preview or the
 * my-conferences list fills the header, price, order number and entry type. Each resume then asks
 * the presenter for the offered pay ways and saved cards, which getPayTypeData turns into two
 * radio groups. The groups share payMethod and bankListBean: choosing pay type 2 clears the card,
 * and choosing a card checks the second pay way. The pay button either sends a card order,
 * followed by an SMS-code confirmation, or opens mini-program payment. Any of three success
 * callbacks opens the success page and closes this one.
 */
package com.valmetec.module_member.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.presenter.MemberReportPresenter;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.List;

/**
 * describe:
 * 会务报名写资料页
 */
@CreatePresenterAnnotation(MemberReportPresenter.class)
public class MemberReportActivity extends BaseMemberActivity<IMemberContract.MemberReportView,
        MemberReportPresenter> implements IMemberContract.MemberReportView, WxPayListener {
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_report_name)
    TextView etReportName;    //参会人姓名
    @BindView(R2.id.et_report_phone)
    TextView etReportPhone;    //参会人手机号
    @BindView(R2.id.pay_way_choose)
    RadioGroup payWayChoose;
    @BindView(R2.id.pay_bank_choose)
    RadioGroup payBankChoose;
    @BindView(R2.id.glide_image_view)
    GlideImageView glideImageView;    //会议 封面图
    @BindView(R2.id.tv_member_name)
    TextView tvMemberName;    //会议名称
    @BindView(R2.id.tv_member_time)
    TextView tvMemberTime;    //会议时间
    @BindView(R2.id.tv_member_address)
    TextView tvMemberAddress;    //会议地址
    @BindView(R2.id.member_price)
    TextView memberPrice;    //合计金额


    /**
     * Parsed from the event's price text, sent with card orders, written into the mini-program
     * path, and compared with 1000 to choose how WeChat payment is made.
     */
    private double orderTotalAmount; //订单总金额
    /**
     * Holds the server's pay-way type as text: "1" takes the card path with SMS confirmation, "2"
     * takes the WeChat path.
     */
    private String payMethod = "2";    //支付方式
    private String productType = "1";    //产品类型
    /**
     * Null until a sticky event supplies it; requestPayMethod refuses to go on while it is null
     * and does nothing when it is empty.
     */
    private String goodsOrderNo;    //订单号
    /**
     * Server flag set in getPayTypeData. "0" sends the bind-card tap to real-name verification and
     * "1" to card binding; any other value, including null before the first reply, makes that tap
     * do nothing.
     */
    private String isTrueNameAuth;    //是否实名认证
    private String signContractUrl;    //签署协议
    /**
     * Stays 0 when no sticky event with a known code arrived, and then the pay button does
     * nothing.
     */
    private int intoType=0;    //1是通过预览页进入，2是通过我的会务页面进入
    private int radioButtonIdBank=1;    //选择银行卡时自动勾选的支付方式
    /**
     * Card picked in the bank group, or null when none is. A card payment needs it and a WeChat
     * payment refuses it; choosing pay type 2, or deleting the picked card, resets it.
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean;

    /**
     * Fills the page from one of two event codes. Any other code leaves every view and field as it
     * was, and the base handler runs afterwards in all cases.
     */
    @Override
    protected void receiveStickyEvent(MessageEvent messageEvent) {
        //拿到预览页传递过来的数据，封面，时间，金额，订单号
        if (messageEvent.getCode().equals("member_order_detail")) {
            MemberApplyBean.DataBean queryOrderDetailBean = (MemberApplyBean.DataBean) messageEvent.getData();
            // The cover is joined to the image base URL here, while the other branch uses its
            // first cover entry as it stands.
            glideImageView.load(BaseApi.getImageUrl() + queryOrderDetailBean.getConference().getConference_cover(),
                    R.color.color_bg_default, 6);
            tvMemberName.setText(queryOrderDetailBean.getConference().getConference_name());
            tvMemberTime.setText(queryOrderDetailBean.getConference().getStart_time() + "至" + queryOrderDetailBean.getConference().getEnd_time());
            tvMemberAddress.setText(queryOrderDetailBean.getConference().getAddressInfo());
            memberPrice.setText("合计：¥"+queryOrderDetailBean.getConference().getOrder_conference_price());
            // "299.00" becomes 299.0. A price that is not a number throws NumberFormatException,
            // which stops the method before the order number and entry type are stored.
            orderTotalAmount = Double.valueOf(queryOrderDetailBean.getConference().getOrder_conference_price());
            goodsOrderNo = queryOrderDetailBean.getOrder().getOrder_sn();    //订单号
            intoType=1;
            // Attendee name and phone come from the locally stored profile, and are left untouched
            // when no profile is stored.
            UserInfoBean.DataBean personInfoBean = (UserInfoBean.DataBean) SPUtil.readObject(getThis(),
                    SPKey.SP_PERSONAL_INFO);
            if (personInfoBean != null) {
                etReportName.setText(personInfoBean.getTruename());
                etReportPhone.setText(personInfoBean.getMobile());
            }
        }else if (messageEvent.getCode().equals("member_order_my")) {

            MyMemberBean.DataBean.ListBean myMemberBean= (MyMemberBean.DataBean.ListBean) messageEvent.getData();
            Log.i("MyMemberBean", "receiveStickyEvent: "+myMemberBean);
            // Reads the first entry of the cover list, so an empty list throws here.
            glideImageView.load(myMemberBean.getConference_cover_arr().get(0),
                    R.color.color_bg_default, 6);
            tvMemberName.setText(myMemberBean.getConference_name());
            tvMemberTime.setText(myMemberBean.getStart_time() + "至" + myMemberBean.getEnd_time());
            tvMemberAddress.setText(myMemberBean.getAddressInfo());
            // For an existing order, the attendee fields show the buyer recorded on that order
            // instead of the local profile.
            etReportName.setText(myMemberBean.getBuyer_name());
            etReportPhone.setText(myMemberBean.getBuyer_mobile());
            memberPrice.setText("合计：¥"+myMemberBean.getPrice());
            orderTotalAmount = Double.valueOf(myMemberBean.getPrice());
            goodsOrderNo = myMemberBean.getOrder_sn();    //订单号
            intoType=2;
        }
        super.receiveStickyEvent(messageEvent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("会务报名");
        myTitleBar.setImmersive(true);
        // The back arrow only finishes the page, leaving the order unpaid.
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String token = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
        int value = getIntent().getIntExtra("member_id",-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking on every resume, not only once, means both groups are rebuilt when the user
        // returns from the real-name or bind-card pages.
        getMvpPresenter().requestPayTypeData();
    }

    @OnClick({R2.id.tv_report_pay, R2.id.rl_bind_card})
    public void onViewClicked(View view) {
        // An order number set by either event is paid the same way. With no event, intoType is 0
        // and the tap is ignored.
        if (view.getId() == R.id.tv_report_pay) {
            //报名付款
            if (intoType==1){
                requestPayMethod(goodsOrderNo);
            }else if (intoType==2){
                requestPayMethod(goodsOrderNo);
            }
        } else if (view.getId() == R.id.rl_bind_card) {
            if ("0".equals(isTrueNameAuth)) {
                // The shop module provider is looked up by route on each tap, and a null result
                // skips navigation.
                IShopProvider provider = (IShopProvider) ARouter.getInstance()
                        .build("/module_shop/view/activity").navigation();
                if (provider != null) {
                    provider.goPayRealNameActivity(this);
                }
            } else if ("1".equals(isTrueNameAuth)) {
                IShopProvider provider = (IShopProvider) ARouter.getInstance()
                        .build("/module_shop/view/activity").navigation();
                if (provider != null) {
                    provider.goPayBindBankActivity(this);
                }
            }

        }
    }

    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean payWayBean) {
        isTrueNameAuth = payWayBean.getIs_true_name_auth();
        signContractUrl = payWayBean.getSign_contract_url();
        List<PayOrderWayBean.DataBean.BankListBean> bank_list = payWayBean.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = payWayBean.getPayWay();
        // A null or empty list leaves the matching radio group as it was, so buttons from an
        // earlier reply stay on screen.
        if (payWay != null && payWay.size() > 0) {
            addRadioButtonViewWay(payWay);
        }
        if (bank_list != null && bank_list.size() > 0) {
            addRadioButtonViewBank(bank_list);
        }
    }

    @Override
    public void getBankDelete(List<BaseBean.DataBean> bankBean) {
        // The button was already removed when the delete was confirmed, so only the toast remains
        // to do.
        ToastUtils.showShort("删除银行卡成功");
    }

    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean payOrderBean) {
        if (payOrderBean != null) {
            // Only card payments need a second step: the dialog collects the SMS code for the
            // order.
            if (payMethod.equals("1")) {
                new InputDialog.Builder(this)
                        .setTitle("支付验证码")
                        .setHint("请填写短信验证码")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setAutoDismiss(false)
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // Auto-dismiss is off, so an empty entry shows a toast and keeps
                                // the dialog open for another try. A filled one is sent with the
                                // order number before the dialog closes.
                                if (content.isEmpty()) {
                                    ToastUtils.showShort("请输入手机验证码");
                                    return;
                                }
                                getMvpPresenter().requestPayConfirm(goodsOrderNo, content);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else if (payMethod.equals("2")) {

            }
        }
    }

    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean payOrderStateBean) {
        // Only status 5 counts as paid. Any other status, or a null bean, leaves the user on this
        // page.
        if (payOrderStateBean != null && payOrderStateBean.getStatus() == 5) {
            ToastUtils.showShort("支付成功");
            IMemberProvider provider = (IMemberProvider) ARouter.getInstance()
                    .build("/module_member/view/activity").navigation();
            if (provider != null) {
                provider.goReportSuccessActivity(getThis());
            }
            // The page finishes even when the provider lookup returned null and no success page
            // was opened.
            finish();
        }
    }

    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean payOrderStateBean) {
        if (payOrderStateBean != null) {
            // Pay states 1, 3, 4 and every state other than 5 are ignored; state 5 is handled the
            // same way as in getPayBankConfirm.
            if (payOrderStateBean.getPay_state() == 1 || payOrderStateBean.getPay_state() == 3 || payOrderStateBean.getPay_state() == 4) {

            } else if (payOrderStateBean.getPay_state() == 5) {
                ToastUtils.showShort("支付成功");
                IMemberProvider provider = (IMemberProvider) ARouter.getInstance()
                        .build("/module_member/view/activity").navigation();
                if (provider != null) {
                    provider.goReportSuccessActivity(getThis());
                }
                finish();
            } else {
            }
        }
    }

    /**
     * 参与订单，跳转到支付页面
     */
    private void requestPayMethod(String goodsOrderNo) {
        // A null number is refused with a toast. An empty one matches neither branch below and is
        // ignored.
        if (goodsOrderNo == null) {
            ToastUtils.showShort("订单编号不能为空");
            return;
        }
        if (payMethod.equals("1") && !goodsOrderNo.isEmpty()) {
            if (bankListBean == null) {
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
            // The picked card's id is sent as text, together with the order number, amount, pay
            // type and product type.
            String bankId = String.valueOf(bankListBean.getId());
            getMvpPresenter().requestPayOrder(goodsOrderNo, orderTotalAmount, payMethod, productType, bankId);
        } else if (payMethod.equals("2") && !goodsOrderNo.isEmpty()) {
            // This check trips when a card was picked while type 2 stayed checked. For example,
            // with only one pay way offered, picking a card cannot switch to button 1.
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
            // The stored device id travels as the token, and the user id falls back to -1 when
            // none is stored. A double amount of 299 is written into the path as 299.0.
            String deviceId = (String) SPUtil.get(MemberReportActivity.this, SPKey
                    .SP_DEVICES_ID, "");
            //小程序唤起需要传递的参数
            String wxPath = "/pages/appPay/main?user_id=" + ((int) SPUtil.get(MemberReportActivity
                    .this, SPKey.SP_USER_ID, -1)) + "&product_type=" + productType + "&order_sn="
                    + goodsOrderNo + "&amount=" + orderTotalAmount    //支持传参数
                    + "&token=" + deviceId;

            //判断是用小程序微信支付还是线下微信支付，<=1000就用小程序支付，>1000元就用线下支付
            if (orderTotalAmount <= 1000) {
                // Passing this activity makes onSucceed the receiver of the mini-program result. A
                // total of exactly 1000.0 still takes this branch, while 1000.01 opens the pay
                // dialog.
                WxHelper.getInstance().gotoMiniAppPay("YOUR_MINIPROGRAM_ORIGINAL_ID", wxPath,
                        "YOUR_WECHAT_APP_ID", 0, MemberReportActivity.this);
            } else {
                //弹出支付框
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new
                        DialogUtil.ConfirmListener() {
                            @Override
                            public void getConfirm(View layout) {
                            }
                        });
            }
        }
    }

    /**
     * 增加布局
     *
     */
    private void addRadioButtonViewWay(final List<PayOrderWayBean.DataBean.PayWayBean> payWay) {
        // Removing the old buttons first keeps repeated resumes from stacking duplicate pay ways.
        payWayChoose.removeAllViews();
        int i = 0;
        for (PayOrderWayBean.DataBean.PayWayBean item : payWay) {
            final RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            Drawable drawable;
            // Only the first entry starts checked and gets the WeChat icon. Every later entry
            // shows the card icon, whatever its type.
            if (i == 0) {
                radioButton.setChecked(true);
                drawable = getResources().getDrawable(R.drawable.order_wei_xin);
            } else {
                drawable = getResources().getDrawable(R.drawable.card_icon);
            }
            // The default radio circle is removed, so the 10dp selector drawable on the right
            // shows the checked state; the left icon is 16dp.
            Drawable drawable2 = getResources().getDrawable(R.drawable.selector_pay_type);
            drawable2.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawable.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButton.setCompoundDrawables(drawable, null, drawable2, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            radioButton.setText(item.getName());
            // Ids follow list position from 0, so the change listener can read
            // payWay.get(checkedId). For example, with types [2, 1], checking id 1 sets payMethod
            // to "1".
            radioButton.setId(i++);
            // Height is the dp_40 dimension in pixels rounded to the nearest whole pixel, so 110.6
            // becomes 111.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup
                    .LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            params.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payWayChoose.addView(radioButton, params);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payWayChoose.check(radioButton.getId());
                }
            });
        }
        // This runs before the listener below is attached, so on the first build it does not
        // change payMethod, which keeps its starting value.
        payWayChoose.check(0);
        //设置支付方式选择事件
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != -1) {
                    payMethod = String.valueOf(payWay.get(checkedId).getType());
                    // A card cannot go with pay type 2, so the card group and bankListBean are
                    // both cleared. clearCheck reports -1 to the bank listener, which ignores it.
                    if (payMethod.equals("2")) {
                        payBankChoose.clearCheck();
                        bankListBean = null;
                    }
                }

            }
        });
    }

    /**
     * Rebuilds the card group with no card checked, so a card is only ever picked by the user.
     */
    private void addRadioButtonViewBank(final List<PayOrderWayBean.DataBean.BankListBean> bankList) {
        payBankChoose.removeAllViews();
        int i = 0;
        for (PayOrderWayBean.DataBean.BankListBean item : bankList) {
            final RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            radioButton.setChecked(false);
            Drawable drawable = getResources().getDrawable(R.drawable.card_icon);
            Drawable drawable2 = getResources().getDrawable(R.drawable.selector_pay_type);
            drawable2.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawable.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButton.setCompoundDrawables(drawable, null, drawable2, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            // The label shows the bank name and the last four digits, so a number ending 5678
            // reads as name(尾号5678). A number shorter than four characters throws.
            String bankCard = item.getBank_card_num().substring(item.getBank_card_num().length() - 4);
            radioButton.setText(item.getBank_name() + "(尾号" + bankCard + ")");
            // The id is the button's position in bankList, starting at 0. Both the change listener
            // and the long-press delete use it as a list index into bankList, which a delete
            // leaves unchanged.
            radioButton.setId(i++);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup
                    .LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            params.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payBankChoose.addView(radioButton, params);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payBankChoose.check(radioButton.getId());
                }
            });
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The clicked view's id is its position in bankList. It picks the card number
                    // sent to the delete request; the view itself is removed, as earlier deletes
                    // shift the group's child positions.
                    final int id = v.getId();
                    // Auto-dismiss is off, so each dialog button closes the dialog itself.
                    new MessageDialog.Builder(MemberReportActivity.this)
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            .setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel))
                            // 设置不自动关闭
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The button disappears at once, before the delete request
                                    // answers. bankListBean is cleared only when it refers to this
                                    // same card.
                                    payBankChoose.removeView(v);
                                    if (bankListBean == bankList.get(id)) {
                                        bankListBean = null;
                                    }
                                    //删除的时候，通过银行卡号调用删除接口
                                    getMvpPresenter().requestBankDelete(bankList.get(id).getBank_card_num());
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    // Returning true consumes the long press, so it is not also handled as a click
                    // that picks the card.
                    return true;
                }
            });
        }
        // Passing -1 leaves no card checked after a rebuild, and the listener ignores -1.
        payBankChoose.check(-1);
        //设置银行卡选择事件
        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != -1) {
                    // The bank buttons also use their list positions as ids, so checkedId indexes
                    // bankList. Picking a card then checks pay-way button 1, the second entry, when
                    // the server offered one, which runs the listener above and sets payMethod from
                    // payWay.get(1).
                    bankListBean = bankList.get(checkedId);
                    //点击的时候，自动勾选支付方式
                    if (radioButtonIdBank < payWayChoose.getChildCount()) {
                        payWayChoose.check(radioButtonIdBank);
                    }
                }

            }
        });
    }

    @Override
    public void onSucceed(String message) {
        // Only the message "1" from the mini program is treated as paid, and it is handled like
        // the other success callbacks. onFailed takes no action.
        if (message.equals("1")) {
            ToastUtils.showShort("支付成功");
            IMemberProvider provider = (IMemberProvider) ARouter.getInstance()
                    .build("/module_member/view/activity").navigation();
            if (provider != null) {
                provider.goReportSuccessActivity(getThis());
            }
            finish();
        }
    }

    @Override
    public void onFailed(int errorCode, String message) {

    }

    @Override
    public MemberReportActivity getThis() {
        return this;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
