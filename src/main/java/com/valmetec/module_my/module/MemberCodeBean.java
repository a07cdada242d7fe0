/*
 * Holds a code lookup result: the conference name, address, start and end time and price, plus an
 * OrderInfoBean with the buyer's id, name and mobile, the finish time, and the charge-off code
 * with its QR code value. Times and price are Strings, and every field is read through getters
 * only.
 */
package com.valmetec.module_my.module;

/**
 * 核销码查询结果：会务信息和购票订单
 */
public class MemberCodeBean {

    public static class DataBean {
        private String conference_name;
        private String addressInfo;
        private String start_time;
        private String end_time;
        private String price;
        /**
         * orderInfo is a separate object that stays null unless set, so read it with a null check.
         */
        private OrderInfoBean orderInfo;

        public String getConference_name() {
            return conference_name;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPrice() {
            return price;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class OrderInfoBean {
            private int buyer_id;
            private String buyer_name;
            private String buyer_mobile;
            private String finnshed_time;
            private String charge_off_code;
            /**
             * Kept as a String beside charge_off_code; its content is not interpreted here.
             */
            private String charge_off_qrcode;

            public int getBuyer_id() {
                return buyer_id;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public String getBuyer_mobile() {
                return buyer_mobile;
            }

            public String getFinnshed_time() {
                return finnshed_time;
            }

            public String getCharge_off_code() {
                return charge_off_code;
            }

            public String getCharge_off_qrcode() {
                return charge_off_qrcode;
            }
        }
    }
}
