/*
 * Holds two int codes, status and pay_state; an unset one reads 0.
 */
package com.valmetec.common.bean;

public class PayOrderStateBean {

    public static class DataBean {
        private int status;
        private int pay_state;

        public int getStatus() {
            return status;
        }

        public int getPay_state() {
            return pay_state;
        }
    }
}
