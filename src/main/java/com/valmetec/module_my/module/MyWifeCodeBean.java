/*
 * Holds the parsed owner of a pairing code. The invite code, avatar and real name are strings, and
 * each is null when the response leaves it out.
 */
package com.valmetec.module_my.module;

/**
 * The owner of a scanned pairing code.
 */
public class MyWifeCodeBean {

    public static class DataBean {
        private String invite_code;
        private String avatar;
        private String truename;

        public String getInvite_code() {
            return invite_code;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTruename() {
            return truename;
        }
    }
}
