package com.valmetec.module_my.module;

/**
 * The caller's own pairing code: its QR image and whether a spouse is already bound.
 */
public class MyWifeBean {

    public static class DataBean {
        /**
         * An int, not a boolean; nothing here maps it to true or false.
         */
        private int has_spouse;
        private String qcode_path;

        public int getHas_spouse() {
            return has_spouse;
        }

        public String getQcode_path() {
            return qcode_path;
        }
    }
}
