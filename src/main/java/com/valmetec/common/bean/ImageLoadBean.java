/*
 * Holds one url String, the only value this result carries.
 */
package com.valmetec.common.bean;

public class ImageLoadBean {

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
