/*
 * Drives a checkout screen for a certificate order, working in one of two modes chosen from the
 * launch extras. When neither the goods spec nor the freight extra is present, an existing order
 * is loaded by id, its form fields are locked, and paying goes straight to payment. Otherwise the
 * user picks an address, which triggers a freight quote; fills in the applicant details; submits
 * the order; and payment starts from the order response. Card payment goes through presenter
 * requests and an SMS-code dialog. Mini-program payment is launched through WxHelper, and its
 * result returns to onSucceed. The two RadioGroups share the payMethod and bankListBean state, and
 * every successful route stores the order in SPUtil, opens the success page and finishes.
 */
package com.project.module_shop.view.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundRelativeLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.welberix.android.libBaseCommon.dialog.MessageDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopWorkOrderPresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.callback.WxPayListener;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives presenter results through the ShopContract.ShopWorkOrderView callbacks and mini-program
 * payment results through the WxPayListener callbacks.
 */
@CreatePresenterAnnotation(ShopWorkOrderPresenter.class)
public class ShopWorkOrderActivity extends BaseShopActivity<ShopContract.ShopWorkOrderView, ShopWorkOrderPresenter> implements ShopContract.ShopWorkOrderView, WxPayListener {
    /**
     * Views are bound by their R2 ids, while onViewClicked compares the clicked view against R
     * ids; both refer to the same layout ids.
     */
    @BindView(R2.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R2.id.iv_order_img)
    GlideImageView ivOrderImg;
    @BindView(R2.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R2.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R2.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R2.id.address_select)
    RoundRelativeLayout addressSelect;
    @BindView(R2.id.iv_order_man)
    TextView ivOrderMan;
    @BindView(R2.id.tv_pay_address)
    TextView tvPayAddress;
    @BindView(R2.id.ll_address_content)
    LinearLayout llAddressContent;
    @BindView(R2.id.rl_address_content)
    RelativeLayout rlAddressContent;
    @BindView(R2.id.et_cert_name)
    EditText etCertName;
    @BindView(R2.id.et_cert_sex)
    TextView etCertSex;
    @BindView(R2.id.et_cert_type)
    TextView etCertType;
    @BindView(R2.id.et_cert_number)
    EditText etCertNumber;
    @BindView(R2.id.iv_btn_add)
    GlideImageView ivTtnAdd;
    @BindView(R2.id.et_cert_total_price)
    TextView etCertTotalPrice;
    @BindView(R2.id.tv_total_num)
    TextView tvTotalNum;
    /**
     * Child RadioButtons get ids equal to their index in the pay-way list, and the change listener
     * relies on that to look the entry up again.
     */
    @BindView(R2.id.payWay_choose)
    RadioGroup payWayChoose;
    /**
     * Child RadioButtons get ids equal to their index in the bank card list, so a checked id maps
     * straight back to a BankListBean.
     */
    @BindView(R2.id.pay_bank_choose)
    RadioGroup payBankChoose;
    @BindView(R2.id.tv_cert_freight)
    TextView tvCertFreight;

