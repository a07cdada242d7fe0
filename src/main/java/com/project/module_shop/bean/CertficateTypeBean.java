/*
 * Certificate type choices: a name plus a type string, listed for certificateTypeData.
 */
package com.project.module_shop.bean;

public class CertficateTypeBean {

    public static class DataBean {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
