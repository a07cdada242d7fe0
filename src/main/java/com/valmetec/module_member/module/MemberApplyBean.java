/*
 * Holds the server's answer to a conference registration in three parts: the applicant's status
 * and reason, a short view of the conference, and the order with its number. All fields are
 * private with getters only, so values get in only by reflection, the way a JSON parser sets them.
 */
package com.valmetec.module_member.module;

public class MemberApplyBean {

    /** Answer of a registration; posted as the sticky "member_order_detail" when it must be paid. */
    public static class DataBean {
        private ApplyinfoBean applyinfo;
        private ConferenceBean conference;
        private OrderBean order;

        public ApplyinfoBean getApplyinfo() {
            return applyinfo;
        }

        public ConferenceBean getConference() {
            return conference;
        }

        /**
         * Null when the answer has no order object, so read order_sn only after a check.
         */
        public OrderBean getOrder() {
            return order;
        }

        public static class ApplyinfoBean {
            /**
             * Stays 0, Java's default for an int field, when the answer leaves it out.
             */
            private int apply_status;
            private String apply_reason;

            public int getApply_status() {
                return apply_status;
            }

            public String getApply_reason() {
                return apply_reason;
            }
        }

        public static class ConferenceBean {
            private String conference_cover;
            private String conference_name;
            private String start_time;
            private String end_time;
            private String addressInfo;
            /**
             * Held as a String, so any sum must parse it first and cope with null.
             */
            private String order_conference_price;

            public String getConference_cover() {
                return conference_cover;
            }

            public String getConference_name() {
                return conference_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getAddressInfo() {
                return addressInfo;
            }

            public String getOrder_conference_price() {
                return order_conference_price;
            }
        }

        public static class OrderBean {
            private String order_sn;

            public String getOrder_sn() {
                return order_sn;
            }
        }
    }
}
