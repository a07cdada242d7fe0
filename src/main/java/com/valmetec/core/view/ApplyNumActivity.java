/*
 * Collects an invite code, checks it through the presenter and then moves to phone binding with
 * that code. The presenter is created from the class annotation. A submit click validates the
 * field and sends the code as the "code" parameter. The presenter answers through checkState,
 * which looks up the core provider through ARouter and hands it the field's current text. The text
 * is read again at callback time, so any edit made while the request is pending is what gets
 * forwarded.
 */
package com.valmetec.core.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.https.parameters.RequestParam;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.core.base.BaseMainActivity;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.presenter.ApplyNumPresenter;
import com.valmetec.router.RouterCore.ICoreProvider;

import java.util.List;

@CreatePresenterAnnotation(ApplyNumPresenter.class)
public class ApplyNumActivity extends BaseMainActivity<IMainContract.ApplyNumView, ApplyNumPresenter>
        implements IMainContract.ApplyNumView {

    @BindView(R2.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_num;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("输入邀请码");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

        // The field starts with a fixed code that the user can overwrite before submitting.
        etInviteCode.setText("AK2ALL5V");
    }


    @Override
    public ApplyNumActivity getThis() {
        return this;
    }

    @Override
    public void checkState(List<BaseBean> data) {
        // ARouter returns the provider registered for this path, or null if there is none. On
        // null, the callback does nothing and the screen stays open.
        ICoreProvider mCoreProvider = (ICoreProvider) ARouter.getInstance().build("/core/view/activity").navigation();
        if (mCoreProvider != null)
            mCoreProvider.goToBindingPhoneActivity(this, etInviteCode.getText().toString().trim());
    }

    @OnClick(R2.id.tv_submit_code)
    public void onViewClicked(View view) {
        // The annotation binds through R2 ids, while this runtime check compares against the R id
        // of the same view.
        if (view.getId() == R.id.tv_submit_code) {
            // Input is trimmed first, so whitespace-only input counts as empty. It shows a toast
            // and sends no request.
            if (etInviteCode.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入邀请码");
                return;
            }

            RequestParam params = new RequestParam();
            params.addParameter("code", etInviteCode.getText().toString().trim());
            getMvpPresenter().requestCheckInviteCode(params);
        }

    }
}
