/*
 * Drives a send-code button. A click asks the listener for a phone number and shows a toast if it
 * is empty; otherwise it asks the listener to send, then starts a 60-second countdown with the
 * button disabled, and each tick rewrites the label. Detaching from the window cancels the timer
 * so it stops updating the view.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welberix.android.baseUtils.utils.ToastUtils;

/**
 * "Get code" button: on click it asks the listener for the phone number; with one it asks the
 * listener to send the code and then stays disabled for a 60 second countdown.
 */
public class SendButton extends TextView implements View.OnClickListener {

    private static final int SECONDS = 60;

    private SendClickListener mListener;
    private CountDownTimer mTimer;

    public SendButton(Context context) {
        this(context, null);
    }

    public SendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default label applies only when the XML gave no text.
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setOnSendClickListener(SendClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener a click does nothing.
        if (mListener == null) {
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both stop here with a toast.
        if (TextUtils.isEmpty(mListener.onGetVerifyPhone())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        mListener.onSendVerificationCode();
        // While disabled the view gets no clicks, so no second timer starts before onFinish
        // enables it again.
        setEnabled(false);
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59 001 ms reads 60 and 1 ms reads 1.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新获取");
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public interface SendClickListener {
        String onGetVerifyPhone();

        void onSendVerificationCode();
    }
}
