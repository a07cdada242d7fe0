/*
 * Models the home page response as a list of modules. Each module carries its own key, name, icon,
 * page label, ids and link, plus its items in data. Each item holds its fields as returned, plus
 * client-only state that the home screen attaches after parsing. The setter for the notice titles
 * is the only way that state is filled in this class.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * Home page modules (CommonApi.MAIN_MODEL): each module has a key and its items.
 */
public class HomeBean {

    /**
     * One home module. Its title fields feed the module's title row and its data list feeds the
     * item cells below it.
     */
    public static class DataBeanX {
        private String key;
        private String name;
        private String model_icon;
        private String page_label;
        private int model_id;
        /**
         * data_id is kept as a String while model_id is an int, so the two are never compared
         * directly.
         */
        private String data_id;
        private String link;
        private List<DataBean> data;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getModel_icon() {
            return model_icon;
        }

        public String getPage_label() {
            return page_label;
        }

        public int getModel_id() {
            return model_id;
        }

        public String getData_id() {
            return data_id;
        }

        public String getLink() {
            return link;
        }

        /**
         * May be null or empty when a module comes back with no items; callers building the grid
         * should check before iterating.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * One item of a module. Every field is a String except id, so values such as look and
         * evaluate are shown as received, not computed.
         */
        public static class DataBean {
            private int id;
            private String name;
            private String image;
            private String desc;
            private String look;
            private String evaluate;
            private String link;
            // client side: the notice titles of the notice row, and HomeAdapter's margin flags
            private transient List<String> noticeBean;
            /**
             * needMargin and needRightMargin have no setter in this class and start as false.
             */
            private transient boolean needMargin;
            private transient boolean needRightMargin;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getDesc() {
                return desc;
            }

            public String getLook() {
                return look;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public String getLink() {
                return link;
            }

            public List<String> getNoticeBean() {
                return noticeBean;
            }

            /**
             * Fills the client-side notice titles after the item is parsed; until then
             * getNoticeBean returns null.
             */
            public void setNoticeBean(List<String> noticeBean) {
                this.noticeBean = noticeBean;
            }

            public boolean isNeedMargin() {
                return needMargin;
            }

            public boolean isNeedRightMargin() {
                return needRightMargin;
            }
        }
    }
}
