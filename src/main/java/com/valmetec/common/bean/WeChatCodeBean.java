/*
 * Holds one imgPath String, null until filled.
 */
package com.valmetec.common.bean;

public class WeChatCodeBean {

    public static class DataBean {
        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }
    }
}
