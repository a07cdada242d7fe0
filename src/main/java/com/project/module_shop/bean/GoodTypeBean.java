/*
 * Goods category id and name, delivered as a list to goodTypeData.
 */
package com.project.module_shop.bean;

public class GoodTypeBean {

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
