/*
 * Holds the six String values of a WeChat app-pay request: appId, partnerid, prepay_id, nonceStr,
 * timeStamp and paySign.
 */
package com.valmetec.common.bean;

public class WXPayInForBean {

    public static class DataBean {
        /**
         * The field names mix camelCase, lower case and underscores; under field-name mapping,
         * each key must match its field name exactly.
         */
        private String appId;
        private String partnerid;
        private String prepay_id;
        private String nonceStr;
        private String timeStamp;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
