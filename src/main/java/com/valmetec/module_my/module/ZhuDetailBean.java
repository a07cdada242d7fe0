/*
 * Holds a single string, type, that stays null unless the response sets it.
 */
package com.valmetec.module_my.module;

/**
 * 主办方资料，type 为 online / offline
 */
public class ZhuDetailBean {

    public static class DataBean {
        private String type;

        public String getType() {
            return type;
        }
    }
}
