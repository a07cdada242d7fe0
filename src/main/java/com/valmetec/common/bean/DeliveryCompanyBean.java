/*
 * Holds one delivery company entry; only its name is kept.
 */
package com.valmetec.common.bean;

public class DeliveryCompanyBean {

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
