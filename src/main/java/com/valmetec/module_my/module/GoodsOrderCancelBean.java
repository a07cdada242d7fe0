package com.valmetec.module_my.module;

/**
 * Answer of cancel and confirm-receipt; the screens read nothing from it.
 */
public class GoodsOrderCancelBean {

    /**
     * Declares no fields, so nothing in the answer can be read through it.
     */
    public static class DataBean {
    }
}
