/*
 * Sells a chosen number of coupons from one gift bag and pays for them by bank card or through a
 * WeChat mini program. The gift-bag id and unit price come from the launching Intent in initData,
 * and the quantity field keeps num and orderTotalAmount current. Each onResume asks the presenter
 * for pay methods and bank cards, which are rebuilt as radio buttons whose check listeners set
 * payMethod and bankListBean. Pressing buy asks the presenter to create the order, and
 * refreshTicketBuyOrder then starts payment: a card payment goes on through an SMS-code dialog and
 * getPayBankConfirm, while WeChat results arrive in onSucceed or getPayWechatConfirm. Each
 * confirmed payment stores the order id and type, opens the success screen and finishes.
 */
package com.project.module_shop.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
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
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.TicketBuyBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.TicketBuyPresenter;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.List;

/**
 * 优惠券购买
 */
@CreatePresenterAnnotation(TicketBuyPresenter.class)
public class TicketBuyActivity
        extends BaseShopActivity<ShopContract.TicketBuyView, TicketBuyPresenter>
        implements ShopContract.TicketBuyView, WxPayListener {

    @BindView(R.id.myTitleBar)
    TitleBar mTitleBar ;

    @BindView(R.id.et_buy_num)
    EditText etBuyNum ;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice ;

    @BindView(R.id.payWay_choose)
    RadioGroup payWayChoose ;

    @BindView(R.id.payBank_choose)
    RadioGroup payBankChoose ;

    @BindView(R.id.tv_gift_price)
    TextView tvGiftPrice ;

    /**
     * Read from the "giftbag_roll_id" extra, -1 when absent, and sent with num when the order is
     * created.
     */
    private int giftBagId ;

    /**
     * Starts at 1 so the total set in initData equals one unit price; the text watcher sets it to
     * 0 for empty input or input longer than six characters.
     */
    private int num = 1 ;

    /**
     * Set by the pay-way group's listener from the chosen entry's type; requestPayMethod acts only
     * on "1" or "2".
     */
    private String payMethod = "2" ;        //1:银行卡、2:微信支付

    /**
     * Sent with each pay request and mini-program query, and stored under SP_ORDER_TYPE after a
     * successful payment.
     */
    private String productType = "4" ;

    /**
     * Card checked in payBankChoose, null when none; card payment requires it set, WeChat payment
     * requires it null.
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean ;

    private int orderId ;                   //订单ID

    private String goodsOrderNo ;           //订单号

    /**
     * Always num times the unit price, e.g. 3 × 398.0 = 1194.0; requestPayMethod uses it to choose
     * the mini program or the dialog.
     */
    private double orderTotalAmount ;       //总金额

    //实名认证状态、签约协议地址
    private String isTrueNameAuth, signContractUrl ;

    /**
     * Pay-way button ids equal list positions, so picking a card checks the second entry of the
     * pay-way list.
     */
    private int radioButtonIdBank = 1 ;     //银行卡支付方式按钮的ID

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_buy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mTitleBar.setTitle("初级会员398元优惠券购买");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Recomputes quantity and total on every edit of the quantity field.
        etBuyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reset first, so empty text leaves num at 0 and a later buy sends a count of 0.
                num = 0 ;
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // More than six characters returns with num at 0 while the shown total keeps
                    // its last value.
                    if (charSequence.length() > 6){
                        return;
                    }
                    num = Integer.parseInt(charSequence.toString()) ;
                    if (num > 0){
                        // Unit price is read back from tvGiftPrice's text; "398" with num 3 gives
                        // 1194.0, shown as "¥1194.0".
                        double price = Double.valueOf(tvGiftPrice.getText().toString().trim()) ;
                        orderTotalAmount = num * price ;
                        tvTotalPrice.setText("¥"+(num * price));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新支付列表
        getMvpPresenter().requestPayTypeData();
    }

    @Override
    protected void initData() {

        giftBagId = getIntent().getIntExtra("giftbag_roll_id",-1) ;
        String giftPrice = getIntent().getStringExtra("giftbag_roll_price") ;
        tvGiftPrice.setText(giftPrice);
        tvTotalPrice.setText(giftPrice);
        // Parsed from the text just set; num is still 1 here, so the total equals the unit price.
        double price = Double.valueOf(tvGiftPrice.getText().toString().trim()) ;
        orderTotalAmount = num * price ;
    }

    @OnClick({R.id.ticket_btn_buy, R.id.rl_bind_card})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.ticket_btn_buy){
            // Only creates the order; payment starts when the presenter calls
            // refreshTicketBuyOrder.
            getMvpPresenter().TicketBuy(giftBagId,num) ;
        } else if (view.getId() == R.id.rl_bind_card){
            // Uses the value from the last getPayTypeData: "0" opens real-name verification, "1"
            // opens card binding, and null or any other value does nothing.
            if ("0".equals(isTrueNameAuth)){//实名认证界面
                // The shop provider is found by its ARouter path; a null result skips navigation.
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goPayRealNameActivity(this);
                }
            } else if ("1".equals(isTrueNameAuth)){//绑卡页面
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goPayBindBankActivity(this);
                }
            }
        }
    }

    /**
     * Stores the verification flag and contract link, then rebuilds the pay-way and bank-card
     * buttons from the response.
     */
    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean dataBean) {

        //是否实名认证（0-否、1-是）
        isTrueNameAuth = dataBean.getIs_true_name_auth() ;
        //协议链接
        signContractUrl = dataBean.getSign_contract_url() ;

        //获取银行卡列表
        List<PayOrderWayBean.DataBean.BankListBean> bankList = dataBean.getBank_list();
        //获取支付方式
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = dataBean.getPayWay();

        // An empty or null list leaves the buttons already in that group as they were.
        if (payWay != null && payWay.size() > 0) {
            addRadioButtonViewWay(payWay);
        }
        if (bankList != null && bankList.size() > 0) {
            addRadioButtonViewBank(bankList);
        }

    }

    @Override
    public void refreshTicketBuyOrder(TicketBuyBean.DataBean dataBean) {

        // The order number is kept for the mini-program query and SMS confirmation; the id is
        // stored in preferences after success.
        goodsOrderNo = dataBean.getOrder().getOrder_sn() ;
        orderId = Integer.valueOf(dataBean.getOrder().getId()) ;
        requestPayMethod(dataBean.getOrder().getOrder_sn()) ;
    }

    /**
     * Chooses the payment path from payMethod and the selected card; any other payMethod value or
     * an empty order number does nothing.
     */
    private void requestPayMethod(String orderSn){

        if (orderSn == null){
            ToastUtils.showShort("订单编号不能为空") ;
            return;
        }
        //判断支付方式
        if (payMethod.equals("1") && !orderSn.isEmpty()) {
            // Card payment stops with a toast until a card is selected.
            if (bankListBean == null){
                ToastUtils.showShort("请选择或者添加银行卡") ;
                return;
            }

            String bankCardId =String.valueOf(bankListBean.getId());
            getMvpPresenter().requestPayOrder(orderSn, orderTotalAmount, payMethod, productType,bankCardId) ;
        } else if (payMethod.equals("2") && !orderSn.isEmpty()) {

            // WeChat payment refuses while a card is still checked; choosing WeChat in the pay-way
            // group clears it.
            if (bankListBean != null){
                ToastUtils.showShort("请选择银行卡支付方式") ;
                return;
            }
            String devicesId = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");

            // The user id is stored as an int, so -1 becomes "-1" when no user is saved.
            String userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1)+"" ;

            StringBuilder sb = new StringBuilder();
            // Query path opened inside the mini program, carrying user id, product type, order
            // number, total and the device id as token.
            sb.append("/pages/appPay/main?user_id=")
                    .append(userId)
                    .append("&product_type=")
                    .append(productType)
                    .append("&order_sn=")
                    .append(goodsOrderNo)
                    .append("&amount=")
                    .append(orderTotalAmount)
                    .append("&token=")
                    .append(devicesId);

            // Totals up to 1000 inclusive open the mini program: 2 × 398 = 796 does, while 3 × 398
            // = 1194 shows the dialog_pay layout instead.
            if (orderTotalAmount <= 1000){
                WxHelper.getInstance().gotoMiniAppPay("YOUR_MINI_PROGRAM_ORIGIN_ID", sb.toString(), "YOUR_WECHAT_APP_ID",0,this);
            }else {
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View view) {

                    }
                });
            }
        }
    }

    @Override
    public void getBankDelete(List<BaseBean.DataBean> data) {

        ToastUtils.showShort("删除银行卡成功") ;
    }

    /**
     * For card payment, asks for the SMS code; auto-dismiss is off so the dialog stays open until
     * the code is sent or cancelled.
     */
    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean dataBean) {

        if (dataBean != null){

            if (payMethod.equals("1")){//银行卡支付
                new InputDialog.Builder(this)
                        .setTitle("支付验证码")
                        .setHint("请填写短信验证码")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setAutoDismiss(false)
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // An empty code shows a toast and keeps the dialog open.
                                if (content.isEmpty()){
                                    ToastUtils.showShort("请输入手机验证码") ;
                                    return;
                                }
                                //请求验证
                                getMvpPresenter().requestPayConfirm(goodsOrderNo,content);
                                // Closed only after the confirmation request is sent, whose result
                                // comes back in getPayBankConfirm.
                                dialog.dismiss();
                            }
                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }else if (payMethod.equals("2")){//微信支付

            }
        }

    }

    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean dataBean) {

        if (dataBean != null) {
            // Only status 5 counts as paid; other statuses leave the screen open.
            if (dataBean.getStatus() == 5) {
                ToastUtils.showShort("支付成功");
                // Stores order id and product type in preferences, then opens the success screen
                // through the provider and closes this one.
                SPUtil.put(TicketBuyActivity.this, SPKey.SP_ORDER_ID, orderId);
                SPUtil.put(TicketBuyActivity.this, SPKey.SP_ORDER_TYPE, productType);
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goOrderPaySuccessActivity(this);
                }
                finish();
            }
        }
    }

    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean dataBean) {
        if (dataBean != null) {

            // Only pay_state 5 acts; states 1, 3 and 4 fall through with no effect.
            if (dataBean.getPay_state() == 1){

            }else if (dataBean.getPay_state() == 3){

            }else if (dataBean.getPay_state() == 4){

            }else if (dataBean.getPay_state() == 5) {
                ToastUtils.showShort("支付成功");
                SPUtil.put(TicketBuyActivity.this, SPKey.SP_ORDER_ID, orderId);
                SPUtil.put(TicketBuyActivity.this, SPKey.SP_ORDER_TYPE, productType);
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goOrderPaySuccessActivity(this);
                }
                finish();
            }
        }
    }

    @Override
    public TicketBuyActivity getThis() {
        return this;
    }

    @Override
    public void onSucceed(String data) {

        // WxPayListener result; only "1" is treated as paid and follows the same success steps as
        // the other paths.
        if (data.equals("1") ){
            ToastUtils.showShort("支付成功");
            SPUtil.put(TicketBuyActivity.this, SPKey.SP_ORDER_ID, orderId);
            SPUtil.put(TicketBuyActivity.this, SPKey.SP_ORDER_TYPE, productType);
            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                iShopProvider.goOrderPaySuccessActivity(this);
            }
            finish();

        }
    }

    @Override
    public void onFailed(int code, String message) {

    }


    /**
     * 创建支付方式的RadioButton
     */
    private void addRadioButtonViewWay(List<PayOrderWayBean.DataBean.PayWayBean> payWay) {

        //先清空所有的支付方式
        payWayChoose.removeAllViews();

        // Button ids are list positions, so the group listener maps an id back with
        // payWay.get(id).
        int index = 0 ;
        for (PayOrderWayBean.DataBean.PayWayBean data : payWay) {

            RadioButton rbButton = new RadioButton(this);

            rbButton.setButtonDrawable(null);

            Drawable payImg ,   //支付方式图标
                    ifPayImg ;  //是否支付图标
            // The first entry is checked and gets the WeChat icon; later entries get the card
            // icon.
            if (index == 0){
                rbButton.setChecked(true);
                payImg = this.getResources().getDrawable(R.drawable.order_wei_xin);
            }else {
                payImg = this.getResources().getDrawable(R.drawable.card_icon);
            }

            ifPayImg = this.getResources().getDrawable(R.drawable.selector_pay_type);
            // The right-hand selector shows the checked state at 10dp, beside a 16dp left icon.
            ifPayImg.setBounds(0, 0, DensityUtils.dp2px(this,10),DensityUtils.dp2px(this,10));
            payImg.setBounds(0, 0, DensityUtils.dp2px(this,16),DensityUtils.dp2px(this,16));

            rbButton.setCompoundDrawables(payImg, null, ifPayImg, null);
            rbButton.setCompoundDrawablePadding(DensityUtils.dp2px(this,10));
            rbButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            rbButton.setTextColor(getResources().getColor(R.color.text_light_color));
            rbButton.setText(data.getName());
            rbButton.setId(index) ;

            // Height is dp_40 in pixels, rounded to the nearest pixel.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            params.setMargins(DensityUtils.dp2px(this,10), 0, DensityUtils.dp2px(this,10), 0);
            payWayChoose.addView(rbButton, params);

            index ++ ;


            // Clicking calls check with the button's id, which triggers the group listener.
            rbButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    payWayChoose.check(view.getId());
                }
            });

        }

        // Runs before the listener is set, so this check does not change payMethod, which keeps
        // its earlier value ("2" on first load).
        payWayChoose.check(0);
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id != -1) {
                    // The checked id is the entry's index, so its type becomes payMethod.
                    payMethod = String.valueOf(payWay.get(id).getType());
                    // Choosing WeChat also unchecks and forgets any card, which requestPayMethod
                    // requires.
                    if (payMethod.equals("2")){//微信支付时清除银行卡
                        payBankChoose.clearCheck();
                        bankListBean = null ;
                    }
                }
            }
        });
    }


    private void addRadioButtonViewBank(List<PayOrderWayBean.DataBean.BankListBean> bankList) {

        //先清空所有的银行卡
        payBankChoose.removeAllViews();

        // Ids run 0 to n-1, the same numbers as the pay-way buttons but in a separate group.
        int index = 0 ;
        for (PayOrderWayBean.DataBean.BankListBean data : bankList) {

            RadioButton rbButton = new RadioButton(this);

            rbButton.setButtonDrawable(null);
            rbButton.setChecked(false);

            Drawable //银行卡图标
                    bankImg ,

                    ifPayImg ;

            bankImg = this.getResources().getDrawable(R.drawable.card_icon);

            ifPayImg = this.getResources().getDrawable(R.drawable.selector_pay_type);
            ifPayImg.setBounds(0, 0, DensityUtils.dp2px(this,10),DensityUtils.dp2px(this,10));
            bankImg.setBounds(0, 0, DensityUtils.dp2px(this,16),DensityUtils.dp2px(this,16));

            rbButton.setCompoundDrawables(bankImg, null, ifPayImg, null);
            rbButton.setCompoundDrawablePadding(DensityUtils.dp2px(this,10));
            rbButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            rbButton.setTextColor(getResources().getColor(R.color.text_light_color));

            String BankCard = data.getBank_card_num();
            // Shows the card's last four characters, so the number needs at least four; a bank
            // name with "1234" reads as name + "(尾号1234)".
            final String bankNumber = BankCard.substring(BankCard.length() - 4) ;
            rbButton.setText(data.getBank_name() + "(尾号" + bankNumber + ")");
            rbButton.setId(index) ;

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            params.setMargins(DensityUtils.dp2px(this,10), 0, DensityUtils.dp2px(this,10), 0);
            payBankChoose.addView(rbButton, params);

            index ++ ;


            rbButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    payBankChoose.check(view.getId());
                }
            });

            // A long press asks before deleting the card and consumes the event so no click
            // follows.
            rbButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final int id = view.getId() ;

                    new MessageDialog.Builder(TicketBuyActivity.this)
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            // 确定按钮文本
                            .setConfirm(getString(R.string.common_confirm))
                            // 设置取消按钮文本
                            .setCancel(getString(R.string.common_cancel))
                            // 设置点击按钮后不关闭对话框
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {

                                    // Removes the button at once and forgets the card if it was
                                    // the selected one; ids are not renumbered, so
                                    // bankList.get(id) still finds this card.
                                    payBankChoose.removeView(view) ;
                                    if (bankListBean == bankList.get(id)){
                                        bankListBean = null ;
                                    }

                                    //请求删除银行卡
                                    getMvpPresenter().requestBankDelete(bankList.get(id).getBank_card_num()) ;
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                    return true;
                }
            });

        }

        // No card is checked after a rebuild, so bankListBean stays as before until the user picks
        // one.
        payBankChoose.check(-1);
        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id != -1) {
                    // Picking a card checks pay-way id 1, whose listener sets payMethod to that
                    // entry's type.
                    bankListBean = bankList.get(id) ;
                    payWayChoose.check(radioButtonIdBank);
                }
            }
        });
    }
}
