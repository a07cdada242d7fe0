/*
 * Describes one checker record: its id, the linked user id, an int status, the address id and
 * text, and a nested UserBean with avatar and truename. Only user_id and user have setters, as do
 * both UserBean fields; the other values can only be read.
 */
package com.valmetec.module_my.module;

/**
 * 核销员：关联的用户、启用状态和核销地址
 */
public class CheckManBean {

    public static class DataBean {
        private int id;
        private int user_id;
        /**
         * status is a raw int; no mapping to named states is defined here.
         */
        private int status;
        private int address_id;
        private String address;
        /**
         * user stays null unless set, and setUser stores the given reference rather than a copy.
         */
        private UserBean user;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getStatus() {
            return status;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getAddress() {
            return address;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {
            private String avatar;
            private String truename;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }
        }
    }
}
