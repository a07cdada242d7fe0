/*
 * Models a login result: DataBean gives a status String and a nested UserinfoBean with token,
 * user_id, expiretime and invite_nums.
 */
package com.valmetec.common.bean;

public class LoginInfoBean {

    public static class DataBean {
        // "1" = logged in
        private String status;
        private UserinfoBean userinfo;

        public String getStatus() {
            return status;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {
            private String token;
            private int user_id;
            /**
             * expiretime is an int, so an unset value reads 0, the same as an explicit zero.
             */
            private int expiretime;
            /**
             * invite_nums is a String, unlike the numeric user_id.
             */
            private String invite_nums;

            public String getToken() {
                return token;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getExpiretime() {
                return expiretime;
            }

            public String getInvite_nums() {
                return invite_nums;
            }
        }
    }
}
