/*
 * Two setter-only holders with the same three string fields; a caller fills one or both and
 * serializes them, so the field names also serve as the JSON keys.
 */
package com.valmetec.module_member.module;

/**
 * The conference list's filter and op objects, sent as JSON; unset fields are left out.
 */
public class ScreeningBean {

    /**
     * Holds the value to match for each key; all three fields, even conference_class_id, are
     * strings.
     */
    public static class filter {
        private String conference_class_id;
        private String is_offline;
        private String city;

        public void setConference_class_id(String conference_class_id) {
            this.conference_class_id = conference_class_id;
        }

        public void setIs_offline(String is_offline) {
            this.is_offline = is_offline;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Has the same three keys as filter; adding a key to one class without the other leaves the
     * two JSON objects with different key sets.
     */
    public static class op {
        private String conference_class_id;
        private String is_offline;
        private String city;

        public void setConference_class_id(String conference_class_id) {
            this.conference_class_id = conference_class_id;
        }

        public void setIs_offline(String is_offline) {
            this.is_offline = is_offline;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
