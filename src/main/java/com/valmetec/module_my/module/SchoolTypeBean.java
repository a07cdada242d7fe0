/*
 * Holds one category as an int id, which reads 0 when missing, and a name string.
 */
package com.valmetec.module_my.module;

/**
 * 商学院分类，data 为列表
 */
public class SchoolTypeBean {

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
