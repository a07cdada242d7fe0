/*
 * Carries one check address as an int id with its display text, read through getters only.
 */
package com.valmetec.module_my.module;

/**
 * 主办方的核销地址
 */
public class CheckAddressBean {

    public static class DataBean {
        private int id;
        private String address;

        public int getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }
    }
}
