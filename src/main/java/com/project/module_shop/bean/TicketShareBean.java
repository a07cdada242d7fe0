/*
 * Share data for a ticket roll: the giftbag_roll_qrcode string plus the roll's profile and content
 * texts in a nested bean. Nothing here assigns the fields, so any of them may be null.
 */
package com.project.module_shop.bean;

public class TicketShareBean {

    public static class DataBean {
        private String giftbag_roll_qrcode;
        private GiftbagrollBean giftbagroll;

        public String getGiftbag_roll_qrcode() {
            return giftbag_roll_qrcode;
        }

        public GiftbagrollBean getGiftbagroll() {
            return giftbagroll;
        }

        public static class GiftbagrollBean {
            private String profile;
            private String content;

            public String getProfile() {
                return profile;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
