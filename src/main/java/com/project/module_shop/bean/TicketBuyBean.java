/*
 * Ticket purchase result: the nested OrderBean holds a string order number and an id that, unlike
 * GoodsGiftBagOrderBean's, is a String.
 */
package com.project.module_shop.bean;

public class TicketBuyBean {

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private String order_sn;
            private String id;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getId() {
                return id;
            }
        }
    }
}
