package com.valmetec.module_my.module;

/**
 * Client settings of CommonApi.kefu: the customer-service page and the invite poster background.
 */
public class KeFuBean {

    /**
     * Both values are plain Strings, and nothing here checks that either one is usable.
     */
    public static class DataBean {
        private String kefu_url;
        private String invite_bg;

        public String getKefu_url() {
            return kefu_url;
        }

        public String getInvite_bg() {
            return invite_bg;
        }
    }
}
