package com.valmetec.module_my.module;

/**
 * Answer of the refund actions; the screens read nothing from it.
 */
public class RefundSubmitBean {

    /**
     * Has no fields, so no payload of the refund actions is kept.
     */
    public static class DataBean {
    }
}
