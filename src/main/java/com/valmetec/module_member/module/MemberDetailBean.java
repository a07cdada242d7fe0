/*
 * Carries one conference's detail from the server: id, name and price, seat counts, start and end
 * times, address, short and HTML descriptions, cover images, the caller's registration status and
 * the sponsor's contact data. Fields are private and have only getters, so they are filled by
 * reflection when parsed and read as they are by callers.
 */
package com.valmetec.module_member.module;

import java.util.List;

public class MemberDetailBean {

    public static class DataBean {
        private int id;
        private String conference_name;
        private String price;
        /**
         * Both counts stay 0 when missing, which reads the same as a real zero.
         */
        private int conference_total_num;
        private int conference_apply_num;
        private String start_time;  // "yyyy-MM-dd HH:mm:ss"
        private String end_time;
        private String addressInfo;
        private String describe;
        private String detail;  // HTML
        /**
         * The getter returns this very list, not a copy, so changes made by a caller show in the
         * bean.
         */
        private List<String> conference_cover_arr;
        private int apply_status;  // 1 registered, 12 ended, 21 refused, 22 in review, 23 to pay, else open
        /**
         * Null when the answer has no sponsor object; check before reading its fields.
         */
        private SponsorInfoBean sponsorInfo;

        public int getId() {
            return id;
        }

        public String getConference_name() {
            return conference_name;
        }

        public String getPrice() {
            return price;
        }

        public int getConference_total_num() {
            return conference_total_num;
        }

        public int getConference_apply_num() {
            return conference_apply_num;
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

        public String getDescribe() {
            return describe;
        }

        public String getDetail() {
            return detail;
        }

        public List<String> getConference_cover_arr() {
            return conference_cover_arr;
        }

        public int getApply_status() {
            return apply_status;
        }

        public SponsorInfoBean getSponsorInfo() {
            return sponsorInfo;
        }

        /**
         * Four strings: the contact person's name and mobile number, plus an avatar and an
         * introduction.
         */
        public static class SponsorInfoBean {
            private String contact_person_name;
            private String contact_person_mobile;
            private String avatar;
            private String introduction;

            public String getContact_person_name() {
                return contact_person_name;
            }

            public String getContact_person_mobile() {
                return contact_person_mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
