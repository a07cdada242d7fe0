/*
 * Shows a confirmation screen for one goods item, works out its total from price, quantity and
 * freight, and takes the user through creating an order and paying for it. The launch extras
 * describe either a new order, with spec id and freight JSON present, or an existing unpaid order,
 * where both are empty and the order number and delivery details come in instead. The presenter is
 * asked for freight, pay types, order creation and payment, and its results come back through the
 * OrderConfirmView callbacks. Order creation chains straight into requestPayMethod. The pay-type
 * and bank-card radio groups are rebuilt from server data, and their listeners share payMethod,
 * bankListBean and isshow with the click handler. A successful payment stores the order id and
 * type in preferences, opens the success screen and finishes.
 */
package com.project.module_shop.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.OrderConfirmPresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.bean.WechatPayBean;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The annotation ties this view to OrderConfirmPresenter. The class also implements WxPayListener,
 * so WeChat mini-app payment results arrive in onSucceed and onFailed.
 */
@CreatePresenterAnnotation(OrderConfirmPresenter.class)
public class OrderConfirmActivity extends BaseShopActivity<ShopContract.OrderConfirmView, OrderConfirmPresenter> implements ShopContract.OrderConfirmView, WxPayListener {


    @BindView(R2.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R2.id.iv_order_img)
    GlideImageView ivOrderImg;
    @BindView(R2.id.tv_order_man)
    TextView ivOrderMan;
    @BindView(R2.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R2.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R2.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R2.id.tv_pay_address)
    TextView tvPayAddress;
    @BindView(R2.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R2.id.rl_address_content)
    RelativeLayout rlAddressContent;
    @BindView(R2.id.ll_address_content)
    LinearLayout llAddressContent;
    @BindView(R2.id.pay_way_choose)
    RadioGroup payWayChoose;
    @BindView(R2.id.pay_bank_choose)
    RadioGroup payBankChoose;
    /**
     * Looked up with findViewById in initView rather than bound. It shows whether the offline
     * option toggled by the rlout row is on.
     */
    private ImageView selectImage;
    /**
     * Stays null until an address_detail sticky event arrives, and a new order cannot be submitted
     * while it is null.
     */
    private AddressListBean.DataBean.RowsBean addressBean;
    /**
     * Spec id string. When it and freightJson are both empty, the screen is handling an existing
     * order. For order type "2" it is parsed as an int.
     */
    private String goodsJson;
    private int goodsNumber;
    private int goodsGiftbagId;
    private String goodsPrice;
    private String goodsOrderType;
    /**
     * Sent to the freight request wrapped in brackets as a one-element JSON array.
     */
    private String freightJson;
    /**
     * Filled from the extras for an existing order, or from the order-creation callbacks for a new
     * one.
     */
    private String goodsOrderNo;
    /**
     * Starts as "1", the bank-card path, and is then overwritten by the selected pay type's value.
     * It is set to "5" only in the offline flow.
     */
    private String payMethod = "1";
    /**
     * "0" sends the bind-card row to the real-name screen and "1" to the bind-bank screen; any
     * other value opens nothing.
     */
    private String isTrueNameAuth;
    private String signContractUrl;
    /**
     * Set only once a freight or express price is known; until then it keeps its default of 0.
     */
    private double orderTotalAmount;
    /**
     * "2" for order type "1" and "3" for order type "2". It is passed along with the pay request
     * and the mini-app path.
     */
    private String productType;
    /**
     * While true, every onResume reloads the pay types. Opening the address list clears it so the
     * user's choices survive the return trip, and the bind-card row sets it again.
     */
    private boolean refreshBank = true;
    private int orderId;
    @BindView(R2.id.tv_order_yun)
    TextView tvOrderYun;
    @BindView(R2.id.t_total_num)
    TextView tTotalNum;
    @BindView(R2.id.rlout)
    RoundLinearLayout out;
    /**
     * The chosen bank card. Pay method "1" needs it to be set, and pay method "2" needs it to be
     * null.
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean;
    /**
     * Position in the pay-way list, and therefore the radio id, that is re-checked whenever a bank
     * card is picked.
     */
    private int radioButtonIdBank = 1;
    /**
     * Offline option toggled by the rlout row. Combined with order type "2" it diverts submission
     * into the offline flow.
     */
    private boolean isshow = false;
    /**
     * The first offline submit only shows a dialog. Confirming that dialog clears this flag, so
     * the next submit creates the gift-bag order.
     */
    private boolean outLineIsShow = true;
    /**
     * The pending SMS-code dialog. It is kept so onResume can show it again, and it is cleared on
     * confirm or cancel.
     */
    private BaseDialog inputDialog;

