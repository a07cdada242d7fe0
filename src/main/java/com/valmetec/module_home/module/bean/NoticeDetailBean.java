/*
 * Models the notice-detail response, whose data wrapper carries only the notice body as an HTML
 * string.
 */
package com.valmetec.module_home.module.bean;

public class NoticeDetailBean {

    public static class DataBean {
        private String content;  // HTML

        public String getContent() {
            return content;
        }
    }
}
