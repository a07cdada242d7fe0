package com.valmetec.module_member.module;

public class LocationBean {

    /** The city at the device position; id -1 when none was resolved. */
    public static class DataBean {
        /**
         * -1 means no city was resolved; check it before using name.
         */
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
