/*
 * Each DataBean is one member type, an id plus a display name, from the requestMemberType list.
 */
package com.valmetec.module_member.module;

public class MemberTypeBean {

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
