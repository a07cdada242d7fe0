/*
 * Exposes only the spouse's truename and mobile under spouseInfo, read through getters.
 */
package com.valmetec.module_my.module;

/**
 * 电子票详情：报名时登记的配偶
 */
public class MyMemberTicketBean {

    public static class DataBean {
        /**
         * spouseInfo stays null unless set, so check it before reading the name or mobile.
         */
        private SpouseInfoBean spouseInfo;

        public SpouseInfoBean getSpouseInfo() {
            return spouseInfo;
        }

        public static class SpouseInfoBean {
            private String truename;
            private String mobile;

            public String getTruename() {
                return truename;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