    /**
     * Set from the order_id extra, where -1 means the extra is absent, or from a submitted order's
     * response. It is written to SPUtil on successful payment.
     */
    private int orderId;
    private String imgUrlPath;//图片上传之后的地址
    /**
     * goodsJson and freightJson both empty is the test for existing-order mode throughout the
     * class. goodsOrderNo comes from the extras, the order detail or the submit response.
     */
    private String goodsPrice, goodsOrderNo, goodsJson, freightJson;
    /**
     * Bundle.getInt returns 0 when the goods_num extra is missing, which makes every subtotal 0.0.
     */
    private int goodsNumber;
    /**
     * Filled only by certificateTypeData and read to build the certificate type picker.
     */
    private List<CertficateTypeBean.DataBean> typeBeanList = new ArrayList<>();
    /**
     * Stays null until an address_detail event arrives; submitting a new order is refused while it
     * is null.
     */
    private AddressListBean.DataBean.RowsBean addressBean;
    /**
     * Remains 0.0 until freight data or an order detail arrives. This is the amount passed to
     * requestPayOrder and into the mini-program path.
     */
    private double orderTotalAmount;
    private String payMethod = "1";    //支付方式 1绑定银行卡支付 2微信小程序支付
    private String productType = "2";    //产品类型
    /**
     * Starts true so the first onResume loads the payment options. The address picker turns it
     * off, and the bind-card entry turns it back on.
     */
    private boolean refreshBank = true; //刷新支付方式
    /**
     * Passed to payWayChoose.check when a card is chosen, so it must equal the id given to the
     * card option in addRadioButtonViewWay.
     */
    private int radioButtonIdBank = 1;    //支付方式中银行卡选项的id
    /**
     * Null means no card is selected. Card payment requires a card here, while mini-program
     * payment requires this to be null.
     */
    private PayOrderWayBean.DataBean.BankListBean bankListBean;//绑定银行卡实体
    /**
     * Values other than "0" and "1", including null before the payment options load, make the
     * bind-card click do nothing beyond setting refreshBank.
     */
    private String isTrueNameAuth; //是否实名 0去实名 1去绑卡
    private String signContractUrl;

