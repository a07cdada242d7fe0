/*
 * Collects a bank card's type, number, expiry date and CVV code and binds the card in two server
 * calls. Taps on the type label and on the date field open pickers that fill those views. The bind
 * button checks the text, maps the chosen type to 1 for a debit card or 2 for a credit card, and
 * sends the first request. If the first answer has code 1, a dialog asks for the SMS code; its
 * confirm sends the second request with the same card number, and a second answer with code 1
 * closes the screen. Both requests run on the io scheduler and report back on the main thread.
 */
package com.project.module_shop.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 填写银行卡号，日期，CVV号
 */
public class PayBindBankActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;
    @BindView(R2.id.tv_card_type)
    TextView tvCardType;
    @BindView(R2.id.et_card_num)
    EditText etCardNum;
    /**
     * Despite its name this is a plain TextView; only the date picker fills it.
     */
    @BindView(R2.id.et_card_time)
    TextView etCardTime;
    @BindView(R2.id.et_card_code)
    EditText etCardCode;
    /**
     * Card type code, 1 for debit and 2 for credit; it is set on each bind tap and stays 0 until a
     * tap finds one of the two card names.
     */
    private int bankType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_bind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("绑定银行卡");
        mTitleBar.setImmersive(true);

        // The title bar's left button just closes the screen.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.tv_card_type, R2.id.et_card_time, R2.id.tv_btn_bind})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_card_type) {
            // The order of this array matches the which index that the item listener receives.
            final String[] cardTypes = new String[]{"储蓄卡", "信用卡"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("证件类型：");
            builder.setItems(cardTypes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvCardType.setText(cardTypes[which]);
                }
            });
            // With cancel turned off, back presses and outside taps do not close the dialog, so
            // the user must pick one of the two types.
            builder.setCancelable(false);
            builder.show();

        } else if (view.getId() == R.id.et_card_time) {
            selectDate(etCardTime);
        } else if (view.getId() == R.id.tv_btn_bind) {
            // Each field is trimmed, so input made only of spaces counts as empty in the checks
            // below.
            final String cardNumber = etCardNum.getText().toString().trim();
            String cardType = tvCardType.getText().toString().trim();
            String cardTime = etCardTime.getText().toString().trim();
            String cardCode = etCardCode.getText().toString().trim();

            // 验证银行卡类型
            if (cardType.isEmpty()) {
                ToastUtils.showShort("请选择银行卡类别");
                return;
            }

            // 验证银行卡号
            if (cardNumber.isEmpty()) {
                ToastUtils.showShort("请填写卡号");
                return;
            }
            // For example, "信用卡" gives 2, which makes the expiry date and CVV required; a debit
            // card skips both checks and sends those fields as they are, possibly empty.
            if ("储蓄卡".equals(cardType)) {
                bankType = 1;
            } else if ("信用卡".equals(cardType)) {
                bankType = 2;
            }

            // 验证信用卡有效期和CVV码是否为空
            if (bankType == 2) {
                if (cardTime.isEmpty()) {
                    ToastUtils.showShort("请信用卡有效期");
                    return;
                }
                if (cardCode.isEmpty()) {
                    ToastUtils.showShort("请填写CVV码");
                    return;
                }
            }

            requestBindCardInfo(cardNumber, bankType, cardTime, cardCode);
        }
    }

    /**
     * 绑定银行卡第一步
     *
     * @param cardNum  银行卡号
     * @param type     1-储蓄卡 2-信用卡
     * @param time     信用卡有效期
     * @param cvvCode  CVV码
     */
    private void requestBindCardInfo(final String cardNum, final int type, String time, String cvvCode) {
        // The first-step call takes the type before the card number, which differs from this
        // method's parameter order.
        CommonModule.createrRetrofit().gobindBankOne(type, cardNum, time, cvvCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseResponse<List<BaseBean.DataBean>> listBaseResponse) {
                        // The server message is shown on every response, and the code dialog opens
                        // only when the first step succeeded.
                        ToastUtils.showShort(listBaseResponse.getMsg());
                        if (listBaseResponse.getCode() != 1) {
                            return;
                        }

                        // Auto-dismiss is off, so an empty code keeps the dialog open with a
                        // prompt; confirm closes it only after starting the second step.
                        new InputDialog.Builder(PayBindBankActivity.this)
                                .setTitle("验证码")
                                .setHint("请填写短信验证码")
                                .setConfirm(getString(R.string.common_confirm))
                                .setCancel(getString(R.string.common_cancel))
                                .setAutoDismiss(false)
                                .setListener(new InputDialog.OnListener() {
                                    @Override
                                    public void onConfirm(final BaseDialog dialog, String content) {
                                        if (content.isEmpty()) {
                                            ToastUtils.showShort("请输入手机验证码");
                                            return;
                                        }
                                        // The card number comes from this method's final
                                        // parameter, so the second step uses the same number as
                                        // the first.
                                        requestBindCardInfoTwo(cardNum, content);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(final BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parsing error only the exception message is shown, and
                        // no code dialog opens.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 绑定银行卡第二步
     *
     * @param cardNum 银行卡号
     * @param code    验证码
     */
    private void requestBindCardInfoTwo(String cardNum, String code) {
        // The second step sends only the card number and the SMS code, without type, expiry or
        // CVV.
        CommonModule.createrRetrofit().gobindBankTwo(cardNum, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BaseBean.DataBean>> listBaseResponse) {
                        ToastUtils.showShort(listBaseResponse.getMsg());
                        // The screen closes once the second step succeeds; a failure answer or a
                        // network or parsing error keeps it open.
                        if (listBaseResponse.getCode() == 1) {
                            finish();
                        }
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


    /**
     * Opens a date picker and writes the chosen day into the given view as yyyy-MM-dd. The code
     * treats the dialog's month as 1-based and Calendar.MONTH as 0-based. For example, month 3 and
     * day 9 are stored as Calendar month 2 and printed as -03-09.
     */
    private void selectDate(final TextView etCardTime) {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // The Calendar starts at the current moment; only year, month and day are
                        // overwritten, and the format prints only those.
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month - 1);
                        c.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String date = formatter.format(c.getTime());
                        etCardTime.setText(date);
                    }

                    // Cancelling leaves any date already shown unchanged.
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
