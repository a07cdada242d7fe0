/*
 * Logs a user in with a phone number, an SMS code and an optional invite code. SendButton pulls
 * the number through its listener and asks the presenter to send a code using the displayed dial
 * prefix. Tapping the city row asks the presenter for region data. That data arrives in
 * getCityPhoneData, opens CountryCityActivity and writes the chosen prefix back. Submitting builds
 * the login request, and the presenter replies through intoMainActivity. inviteCode is shared
 * state: it is seeded from the start intent, replaced by dialog input and cleared after a retry.
 */
package com.valmetec.core.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.SendButton;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.common.bean.LoginInfoBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.core.base.BaseMainActivity;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.presenter.BindPhonePresenter;
import com.project.module_shop.view.activity.CountryCityActivity;
import com.valmetec.router.RouterCore.ICoreProvider;

import java.util.List;

@CreatePresenterAnnotation(BindPhonePresenter.class)
public class BindPhoneActivity extends BaseMainActivity<IMainContract.BindPhoneView, BindPhonePresenter>
        implements IMainContract.BindPhoneView {

    @BindView(R2.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R2.id.et_msg_num)
    EditText mEtMsgNum;
    @BindView(R2.id.sb_sendbtn)
    SendButton mSendButton;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.tv_phone_type)
    TextView mPhoneType;
    @BindView(R2.id.tv_phone_city)
    TextView mPhoneCitySelect;
    /**
     * It is null when the "invite_code" extra is absent, and that null is sent as the "code"
     * parameter.
     */
    private String inviteCode;

    @Override
    public int setLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("绑定手机号");
        myTitleBar.setLeftVisible(false);
        myTitleBar.setTitle("登录");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });


        mSendButton.setOnSendClickListener(new SendButton.SendClickListener() {
            @Override
            public String onGetVerifyPhone() {//获取手机号
                return mEtPhoneNum.getText().toString().trim();
            }

            @Override
            public void onSendVerificationCode() {//发送验证码
                ToastUtils.showShort("发送成功");
                // The prefix is sent exactly as shown, including the plus. A picked telCode of
                // "44" becomes "+44".
                getMvpPresenter().sendPhoneCode(mEtPhoneNum.getText().toString().trim(), mPhoneType.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
        //设置登陆状态
        SPUtil.put(BindPhoneActivity.this, SPKey.SP_LOGIN_STATE, true);
        inviteCode = getIntent().getStringExtra("invite_code");

    }

    @Override
    public BindPhoneActivity getThis() {
        return this;
    }

    /**
     * 进入主界面
     */
    @Override
    public void intoMainActivity(LoginInfoBean.DataBean data) {
        // Only status "1" stores the session and navigates. Any other status opens a dialog that
        // asks for an invite code.
        if (data.getStatus().equals("1")) {
            // The token is saved under SP_DEVICES_ID, next to the user id and the expiry time.
            SPUtil.put(getThis(), SPKey.SP_DEVICES_ID, data.getUserinfo().getToken());
            SPUtil.put(getThis(), SPKey.SP_USER_ID, data.getUserinfo().getUser_id());
            SPUtil.put(getThis(), SPKey.SP_TOKEN_TIME, data.getUserinfo().getExpiretime());
            // The invite count goes through SPUtils under "CODE", which is a different helper from
            // the SPUtil calls above.
            SPUtils.getInstance().put("CODE", data.getUserinfo().getInvite_nums());
            ICoreProvider mCoreProvider = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
            if (mCoreProvider != null)
                mCoreProvider.goToMainTaskActivity(this);
        } else {
            DialogUtil.getInstance().showTypeDialog(this, R.layout.dialog_sure_input, new DialogUtil.ConfirmInputListener() {
                @Override
                public void getConfirm(View view, String content) {
                    // A retry reuses the current phone and captcha fields with the typed code.
                    // requestLogin reads inviteCode while it builds its parameters, so clearing it
                    // right afterwards does not affect that request. A later plain submit then
                    // sends "".
                    inviteCode = content;
                    if (inviteCode != null && !inviteCode.isEmpty()) {
                        requestLogin();
                        inviteCode = "";
                    } else {
                        ToastUtils.showShort("请输入邀请码");
                    }
                }
            });
        }
    }


    @Override
    public void sendPhoneCodeState(List<BaseBean> data) {
        ToastUtils.showShort("发送成功");
    }

    @Override
    public void getCityPhoneData(CityPhoneBean.DataBean data) {

        // An empty region list does nothing. The list is sent as a sticky event so the picker
        // still receives it after it registers.
        if (data.getOther().size() > 0) {

            EventBusUtil.sendStickyEvent(new MessageEvent<>("country_city", data.getOther()));

            startActivityForResult(CountryCityActivity.class, new BaseActivity.ActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    // Only result code 100 with non-null data updates the region name and
                    // dial-prefix labels. Any other result keeps the previous selection.
                    if (resultCode == 100 && data != null) {

                        String cityName = data.getStringExtra("cityName");
                        String telCode = data.getStringExtra("telCode");
                        mPhoneCitySelect.setText(cityName);
                        mPhoneType.setText("+" + telCode);
                    }
                }
            });
        }
    }


    @OnClick({R2.id.tv_submit_bind, R2.id.tv_phone_city})
    public void onViewClicked(View view) {

        // The click is routed by comparing the view's R id, while the annotation itself lists R2
        // ids.
        if (view.getId() == R.id.tv_submit_bind) {//提交绑定

            requestLogin();

        } else if (view.getId() == R.id.tv_phone_city) {//选择城市区号

            getMvpPresenter().requestSelectCityPhone();
        }
    }

    /**
     * 绑定手机号
     */
    private void requestLogin() {
        // The mobile and captcha values are trimmed. auth is fixed at "0", and the profile fields
        // are sent empty.
        RequestParam params = new RequestParam();
        params.addParameter("mobile", mEtPhoneNum.getText().toString().trim());
        params.addParameter("captcha", mEtMsgNum.getText().toString().trim());
        params.addParameter("auth", "0");
        params.addParameter("openId", "");
        params.addParameter("email", "");
        params.addParameter("avatarUrl", "");
        params.addParameter("nickname", "");
        params.addParameter("gender", "");
        params.addParameter("code", inviteCode);
        getMvpPresenter().requestPhoneLogin(params);
    }

}
