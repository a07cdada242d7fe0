/*
 * Lets the user withdraw account balance to a bank card. initData fills the screen from the cached
 * user profile. A text watcher on the amount field caps the entry at the balance and shows the
 * fee. onViewClicked routes the bind, change-card, withdraw-all and submit taps. The balance read
 * in initData is kept in allMoney, which the withdraw-all and submit paths reuse, so they depend
 * on initData having found a profile. Submit checks the amount locally, sends it on an IO thread
 * and handles the reply on the main thread.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.utils.AppManager;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

public class MyDrawMoneyActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_draw_money)
    EditText etDrawMoney;
    @BindView(R2.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R2.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R2.id.rl_btn_bind)
    RelativeLayout rlBtnBind;

    @BindView(R2.id.iv_bank_img)
    ImageView ivBankImg;
    @BindView(R2.id.tv_all_draw)
    TextView tvAllDraw;
    @BindView(R2.id.card_add_arrow)
    ImageView cardAddArrow;
    @BindView(R2.id.tv_withdraw_fee)
    TextView tvWithdrawFee;
    @BindView(R2.id.bt_chenged_banCar)
    Button bankChange;

    /**
     * Balance string copied from the cached profile in initData; it stays null when no profile is
     * cached, and submit then treats the limit as 0.
     */
    private String allMoney;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_draw_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is already set when the base activity's own
        // creation runs; this screen draws its own TitleBar instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("余额提现");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        // Reads the profile object saved in shared preferences; when it is null the whole block is
        // skipped, leaving the labels unfilled and the amount field without a watcher.
        UserInfoBean.DataBean data = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        if (data != null) {
            // A bound card ("1") shows its number and image, hides the add arrow and disables the
            // bind row so it can no longer be tapped.
            if (data.getIs_bind_bank().equals("1")) {
                tvBankCard.setText(data.getBankcardnum());
                rlBtnBind.setEnabled(false);
                ivBankImg.setVisibility(View.VISIBLE);
                cardAddArrow.setVisibility(View.INVISIBLE);

            }
            allMoney = data.getMoney();
            tvCanMoney.setText("当前可提现余额¥" + data.getMoney() + "元");
            // The field is normally empty at this point, so the fee starts at 0; when it isn't,
            // the fee here is the plain product, not rounded as in the watcher.
            if (!etDrawMoney.getText().toString().trim().isEmpty()) {
                double money = Double.valueOf(etDrawMoney.getText().toString().trim());
                double withdrawFee = Double.valueOf(data.getWithdraw_fee());

                tvWithdrawFee.setText("手续费" + money * withdrawFee + "元");
            } else {
                tvWithdrawFee.setText("手续费0元");
            }
            etDrawMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Input is parsed with Double.valueOf; a lone "." counts as no amount yet.
                    if (!s.toString().trim().isEmpty() && !".".equals(s.toString().trim())) {
                        double money = Double.valueOf(s.toString().trim());
                        double maxMoney = Double.valueOf(data.getMoney());
                        double withdrawFee = Double.valueOf(data.getWithdraw_fee());
                        // Entering 500 against a balance of 300 rewrites the field to "300.0" and
                        // puts the cursor after its 5 characters; that setText fires this method
                        // again, and on the second pass 300.0 is not above the balance, so the
                        // loop stops.
                        if (money > maxMoney) {
                            etDrawMoney.setText(maxMoney + "");
                            etDrawMoney.setSelection((maxMoney + "").length());
                            money = maxMoney;
                        }
                        double fee = money * withdrawFee;
                        // The product is rounded half-up to two decimals for display, so a fee of
                        // 1.2367 shows as 1.24.
                        BigDecimal feeDecimal = new BigDecimal(fee);
                        double roundedFee = feeDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tvWithdrawFee.setText("手续费" + roundedFee + "元");
                    } else {
                        tvWithdrawFee.setText("手续费0元");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }


    @OnClick({R2.id.rl_btn_bind, R2.id.tv_btn_submit, R2.id.tv_all_draw, R2.id.bt_chenged_banCar})
    public void onViewClicked(View view) {
        // This check stands apart from the chain below, so a change-card tap is handled here and
        // then matches nothing in the chain.
        if (view.getId() == R.id.bt_chenged_banCar) {
            //修改绑定信息
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goToMyBindCardActivity(this);
            }
        }
        if (view.getId() == R.id.rl_btn_bind) {
            //跳转到绑卡协议页面
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) {
                myProvider.goBankXieYiActivity(this);
            }
        } else if (view.getId() == R.id.tv_all_draw) {
            // Setting the field triggers the watcher, which recomputes the fee for the full
            // balance.
            etDrawMoney.setText(allMoney);
            etDrawMoney.setSelection(etDrawMoney.getText().length());
        } else if (view.getId() == R.id.tv_btn_submit) {

            if (etDrawMoney.getText().toString().trim().isEmpty() || ".".equals(etDrawMoney.getText().toString().trim())) {
                ToastUtils.showShort("请输入金额");
                return;
            }
            // Submit parses with Float while the listener uses Double, so the limit check and the
            // amount sent use float precision. With no cached profile the balance counts as 0.
            float money = Float.valueOf(etDrawMoney.getText().toString().trim());
            float maxLimit = allMoney == null ? 0 : Float.valueOf(allMoney);
            // With a balance of 300, 0.5 is refused as below 1 and 300.5 as above the balance;
            // only amounts from 1 up to the balance reach the request.
            if (money < 1) {
                ToastUtils.showShort("金额必须大于等于1元");
                return;
            }
            if (money > maxLimit) {
                ToastUtils.showShort("当前提现金额不足");
                return;
            }
            // The request runs on an IO thread and its result is delivered on the main thread,
            // where toasts and finishing the activity can run.
            BaseModule.createrRetrofit().goDrawMoney(money)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // A successful response (code 1) closes this screen and the account screen
                        // so it reloads with the new balance when reopened; a refusal shows its message.
                        @Override
                        public void onNext(BaseResponse<BaseBean.DataBean> baseBeanBaseResponse) {
                            if (baseBeanBaseResponse.getCode() != 1) {
                                ToastUtils.showShort(baseBeanBaseResponse.getMsg());
                                return;
                            }
                            ToastUtils.showShort("申请提现成功");
                            AppManager.getInstance().finishActivity(MyAccountActivity.class);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parsing failure shows the exception message and leaves
                            // the screen open for another try.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

}
