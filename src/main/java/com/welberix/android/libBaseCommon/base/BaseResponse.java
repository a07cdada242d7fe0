package com.welberix.android.libBaseCommon.base;

/**
 * Every answer of the server: {code, msg, data}; code 1 is success.
 */
public class BaseResponse<T> {
    /**
     * Code 1 means success (see ProgressObserver). With any other code, msg carries the text to
     * show.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
