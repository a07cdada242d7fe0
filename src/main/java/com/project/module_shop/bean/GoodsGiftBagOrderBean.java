/*
 * Gift-bag order result: a string order number and a numeric goods_order_id, both inside the
 * nested OrderBean.
 */
package com.project.module_shop.bean;

public class GoodsGiftBagOrderBean {

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private String order_sn;
            /**
             * An int here, whereas TicketBuyBean keeps its order id as a String.
             */
            private int goods_order_id;

            public String getOrder_sn() {
                return order_sn;
            }

            public int getGoods_order_id() {
                return goods_order_id;
            }
        }
    }
}
