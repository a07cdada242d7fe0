/*
 * Freight fee for an order, returned through requestFreightData as a double.
 */
package com.project.module_shop.bean;

public class FreightBean {

    public static class DataBean {
        private double freight_fee;

        public double getFreight_fee() {
            return freight_fee;
        }
    }
}
