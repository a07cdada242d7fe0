/*
 * Models the user's conference orders: DataBean.list holds ListBean entries that combine
 * conference data, such as name, place, times, covers and the live stream url, with order data,
 * such as buyer, payment, order_sn and the charge-off code and QR image. ListBean is Serializable,
 * so a whole entry can travel as one object. conferenceState is the only field with a setter and,
 * because it is not transient, it is serialized along with the rest.
 */
package com.valmetec.common.bean;

import java.io.Serializable;
import java.util.List;

public class MyMemberBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** Sent as the sticky "member_ticket" / "member_order_my" events. */
        public static class ListBean implements Serializable {
            private int id;
            private int buyer_id;
            /**
             * These state and marker fields are ints, 0 when unset; no range is checked here.
             */
            private int is_offline;
            /**
             * pay_status is an int here, whereas GoodsOrderDetailBean holds its pay_status as a
             * String.
             */
            private int pay_status;
            private int order_state;
            private int charge_off_status;
            private int is_lecturer;
            private int is_audit_yet;
            private int is_train_yet;
            private String conference_name;
            private String addressInfo;
            /**
             * The times are Strings; nothing here parses them.
             */
            private String start_time;
            private String end_time;
            private String sponsor_name;
            /**
             * price is a String, so any arithmetic needs a parse first.
             */
            private String price;
            private String buyer_name;
            private String buyer_mobile;
            private String payment_time;
            private String order_sn;
            /**
             * charge_off_code and charge_off_qrcode are separate Strings; nothing here ties them
             * to charge_off_status.
             */
            private String charge_off_code;
            private String charge_off_qrcode;
            private String live_streaming_url;
            /**
             * The list is null unless filled, so readers must check it before taking the first
             * cover.
             */
            private List<String> conference_cover_arr;
            private int conferenceState;  // set by the list, not sent by the server

            public int getId() {
                return id;
            }

            public int getBuyer_id() {
                return buyer_id;
            }

            public int getIs_offline() {
                return is_offline;
            }

            public int getPay_status() {
                return pay_status;
            }

            public int getOrder_state() {
                return order_state;
            }

            public int getCharge_off_status() {
                return charge_off_status;
            }

            public int getIs_lecturer() {
                return is_lecturer;
            }

            public int getIs_audit_yet() {
                return is_audit_yet;
            }

            public int getIs_train_yet() {
                return is_train_yet;
            }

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

            public String getSponsor_name() {
                return sponsor_name;
            }

            public String getPrice() {
                return price;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public String getBuyer_mobile() {
                return buyer_mobile;
            }

            public String getPayment_time() {
                return payment_time;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getCharge_off_code() {
                return charge_off_code;
            }

            public String getCharge_off_qrcode() {
                return charge_off_qrcode;
            }

            public String getLive_streaming_url() {
                return live_streaming_url;
            }

            public List<String> getConference_cover_arr() {
                return conference_cover_arr;
            }

            /**
             * Reads 0 until setConferenceState is called.
             */
            public int getConferenceState() {
                return conferenceState;
            }

            /**
             * Stores any int without checks; the value stays on this instance and goes with it
             * when the instance is serialized.
             */
            public void setConferenceState(int conferenceState) {
                this.conferenceState = conferenceState;
            }
        }
    }
}
