/*
 * Callback pair for a pay outcome: a message, or an error code with a message.
 */
package com.valmetec.common.wechathelper.callback;

public interface WxPayListener {

    void onSucceed(String message);

    void onFailed(int errCode, String message);
}
