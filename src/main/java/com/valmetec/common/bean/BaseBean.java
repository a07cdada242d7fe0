package com.valmetec.common.bean;

/**
 * Answer whose data carries nothing the app reads; only code and msg of the response count.
 */
public class BaseBean {

    /**
     * This class has no fields, so nothing inside data is read.
     */
    public static class DataBean {
    }
}
