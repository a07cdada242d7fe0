package com.valmetec.common.bean;

/**
 * Answer of a pay request; callers only check that data is present.
 */
public class PayOrderBean {

    /**
     * No fields: the presence of a data object is the whole answer.
     */
    public static class DataBean {
    }
}
