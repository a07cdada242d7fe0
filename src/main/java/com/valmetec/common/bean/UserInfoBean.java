/*
 * Models the user's profile: DataBean holds identity, contact, location, balance and settlement
 * fields plus five nested objects. DataBean and every nested class implement Serializable, because
 * Java serialization throws NotSerializableException on any object it reaches that does not.
 * Gson's @SerializedName binds the numeric keys of the two price objects to the _$ fields.
 */
package com.valmetec.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoBean {

    /** Stored with SPUtil.writeObject under SP_PERSONAL_INFO. */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * group_id is the numeric id; the groups object below carries a name and a group_level.
         */
        private int group_id;
        /**
         * These markers are ints, 0 when unset; no range is checked here.
         */
        private int is_lecturer;
        private int is_sponsor;
        private int is_dean_aid;
        private String truename;
        private String nickname;
        private String avatar;
        private String mobile;
        private String wechat;
        private String wechat_qr_code_image;
        /**
         * birthday is kept as a String; nothing here parses it.
         */
        private String birthday;
        private String province;
        private String city;
        /**
         * This class calls the third address level area, where AddressListBean uses region.
         */
        private String area;
        private String p_name;
        private String invite_nums;
        /**
         * The money values are Strings, so any arithmetic needs a parse that can fail on an empty
         * value.
         */
        private String money;
        private String withdraw_fee;
        private String bankcardnum;
        /**
         * is_bind_bank is a String, not a boolean, so checks need equals against its text.
         */
        private String is_bind_bank;
        /**
         * The three settlement figures are Strings, kept as received.
         */
        private String this_month_estimate;
        private String this_month_settlement;
        private String last_month_settlement;
        private String work_order_url;
        private Object certification_type;  // a String when the user is certified
        private GroupsBean groups;
        private LecturerBean lecturer;
        private SponsorBean sponsor;
        private GiftPriceBean gift_price;
        private ConferencePriceBean conference_price;

        public int getId() {
            return id;
        }

        public int getGroup_id() {
            return group_id;
        }

        public int getIs_lecturer() {
            return is_lecturer;
        }

        public int getIs_sponsor() {
            return is_sponsor;
        }

        public int getIs_dean_aid() {
            return is_dean_aid;
        }

        public String getTruename() {
            return truename;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public String getWechat_qr_code_image() {
            return wechat_qr_code_image;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getP_name() {
            return p_name;
        }

        public String getInvite_nums() {
            return invite_nums;
        }

        public String getMoney() {
            return money;
        }

        public String getWithdraw_fee() {
            return withdraw_fee;
        }

        public String getBankcardnum() {
            return bankcardnum;
        }

        public String getIs_bind_bank() {
            return is_bind_bank;
        }

        public String getThis_month_estimate() {
            return this_month_estimate;
        }

        public String getThis_month_settlement() {
            return this_month_settlement;
        }

        public String getLast_month_settlement() {
            return last_month_settlement;
        }

        public String getWork_order_url() {
            return work_order_url;
        }

        /**
         * The declared type is Object, so callers must test instanceof String before casting; the
         * type also allows null and values that are not Strings.
         */
        public Object getCertification_type() {
            return certification_type;
        }

        public GroupsBean getGroups() {
            return groups;
        }

        public LecturerBean getLecturer() {
            // Returns null unless the lecturer object was filled.
            return lecturer;
        }

        public SponsorBean getSponsor() {
            return sponsor;
        }

        public GiftPriceBean getGift_price() {
            return gift_price;
        }

        public ConferencePriceBean getConference_price() {
            return conference_price;
        }

        public static class GroupsBean implements Serializable {
            private String name;
            private int group_level;

            public String getName() {
                return name;
            }

            public int getGroup_level() {
                return group_level;
            }
        }

        /** Also stored alone under SP_LECTURER_LEVEL. */
        public static class LecturerBean implements Serializable {
            private String status_text;
            /**
             * level is an int, 0 when unset, and 0 matches none of the GiftPriceBean keys 1..5.
             */
            private int level;

            public String getStatus_text() {
                return status_text;
            }

            public int getLevel() {
                return level;
            }
        }

        public static class SponsorBean implements Serializable {
            private int id;
            /**
             * status is a String while id is an int.
             */
            private String status;

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }
        }

        /** Gift bag price per lecturer level 1..5. */
        public static class GiftPriceBean implements Serializable {
            /**
             * A Java field cannot be named 1, so the annotation binds key "1" to _$1; the same
             * holds for keys 2 to 5.
             */
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;
            @SerializedName("3")
            private String _$3;
            @SerializedName("4")
            private String _$4;
            @SerializedName("5")
            private String _$5;

            /**
             * There is no indexed getter, so choosing a price by a number needs a switch over
             * these five getters.
             */
            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public String get_$3() {
                return _$3;
            }

            public String get_$4() {
                return _$4;
            }

            public String get_$5() {
                return _$5;
            }
        }

        /**
         * Only keys "1" and "2" are bound; Gson skips any other key in the same object.
         */
        public static class ConferencePriceBean implements Serializable {
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }
        }
    }
}
