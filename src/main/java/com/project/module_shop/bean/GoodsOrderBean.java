/*
 * Order made by certOrderSubmit and passed to getGoodsOrderData: a string order number and a
 * numeric id.
 */
package com.project.module_shop.bean;

public class GoodsOrderBean {

    public static class DataBean {
        private String order_no;
        private int order_id;

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}
