package com.valmetec.module_my.module;

/**
 * A member group of the team page's tabs.
 */
public class TeamGroupBean {

    /**
     * One group tab. id is an int and name is a string; nothing here defaults either.
     */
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