    /**
     * Handles the address picked in the address list. It fills the address block and asks for
     * freight for the address's city, and the freight result arrives in getFreightData.
     */
    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        if (event.getCode().equals("address_detail")) {
            addressBean = (AddressListBean.DataBean.RowsBean) event.getData();
            if (addressBean != null) {
                rlAddressContent.setVisibility(View.GONE);
                llAddressContent.setVisibility(View.VISIBLE);
                ivOrderMan.setText(addressBean.getName() + "：" + addressBean.getPhone());
                tvPayAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion() + addressBean.getDetail());
                // The city id is concatenated with "" to make a string, and the brackets make the
                // single freight object a one-element array.
                getMvpPresenter().requestFreightData("[" + freightJson + "]", addressBean.getCity_id() + "");
            }

        }
        // The base class is called after local handling so it still sees every event.
        super.receiveStickyEvent(event);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("确认订单");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderConfirmActivity.this.finish();
            }
        });
        selectImage = findViewById(R.id.select);
    }

    /**
     * Builds a new list of three fixed labels on each call.
     */
    public List<String> getPayList() {
        List<String> list = new ArrayList<>();
        list.add("微信");
        list.add("支付宝");
        list.add("银行卡");
        return list;
    }

    /**
     * Reads the launch extras, fills the goods block and sets the initial totals. With no extras,
     * nothing is filled.
     */
    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            goodsJson = extras.getString("goods_spec_id", "");
            freightJson = extras.getString("goods_freight", "");
            goodsNumber = extras.getInt("goods_num", 0);
            String goodsImg = extras.getString("goods_img", "");
            String goodsName = extras.getString("goods_name", "");
            goodsPrice = extras.getString("goods_price", "");
            goodsOrderType = extras.getString("goods_order_type", "");
            goodsGiftbagId = extras.getInt("goods_giftbag_id", -1);
            ivOrderImg.load(goodsImg, R.color.color_bg_default, 6);
            tvOrderName.setText(goodsName);
            tvOrderPrice.setText("¥ " + goodsPrice);
            tvOrderNumber.setText("共" + goodsNumber + "件");
            // Price times quantity in BigDecimal, shown through doubleValue; for example "19.90" ×
            // 3 gives 59.7. goodsPrice must be a numeric string, because BigDecimal throws
            // NumberFormatException on the empty default.
            tvOrderTotal.setText("¥ " + new BigDecimal(goodsPrice).multiply(new BigDecimal(goodsNumber)).doubleValue());
            tTotalNum.setText("合计：¥ " + new BigDecimal(goodsPrice).multiply(new BigDecimal(goodsNumber)).doubleValue());
            // Order type "1" hides the offline row, so isshow can only be turned on for other
            // types.
            if (goodsOrderType.equals("1")) {
                productType = "2";
                out.setVisibility(View.GONE);
            } else if (goodsOrderType.equals("2")) {
                productType = "3";
            }
            // Existing-order case: the delivery details and express price come from the extras,
            // and address_select does nothing afterwards.
            if (goodsJson.isEmpty() && freightJson.isEmpty()) {
                String expressPrice = extras.getString("express_price", "");
                String expressRegion = extras.getString("express_region", "");
                String expressDetail = extras.getString("express_detail", "");
                String expressPhone = extras.getString("express_phone", "");
                String expressName = extras.getString("express_name", "");
                goodsOrderNo = extras.getString("goods_order_no", "");
                rlAddressContent.setVisibility(View.GONE);
                llAddressContent.setVisibility(View.VISIBLE);
                ivOrderMan.setText(expressName + "：" + expressPhone);
                tvPayAddress.setText(expressRegion + expressDetail);
                tvOrderYun.setText("¥ " + expressPrice);
                tvOrderTotal.setText("¥ " + new BigDecimal(goodsPrice).multiply(new BigDecimal(goodsNumber)).add(new BigDecimal(expressPrice)).doubleValue());
                // Price × quantity + express price; for example "10" × 2 + "8" gives 28.0.
                orderTotalAmount = new BigDecimal(goodsPrice).multiply(new BigDecimal(goodsNumber)).add(new BigDecimal(expressPrice)).doubleValue();
                tTotalNum.setText("合计：¥ " + orderTotalAmount);
            }
        }
    }

    /**
     * Reloading pay types here makes a card added on the bind screen appear on return, and a
     * pending SMS dialog is shown again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (refreshBank) {
            getMvpPresenter().requestPayTypeData();
        }
        if(inputDialog!=null){
            inputDialog.show();
        }

    }

    @OnClick({R2.id.address_select, R2.id.order_sure_pay, R2.id.rl_bind_card, R2.id.rlout})
    public void onViewClicked(View view) {
        // Turning the offline option on clears the bank selection. The bank listener receives -1
        // for that and ignores it.
        if (view.getId() == R.id.rlout) {
            if (isshow) {
                isshow = !isshow;
                selectImage.setImageDrawable(getResources().getDrawable(R.drawable.pay_select_no));
            } else {
                isshow = !isshow;
                selectImage.setImageDrawable(getResources().getDrawable(R.drawable.pay_select));
                payBankChoose.clearCheck();
            }
        }
        if (view.getId() == R.id.address_select) {
            // Cleared so returning from the address list does not rebuild the radio groups and
            // reset the selection.
            refreshBank = false;
            if (goodsJson.isEmpty() && freightJson.isEmpty()) {

            } else {
                IMyProvider myPd = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (myPd != null) {
                    myPd.goMyAddressListActivity(this, true);
                }
            }


        } else if (view.getId() == R.id.order_sure_pay) {
            // An existing order already has its number, so it goes straight to payment.
            if (goodsJson.isEmpty() && freightJson.isEmpty()) {
                requestPayMethod(goodsOrderNo);
            } else {
                if (addressBean == null) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                Log.i("12345682665223", "onViewClicked: " + isshow);
                // Offline path for order type "2". The created order later reaches
                // requestPayMethod, which sends method "5".
                if (isshow && goodsOrderType.equals("2")) {
                    if (outLineIsShow) {
                        DialogUtil.getInstance().outLinPaiDialog(this, R.layout.dailog_out_line_pay, new DialogUtil.ConfirmListener() {
                            @Override
                            public void getConfirm(View view) {
                                outLineIsShow = false;
                            }
                        });
                    } else {
                        productType = "3";
                        // Throws NumberFormatException if the spec id is not an integer string.
                        int specId = Integer.parseInt(goodsJson);
                        getMvpPresenter().requestGiftBagOrder(goodsGiftbagId, addressBean.getAddress_id(), specId);
                    }

                    return;
                }

                // The same checks run again in requestPayMethod. Running them here first means no
                // order is created while the selection is invalid.
                if (payMethod.equals("1")) {
                    if (bankListBean == null) {
                        ToastUtils.showShort("请选择或者添加银行卡");
                        return;
                    }
                } else if (payMethod.equals("2")) {
                    if (bankListBean != null) {
                        ToastUtils.showShort("请选择银行卡支付方式");
                        return;
                    }

                }


                if (goodsOrderType.equals("1")) {
                    productType = "2";
                    // The user id is read from preferences with -1 as the default.
                    int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
                    getMvpPresenter().requestProduceOrder("[" + goodsJson + "]", addressBean.getAddress_id(), userId);
                } else if (goodsOrderType.equals("2")) {
                    productType = "3";
                    int specId = Integer.parseInt(goodsJson);
                    getMvpPresenter().requestGiftBagOrder(goodsGiftbagId, addressBean.getAddress_id(), specId);
                }
            }
        } else if (view.getId() == R.id.rl_bind_card) {
            // Set so that resuming after the bind or real-name screen reloads the card list.
            refreshBank = true;
            if ("0".equals(isTrueNameAuth)) {
                IShopProvider Shop = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (Shop != null) {
                    Shop.goPayRealNameActivity(this);
                }
            } else if ("1".equals(isTrueNameAuth)) {
                IShopProvider Shop = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (Shop != null) {
                    Shop.goPayBindBankActivity(this);
                }
            }
        }
    }

    /**
     * Recomputes the total with the server freight; for example "25.5" × 2 + 6.0 gives 57.0.
     * BigDecimal.valueOf uses the double's string form, so the freight is not widened into binary
     * noise.
     */
    @Override
    public void getFreightData(FreightBean.DataBean data) {
        if (data != null) {
            tvOrderYun.setText("¥ " + data.getFreight_fee());
            tvOrderTotal.setText("¥ " + new BigDecimal(goodsPrice).multiply(new BigDecimal(goodsNumber)).add(BigDecimal.valueOf(data.getFreight_fee())).doubleValue());
            orderTotalAmount = new BigDecimal(goodsPrice).multiply(new BigDecimal(goodsNumber)).add(BigDecimal.valueOf(data.getFreight_fee())).doubleValue();
            tTotalNum.setText("合计：¥ " + orderTotalAmount);
        }
    }

    /**
     * The new order's number and id are stored and then paid with the current selection.
     */
    @Override
    public void getGoodsOrderData(GoodsOrderBean.DataBean data) {
        if (data != null) {
            goodsOrderNo = data.getOrder_no();
            orderId = data.getOrder_id();
            requestPayMethod(goodsOrderNo);
        }
    }

    /**
     * The same as getGoodsOrderData, but for a gift-bag order, whose number comes from order_sn.
     */
    @Override
    public void getGoodsGiftBagOrderData(GoodsGiftBagOrderBean.DataBean data) {
        if (data != null) {
            goodsOrderNo = data.getOrder().getOrder_sn();
            orderId = data.getOrder().getGoods_order_id();
            requestPayMethod(goodsOrderNo);
        }
    }

    /**
     * The parameter shadows the field of the same name. A null number shows a toast; an empty one
     * sends nothing for methods "1" and "2".
     */
    private void requestPayMethod(String goodsOrderNo) {
        Log.i("requestPayMethod", "requestPayMethod: " + goodsOrderNo);
        if (goodsOrderNo == null) {
            ToastUtils.showShort("订单编号不能为空");
            return;
        }
        // The offline flow sends method "5" with an empty bank id, and getPayOrderSuccess treats
        // its answer as a completed payment.
        if (isshow && goodsOrderType.equals("2")) {
            payMethod = "5";
            getMvpPresenter().requestPayOrder(goodsOrderNo, orderTotalAmount, payMethod, productType, "");
            return;
        }
        if (payMethod.equals("1")) {
            if (!goodsOrderNo.isEmpty()) {
                if (bankListBean == null) {
                    ToastUtils.showShort("请选择或者添加银行卡");
                    return;
                }
                String bankId = String.valueOf(bankListBean.getId());
                getMvpPresenter().requestPayOrder(goodsOrderNo, orderTotalAmount, payMethod, productType, bankId);
            }
        } else if (payMethod.equals("2")) {
            if (!goodsOrderNo.isEmpty()) {
                if (bankListBean != null) {
                    ToastUtils.showShort("请选择银行卡支付方式");
                    return;
                }
                // Builds the mini-app query from the user id, product type, order number, amount,
                // and the device id stored as token; for example user 7 and amount 28.0 give
                // "...user_id=7&product_type=2&...&amount=28.0&token=...".
                String id = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
                String userid = String.valueOf((int) SPUtil.get(this, SPKey.SP_USER_ID, -1));
                String miniAppPath = "/pages/appPay/main?user_id=" + userid + "&product_type=" + productType + "&order_sn=" + this.goodsOrderNo
                        + "&amount=" + orderTotalAmount + "&token=" + id;
                // Amounts up to 1000.00 open the mini program, whose result comes back in
                // onSucceed. Larger amounts only show the dialog_pay layout.
                if (orderTotalAmount <= 1000.00) {
                    WxHelper.getInstance().gotoMiniAppPay("YOUR_MINI_PROGRAM_ID", miniAppPath,
                            "YOUR_WECHAT_APP_ID", 0, this);
                } else {
                    DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View view) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Stores the auth flag and contract url, then rebuilds each radio group only if its list is
     * non-empty. An empty list leaves the earlier buttons in place.
     */
    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean dataList) {
        isTrueNameAuth = dataList.getIs_true_name_auth();
        signContractUrl = dataList.getSign_contract_url();
        List<PayOrderWayBean.DataBean.PayWayBean> payWay = new ArrayList<>();
        final List<PayOrderWayBean.DataBean.BankListBean> bankList = dataList.getBank_list();
        payWay = dataList.getPayWay();
        if (payWay != null && payWay.size() > 0) {
            addRadioButtonViewWay(payWay);
        }
        if (bankList != null && bankList.size() > 0) {
            addRadioButtonViewBank(bankList);
        }
    }

    /**
     * In the offline case any non-null answer counts as paid. Otherwise the bank method opens an
     * SMS-code dialog whose code goes to requestPayConfirm, and the answer arrives in
     * getPayBankConfirm.
     */
    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean data) {
        if (data != null && (isshow) && goodsOrderType.equals("2")) {
            ToastUtils.showShort("支付成功");
            SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
            SPUtil.put(this, SPKey.SP_ORDER_TYPE, goodsOrderType);
            IShopProvider Shop = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (Shop != null) {
                Shop.goOrderPaySuccessActivity(this);
            }
            finish();
            return;
        }
        if (data != null) {
            if (payMethod.equals("1")) {
                // With auto-dismiss off, an empty code keeps the dialog open. Holding the dialog
                // in inputDialog lets onResume show it again.
                inputDialog = new InputDialog.Builder(this)
                        .setTitle("支付验证码")
                        .setHint("请填写短信验证码")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setAutoDismiss(false)
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                if (content.isEmpty()) {
                                    ToastUtils.showShort("请输入手机验证码");
                                    return;
                                }
                                getMvpPresenter().requestPayConfirm(goodsOrderNo, content);
                                dialog.dismiss();
                                inputDialog = null;
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                                inputDialog = null;
                            }
                        })
                        .show();
            } else if (payMethod.equals("2")) {
                int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
                String miniAppPath = "/pages/appPay/main?user_id=" + userId + "&product_type=" + productType + "&order_sn=" + goodsOrderNo + "&amount=" + orderTotalAmount;
            }
        }
    }

    /**
     * Only status 5 leads to the success screen. Any other status leaves the user on this screen.
     */
    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean data) {
        if (data != null && data.getStatus() == 5) {
            ToastUtils.showShort("支付成功");
            SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
            SPUtil.put(this, SPKey.SP_ORDER_TYPE, goodsOrderType);
            IShopProvider Shop = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (Shop != null) {
                Shop.goOrderPaySuccessActivity(this);
            }
            finish();
        }
    }

    /**
     * Only pay_state 5 acts, using the same success steps as getPayBankConfirm; the other branches
     * do nothing.
     */
    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean data) {
        if (data != null) {
            if (data.getPay_state() == 1) {

            } else if (data.getPay_state() == 3) {

            } else if (data.getPay_state() == 4) {

            } else if (data.getPay_state() == 5) {
                ToastUtils.showShort("支付成功");
                SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
                SPUtil.put(this, SPKey.SP_ORDER_TYPE, goodsOrderType);
                IShopProvider Shop = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (Shop != null) {
                    Shop.goOrderPaySuccessActivity(this);
                }
                finish();
            }
        }
    }

    /**
     * Only shows a toast, because the button was already removed when deletion was confirmed.
     */
    @Override
    public void getBankDelete(List<BaseBean.DataBean> data) {
        ToastUtils.showShort("删除银行卡成功");
    }

    /**
     * Copies the server's signing fields into a WechatPayBean and starts in-app payment. The
     * inline listener only shows a toast on success.
     */
    @Override
    public void getWXPayInFor(WXPayInForBean.DataBean data) {
        WechatPayBean wechatPayBean = new WechatPayBean();
        wechatPayBean.setAppid(data.getAppId());
        wechatPayBean.setPartnerid(data.getPartnerid());
        wechatPayBean.setPrepayid(data.getPrepay_id());
        wechatPayBean.setNoncestr(data.getNonceStr());
        wechatPayBean.setTimestamp(data.getTimeStamp());
        wechatPayBean.setSign(data.getPaySign());
        WxHelper.getInstance().pay(wechatPayBean, "", new WxPayListener() {
            @Override
            public void onSucceed(String message) {
                ToastUtils.showLong("支付成功");
            }

            @Override
            public void onFailed(int errCode, String message) {

            }
        });
    }

    /**
     * Rebuilds one button per pay way, using the list position as the view id so a checked id
     * indexes payWay directly. The first entry gets the WeChat icon and starts checked.
     */
    private void addRadioButtonViewWay(final List<PayOrderWayBean.DataBean.PayWayBean> payWay) {
        payWayChoose.removeAllViews();
        int finalI = 0;
        for (PayOrderWayBean.DataBean.PayWayBean p : payWay) {

            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null); //去掉左侧圆点
            Drawable drawableLeft;
            if (finalI == 0) {
                radioButton.setChecked(true);
                drawableLeft = getResources().getDrawable(R.drawable.order_wei_xin);
            } else {
                drawableLeft = getResources().getDrawable(R.drawable.card_icon);
            }
            Drawable drawableRight = getResources().getDrawable(R.drawable.selector_pay_type);
            drawableRight.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawableLeft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButton.setCompoundDrawables(drawableLeft, null, drawableRight, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            radioButton.setText(p.getName());
            // the view id is the position in the list
            radioButton.setId(finalI);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            params.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payWayChoose.addView(radioButton, params);
            finalI++;
            // Routing taps through check lets the group listener update payMethod.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payWayChoose.check(view.getId());
                }
            });
        }
        // The listener is attached only after this initial check, so payMethod is set directly
        // from the first entry.
        payWayChoose.check(0);
        payMethod = String.valueOf(payWay.get(0).getType());
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i != -1) {
                    // A type of "2" clears the bank selection, which the bank listener sees as -1
                    // and ignores.
                    payMethod = String.valueOf(payWay.get(i).getType());
                    if (payMethod.equals("2")) {
                        payBankChoose.clearCheck();
                        bankListBean = null;
                    }

                }
            }
        });
    }

    /**
     * One button per card, with its list position as the view id so it indexes bankList. A long
     * press offers deletion and a tap selects the card.
     */
    private void addRadioButtonViewBank(final List<PayOrderWayBean.DataBean.BankListBean> bankList) {
        payBankChoose.removeAllViews();
        int finalBank = 0;
        for (PayOrderWayBean.DataBean.BankListBean b : bankList) {
            RadioButton radioButtonBank = new RadioButton(this);
            radioButtonBank.setButtonDrawable(null); //去掉左侧圆点
            if (finalBank == 0) {
                radioButtonBank.setChecked(true);
            }
            Drawable drawableLeft = getResources().getDrawable(R.drawable.card_icon);
            Drawable drawableRight = getResources().getDrawable(R.drawable.selector_pay_type);
            drawableRight.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            drawableLeft.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            radioButtonBank.setCompoundDrawables(drawableLeft, null, drawableRight, null);
            radioButtonBank.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButtonBank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButtonBank.setTextColor(getResources().getColor(R.color.text_light_color));
            // Keeps the last four digits; for example "6222001234" gives "1234". A number shorter
            // than four characters throws StringIndexOutOfBoundsException.
            String bankCardNum = b.getBank_card_num().substring(b.getBank_card_num().length() - 4);
            radioButtonBank.setText(b.getBank_name() + "(尾号" + bankCardNum + ")");
            radioButtonBank.setId(finalBank);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            params.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            payBankChoose.addView(radioButtonBank, params);
            finalBank++;
            radioButtonBank.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int id = view.getId();
                    MessageDialog.Builder builder = new MessageDialog.Builder(OrderConfirmActivity.this);
                    builder.setTitle("删除银行卡").
                            setMessage("确定要删除该银行卡？").
                            setConfirm(getString(R.string.common_confirm)).
                            setCancel(getString(R.string.common_cancel)).
                            setAutoDismiss(false).
                            setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Removing the view leaves the other buttons' ids unchanged,
                                    // so they still line up with bankList positions.
                                    payBankChoose.removeView(view);
                                    // Compares by reference, so the selection is cleared only when
                                    // the deleted card is the chosen one.
                                    if (bankListBean == bankList.get(id)) {
                                        bankListBean = null;
                                    }
                                    getMvpPresenter().requestBankDelete(bankList.get(id).getBank_card_num());
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                    return true;
                }
            });
            radioButtonBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a card switches the offline option off.
                    payBankChoose.check(view.getId());
                    selectImage.setImageDrawable(getResources().getDrawable(R.drawable.pay_select_no));
                    isshow = false;
                }
            });
        }
        // Selects the pay way at position radioButtonIdBank, which assumes the pay-way list has at
        // least two entries. The first card is chosen directly because the bank listener is
        // attached afterwards.
        payWayChoose.check(radioButtonIdBank);
        payBankChoose.check(0);
        bankListBean = bankList.get(0);
        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i != -1) {
                    // Picking a card forces the bank path and re-checks the matching pay way so
                    // the two groups agree.
                    payMethod = "1";
                    bankListBean = bankList.get(i);
                    payWayChoose.check(radioButtonIdBank);
                }
            }
        });
    }

    /**
     * Result of the mini-app payment; only "1" is treated as success.
     */
    @Override
    public void onSucceed(String data) {
        if (data.equals("1")) {
            ToastUtils.showShort("支付成功");
            SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
            SPUtil.put(this, SPKey.SP_ORDER_TYPE, goodsOrderType);
            IShopProvider Shop = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (Shop != null) {
                Shop.goOrderPaySuccessActivity(this);
            }
            finish();
        }
    }

    @Override
    public void onFailed(int errCode, String message) {

    }

    /**
     * Turns on EventBus registration so receiveStickyEvent gets the address event.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
