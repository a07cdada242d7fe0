/*
 * Holds one banner entry: image, title, page_label, data_id and link, all Strings with getters
 * only. data_id is a String rather than a number, so it is kept exactly as received.
 */
package com.valmetec.common.bean;

public class BannerBean {

    public static class DataBean {
        private String image;
        private String title;
        private String page_label;
        private String data_id;
        private String link;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getPage_label() {
            return page_label;
        }

        public String getData_id() {
            return data_id;
        }

        public String getLink() {
            return link;
        }
    }
}
