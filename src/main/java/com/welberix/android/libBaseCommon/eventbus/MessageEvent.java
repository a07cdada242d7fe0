package com.welberix.android.libBaseCommon.eventbus;

/**
 * An event on the bus: a code that names it and its data.
 */
public class MessageEvent<T> {
    /**
     * Subscribers tell events apart by this code, for example "http_state" from ProgressObserver.
     */
    private String code;
    private T data;

    public MessageEvent(String code, T data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