    /**
     * Handles the address chosen in the address list, which arrives as a sticky event with code
     * address_detail; other codes just go to the base class.
     */
    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        if (event.getCode().equals("address_detail")) {
            addressBean = (AddressListBean.DataBean.RowsBean) event.getData();
            // A null payload leaves the address panel and freight untouched. Otherwise the freight
            // request wraps freightJson in brackets and sends the city id as a string, and its
            // result arrives in getFreightData.
            if (addressBean != null) {
                rlAddressContent.setVisibility(View.GONE);
                llAddressContent.setVisibility(View.VISIBLE);
                ivOrderMan.setText(addressBean.getName() + "：" + addressBean.getPhone());
                tvPayAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getRegion() + addressBean.getDetail());
                //直接获取运费信息
                getMvpPresenter().requestFreightData("[" + freightJson + "]", addressBean.getCity_id() + "");
            }
        }
        super.receiveStickyEvent(event);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_cert_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setTitle("确认订单");
        mTitleBar.setImmersive(true);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // The payment options are reloaded on every resume while refreshBank is true, so a card
        // bound on another screen shows up after returning.
        super.onResume();
        if (refreshBank) {
            getMvpPresenter().requestPayTypeData();
        }
    }

    @Override
    protected void initData() {
        // The certificate types are requested in both modes, and also when the launch intent has
        // no extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsJson = bundle.getString("goods_spec_id", "");
            freightJson = bundle.getString("goods_freight", "");
            goodsNumber = bundle.getInt("goods_num");
            String order_img = bundle.getString("goods_img", "");
            String order_name = bundle.getString("goods_name", "");
            goodsPrice = bundle.getString("goods_price", "");
            ivOrderImg.load(order_img, R.color.color_bg_default, 6);
            tvOrderName.setText(order_name);
            tvOrderPrice.setText("¥ " + goodsPrice);
            tvOrderNumber.setText("共" + goodsNumber + "件");
            // Double.valueOf throws NumberFormatException if goods_price is missing or not
            // numeric. With price "12.5" and 2 items, both labels read ¥ 25.0 until freight is
            // known.
            etCertTotalPrice.setText("¥ " + Double.valueOf(goodsPrice) * goodsNumber);
            tvTotalNum.setText("合计：¥ " + Double.valueOf(goodsPrice) * goodsNumber);
            // In existing-order mode the applicant name and number fields are locked, and the
            // stored order is fetched; its result arrives in refreshCertOrderDetail.
            if (goodsJson.isEmpty() && freightJson.isEmpty()) {
                etCertName.setEnabled(false);
                etCertNumber.setEnabled(false);
                goodsOrderNo = bundle.getString("goods_order_no", "");
                orderId = bundle.getInt("order_id", -1);
                // SPUtil returns the stored user id, or -1 when none is saved, and that value is
                // sent as it is.
                int user_id = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                getMvpPresenter().workOrderDetail(orderId, user_id);
            }
        }
        //证件类型
        getMvpPresenter().getCertificateType();
    }

    @Override
    public void getFreightData(FreightBean.DataBean dataBean) {
        if (dataBean != null) {
            // Freight replaces the plain subtotal. For example, freight "8" plus price "12.5"
            // times 2 items gives 33.0.
            orderTotalAmount = Double.valueOf(dataBean.getFreight_fee()) + (Double.valueOf(goodsPrice) * goodsNumber);
            etCertTotalPrice.setText("合计（含运费）：¥ " + orderTotalAmount);
            tvTotalNum.setText("合计：¥ " + orderTotalAmount);
        }

    }

    @Override
    public void getGoodsOrderData(GoodsOrderBean.DataBean dataBean) {
        if (dataBean != null) {
            // The order number and id from a newly submitted order are kept so that later payment
            // and success handling use them.
            goodsOrderNo = dataBean.getOrder_no();
            orderId = dataBean.getOrder_id();
            //下单成功开始支付
            requestPayMethod(goodsOrderNo);
        }
    }

    //按所选支付方式发起支付
    private void requestPayMethod(String orderNo) {
        // Card pay needs a selected card; mini-program pay is refused while a card is still
        // selected, matching the checks in onViewClicked.
        if (payMethod.equals("1") && !orderNo.isEmpty()) {
            if (bankListBean == null) {
                ToastUtils.showShort("请选择或者添加银行卡");
                return;
            }
            String id = String.valueOf(bankListBean.getId());
            // The result of this request arrives in getPayOrderSuccess, which asks for the SMS
            // code.
            getMvpPresenter().requestPayOrder(orderNo, orderTotalAmount, payMethod, productType, id);
        } else if (payMethod.equals("2") && !orderNo.isEmpty()) {
            if (bankListBean != null) {
                ToastUtils.showShort("请选择银行卡支付方式");
                return;
            }
            // The stored device id is sent as the token query parameter, and the stored user id
            // defaults to -1.
            String deviceNumber = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
            int user_id = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // The amount is the double's string form, for example 33.0, and the order_sn parameter
            // is taken from goodsOrderNo.
            String payPath = "/pages/appPay/main?user_id=" + user_id + "&product_type=" + productType + "&order_sn=" + goodsOrderNo + "&amount=" + orderTotalAmount + "&token=" + deviceNumber;
            // The limit includes 1000 itself: 999.5 or 1000.0 launches the mini program, while
            // 1000.01 only shows the dialog_pay layout. The activity is passed as the
            // WxPayListener.
            if (orderTotalAmount <= 1000){
                WxHelper.getInstance().gotoMiniAppPay("MINI_PROGRAM_ID_PLACEHOLDER", payPath, "WX_APP_ID_PLACEHOLDER", 0, this);
            }else{
                //超过1000时弹出提示
                DialogUtil.getInstance().wxPayDialog(this, R.layout.dialog_pay, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View view) {

                    }
                });
            }
        }
    }

    @Override
    public void certificateTypeData(List<CertficateTypeBean.DataBean> dataBeans) {
        if (dataBeans == null) return;
        // Appends to the list, so each call adds its types to those already held. A null list is
        // ignored.
        typeBeanList.addAll(dataBeans);
    }

    @Override
    public void getPayTypeData(PayOrderWayBean.DataBean dataBeans) {
        //是否实名 0去实名 1去绑卡
        isTrueNameAuth = dataBeans.getIs_true_name_auth();
        signContractUrl = dataBeans.getSign_contract_url();
        List<PayOrderWayBean.DataBean.BankListBean> bankList = new ArrayList<>();
        // The empty ArrayList created just above is replaced at once by the list from the
        // response.
        bankList = dataBeans.getBank_list();
        List<PayOrderWayBean.DataBean.PayWayBean> payWayBeanList = dataBeans.getPayWay();
        //支付方式列表暂不展示
        if (payWayBeanList != null) {
        }
        // The card group is rebuilt only when at least one card is returned, so a null or empty
        // list leaves the current buttons as they are.
        if (bankList != null && bankList.size() > 0) {
            addRadioButtonViewBank(bankList);
        }
    }

    @Override
    public void getBankDelete(List<BaseBean.DataBean> dataBeans) {
        // Only shows a toast; the button was already removed from the group when the delete was
        // confirmed.
        ToastUtils.showShort("删除银行卡成功");
    }

    @Override
    public void getPayOrderSuccess(PayOrderBean.DataBean dataBeans) {
        //payMethod  1绑定银行卡支付 2微信小程序支付
        if (dataBeans != null) {
            // Only card payment reacts to this response; for payMethod "2" nothing happens here.
            if (payMethod.equals("1")) {
                //输入验证码弹窗
                new InputDialog.Builder(this)
                        .setTitle("支付验证码")
                        .setHint("请填写短信验证码")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setAutoDismiss(false)
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // Because auto-dismiss is off, an empty code keeps the dialog open
                                // with a toast instead of closing it.
                                if (content.isEmpty()) {
                                    ToastUtils.showShort("请输入手机验证码");
                                    return;
                                }
                                // The result arrives in getPayBankConfirm.
                                getMvpPresenter().requestPayConfirm(goodsOrderNo, content);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            } else if (payMethod.equals("2")) {

            }
        }
    }

    //确认支付
    @Override
    public void getPayBankConfirm(PayOrderStateBean.DataBean dataBeans) {
        // Only status 5 counts as paid. Any other status, or a null body, leaves the screen open
        // with no message.
        if (dataBeans != null && dataBeans.getStatus() == 5) {
            //订单支付成功
            ToastUtils.showShort("支付成功");
            // The order id and type "3" are saved first, then the success page is opened through
            // the routed provider, then this screen closes. The same sequence appears in
            // getPayWechatConfirm and onSucceed.
            SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
            SPUtil.put(this, SPKey.SP_ORDER_TYPE, "3");
            // ARouter returns the provider registered for this path. If the result is null, the
            // success page is skipped but finish still runs.
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                shopProvider.goOrderPaySuccessActivity(this);
            }
            finish();
        }
    }

    //微信支付回执
    @Override
    public void getPayWechatConfirm(PayOrderStateBean.DataBean dataBeans) {
        if (dataBeans != null) {
            int payState = dataBeans.getPay_state();
            // States 1, 3 and 4 are deliberately ignored, and only state 5 completes the order.
            if (payState == 1 || payState == 3 || payState == 4) {
            } else if (payState == 5) {
                //订单支付成功
                ToastUtils.showShort("支付成功");
                SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
                SPUtil.put(this, SPKey.SP_ORDER_TYPE, "3");
                IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (shopProvider != null) {
                    shopProvider.goOrderPaySuccessActivity(this);
                }
                finish();
            }
        }
    }

    //刷新证书信息的数据内容
    @Override
    public void refreshCertOrderDetail(GoodsOrderDetailBean.DataBean dataBean) {
        // Fills the address, freight, total and certificate fields from an existing order. The
        // detail must carry an address and area, since these are read without null checks.
        if (dataBean != null) {
            //获取订单号
            goodsOrderNo = dataBean.getOrder_no();
            rlAddressContent.setVisibility(View.GONE);
            llAddressContent.setVisibility(View.VISIBLE);
            ivOrderMan.setText(dataBean.getAddress_tetail().getName() + "：" + dataBean.getAddress_tetail().getPhone());
            String province = dataBean.getAddress_tetail().getArea().getProvince();
            String city = dataBean.getAddress_tetail().getArea().getCity();
            String region = dataBean.getAddress_tetail().getArea().getRegion();
            tvPayAddress.setText(province + city + region + dataBean.getAddress_tetail().getDetail());
            tvCertFreight.setText("运费：¥ " + dataBean.getExpress_price());
            // The total uses express_price in the same way that getFreightData uses freight_fee.
            // For example, "10" plus 12.5 times 2 gives 35.0.
            orderTotalAmount = Double.valueOf(dataBean.getExpress_price()) + (Double.valueOf(goodsPrice) * goodsNumber);
            etCertTotalPrice.setText("合计（含运费）：¥ " + orderTotalAmount);
            tvTotalNum.setText("合计：¥ " + orderTotalAmount);
            // Applicant fields are filled only when the order has a certificate detail; otherwise
            // they keep their layout defaults.
            if (dataBean.getCert_detail() != null) {
                etCertName.setText(dataBean.getCert_detail().getApplier());
                etCertSex.setText(dataBean.getCert_detail().getSex());
                etCertType.setText(dataBean.getCert_detail().getId_type());
                etCertNumber.setText(dataBean.getCert_detail().getId_num());
                ivTtnAdd.load(dataBean.getCert_detail().getId_img());
            }
        }
    }

    /**
     * One handler for all six clickable views, told apart by comparing ids.
     */
    @OnClick({R2.id.address_select, R2.id.iv_btn_add, R2.id.order_sure_pay, R2.id.et_cert_type, R2.id.et_cert_sex, R2.id.rl_bind_card})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_btn_add) {
            // The image picker, sex picker and type picker are all inert in existing-order mode.
            if (goodsJson.isEmpty() && freightJson.isEmpty())
                return;
            // At most one image is requested. The preview shows at once, while imgUrlPath is set
            // only when the upload reports back.
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> list) {
                    if (list != null && list.size() > 0) {
                        ivTtnAdd.load(list.get(0));
                        //调用上传图片
                        ImageLoadUtil.getInstance().uploadFile(ShopWorkOrderActivity.this, list.get(0), new ImageLoadUtil.UploadImageListener() {
                            @Override
                            public void getImages(String fileName, String bitmapUrl) {
                                // If the order is submitted before this callback runs, or without
                                // picking an image, id_img is sent as null.
                                imgUrlPath = bitmapUrl;
                            }
                        });

                    }
                }
            });
        } else if (view.getId() == R.id.address_select) {
            // Cleared before leaving so that coming back from the address list does not rebuild
            // the card list and reset the selection.
            refreshBank = false;
            // The address list opens only when both the spec and the freight extras are present.
            if (goodsJson.isEmpty() || freightJson.isEmpty())
                return;
            IMyProvider mIMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (mIMyProvider != null) {
                mIMyProvider.goMyAddressListActivity(this, true);
            }
        } else if (view.getId() == R.id.et_cert_sex) {
            if (goodsJson.isEmpty() && freightJson.isEmpty())
                return;
            // Choosing an item writes that label into the sex field.
            final String[] sexes = new String[]{"男", "女"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("性别：");
            builder.setItems(sexes, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    etCertSex.setText(sexes[which]);
                }
            });
            // The picker cannot be dismissed by back or an outside touch; it closes only when an
            // item is picked.
            builder.setCancelable(false);
            builder.show();
        } else if (view.getId() == R.id.et_cert_type) {
            if (goodsJson.isEmpty() && freightJson.isEmpty())
                return;
            // Before the certificate types have loaded, or if none came back, the click does
            // nothing.
            if (typeBeanList.size() > 0) {
                String[] typeNames = new String[typeBeanList.size()];
                for (int i = 0; i < typeBeanList.size(); i++) {
                    typeNames[i] = typeBeanList.get(i).getName();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("证件类型：");
                builder.setItems(typeNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etCertType.setText(typeNames[which]);
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        } else if (view.getId() == R.id.order_sure_pay) {
            // The same card checks run again inside requestPayMethod, so both the existing-order
            // route and the new-order route are guarded.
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
            // An existing order is paid directly. A new order is first submitted through
            // certOrderSubmit, and payment starts only after getGoodsOrderData returns the order
            // number.
            if (goodsJson.isEmpty() && freightJson.isEmpty())
                requestPayMethod(goodsOrderNo); //已有订单直接支付
            else {
                // Only the address is required. Empty applicant fields are trimmed and sent as
                // empty strings.
                if (addressBean == null) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                //通过证件付款时顺序依次执行 1先提交订单--》再发起支付
                int user_id = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                HashMap<String, String> params = new HashMap<>();
                // The spec JSON is wrapped in brackets, the same way as the freight request does
                // it.
                params.put("goods_spec_id", "[" + goodsJson + "]");
                params.put("applier", etCertName.getText().toString().trim());
                params.put("sex", etCertSex.getText().toString().trim());
                params.put("id_type", etCertType.getText().toString().trim());
                params.put("id_num", etCertNumber.getText().toString().trim());
                params.put("id_img", imgUrlPath);
                getMvpPresenter().certOrderSubmit(addressBean.getAddress_id(), user_id, params);
            }
        } else if (view.getId() == R.id.rl_bind_card) {
            // Set before leaving so that onResume reloads the payment options and shows any newly
            // bound card.
            refreshBank = true;
            //去银行卡页面操作
            if ("0".equals(isTrueNameAuth)) {
                //去实名
                IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (shopProvider != null) {
                    shopProvider.goPayRealNameActivity(this);
                }
            } else if ("1".equals(isTrueNameAuth)) {
                //已实名跳转绑定页面
                IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (shopProvider != null) {
                    shopProvider.goPayBindBankActivity(this);
                }
            }
        }
    }

    @Override
    public ShopWorkOrderActivity getThis() {
        return this;
    }


    //转账方式（微信 小程序）
    private void addRadioButtonViewWay(final List<PayOrderWayBean.DataBean.PayWayBean> payWayBeans) {
        // Rebuilds the pay-way group from the list, with button ids 0 to n-1 in list order. The
        // first entry gets the order_wei_xin icon and the others get card_icon.
        payWayChoose.removeAllViews();
        Drawable leftDrawable, rightDrawable;
        int count = 0;
        for (PayOrderWayBean.DataBean.PayWayBean payWayBean : payWayBeans) {
            RadioButton radioButton = new RadioButton(this);
            //去掉默认的单选圆点
            radioButton.setButtonDrawable(null);
            //左边的图标
            if (count == 0) {
                // Only the first button starts checked, and payWayChoose.check(0) after the loop
                // sets the group's own checked id to match.
                radioButton.setChecked(true);
                leftDrawable = getResources().getDrawable(R.drawable.order_wei_xin);
            } else {
                leftDrawable = getResources().getDrawable(R.drawable.card_icon);
            }
            //右边的图标
            rightDrawable = getResources().getDrawable(R.drawable.selector_pay_type);
            rightDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            //绘制图标
            leftDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            //必须设置图片的大小否则不显示,setCompoundDrawables(Drawable left,top,right,bottom)
            radioButton.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
            //文字内容
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            radioButton.setText(payWayBean.getName());
            // Plain index ids are needed because the change listener passes checkedId straight to
            // payWayBeans.get.
            radioButton.setId(count);
            // getDimension returns pixels as a float, and adding 0.5 before the cast rounds to the
            // nearest pixel, for example 52.6 becomes 53.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            //外边距（Margin）是控制控件与控件之间的距离
            params.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            //添加到单选组
            payWayChoose.addView(radioButton, params);
            count++;
            //点击时选中
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选中对应的组件
                    payWayChoose.check(v.getId());
                }
            });
        }
        //首次加载时，默认首个选中
        payWayChoose.check(0);
        //设置单选按钮状态改变的监听事件
        payWayChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck reports -1, so without this guard the lookup would call get(-1).
                if (checkedId != -1) {
                    //选中后的值
                    payMethod = String.valueOf(payWayBeans.get(checkedId).getType());
                    if (payMethod.equals("2")) {
                        //清除银行支付方式的绑定卡的选中状态
                        payBankChoose.clearCheck();
                        bankListBean = null;
                    }
                }
            }
        });
    }

    //微信支付及其成功回调
    @Override
    public void onSucceed(String success) {
        // Only the result string "1" counts as paid; any other value is ignored.
        if (success.equals("1")) {
            ToastUtils.showShort("支付成功");
            SPUtil.put(this, SPKey.SP_ORDER_ID, orderId);
            SPUtil.put(this, SPKey.SP_ORDER_TYPE, "3");
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                shopProvider.goOrderPaySuccessActivity(this);
            }
            finish();
        }
    }

    //微信支付失败回调
    @Override
    public void onFailed(int code, String msg) {

    }

    //绑定银行卡支付方式
    private void addRadioButtonViewBank(final List<PayOrderWayBean.DataBean.BankListBean> bankListBeans) {
        // Called again whenever the payment options reload, so old buttons are removed first and
        // ids restart at 0.
        payBankChoose.removeAllViews();
        int count = 0;
        for (PayOrderWayBean.DataBean.BankListBean bankListBean : bankListBeans) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            //第一个初始化默认选中
            if (count == 0) {
                radioButton.setChecked(true);
            }
            //左边的图标
            Drawable leftDrawable = getResources().getDrawable(R.drawable.card_icon);
            //右边的图标
            Drawable rightDrawable = getResources().getDrawable(R.drawable.selector_pay_type);
            rightDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 10), DensityUtils.dp2px(this, 10));
            //绘制图标
            leftDrawable.setBounds(0, 0, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16));
            //必须设置图片的大小否则不显示,setCompoundDrawables(Drawable left,top,right,bottom)
            radioButton.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
            //文字内容
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(this, 10));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            radioButton.setTextColor(getResources().getColor(R.color.text_light_color));
            String cardNum = bankListBean.getBank_card_num();
            // Shows only the last four characters, for example "123456789" gives (尾号6789). A card
            // number shorter than four characters makes substring throw.
            String newCardNum = cardNum.substring(cardNum.length() - 4);
            radioButton.setText(bankListBean.getBank_name() + "(尾号" + newCardNum + ")");
            //记录当前id
            radioButton.setId(count);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.dp_40) + 0.5f));
            //外边距（Margin）是控制控件与控件之间的距离
            params.setMargins(DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10), 0);
            //添加到单选组
            payBankChoose.addView(radioButton, params);
            count++;
            //长按删除银行卡
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The id is read before the dialog opens, so confirm uses the card this button
                    // was built for.
                    int tempId = v.getId();
                    new MessageDialog.Builder(ShopWorkOrderActivity.this)
                            .setTitle("删除银行卡")
                            .setMessage("确定要删除该银行卡？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setAutoDismiss(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The view index and the list index match only until the first
                                    // deletion; after that the later buttons shift down while their
                                    // ids and bankListBeans stay as they were, so the clicked view
                                    // itself is removed, and a deleted card is no longer selected.
                                    payBankChoose.removeView(v);
                                    if (ShopWorkOrderActivity.this.bankListBean == bankListBeans.get(tempId)) {
                                        ShopWorkOrderActivity.this.bankListBean = null;
                                    }
                                    // The card number of the pressed button is sent for deletion,
                                    // and the reply arrives in getBankDelete.
                                    getMvpPresenter().requestBankDelete(bankListBeans.get(tempId).getBank_card_num());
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

            //点击时选中
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选中对应的组件
                    payBankChoose.check(v.getId());
                }
            });
        }
        //首次加载时，默认首个选中
        payBankChoose.check(0);
        // Setting the selection in code just above fires no listener yet, since it is attached
        // below, so the default card must be recorded by hand; without this line bankListBean
        // would stay null and pay would be refused.
        bankListBean = bankListBeans.get(0);
        //设置单选按钮状态改变的监听事件
        payBankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ignores the -1 that clearCheck produces when mini-program pay is chosen.
                if (checkedId != -1) {
                    //选中后的值 payMethod    1绑定银行卡支付 2微信小程序支付
                    payMethod = "1";
                    // Picking a card switches payment back to card and records the card, undoing
                    // the clearing done by the pay-way listener.
                    bankListBean = bankListBeans.get(checkedId);
                    //支付方式切换到银行卡
                    payWayChoose.check(radioButtonIdBank);
                }
            }
        });
    }

}
