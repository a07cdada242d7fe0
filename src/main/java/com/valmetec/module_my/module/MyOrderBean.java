/*
 * Holds the parsed order list that MyGoodsOrderPresenter.getMyOrderData passes to its view.
 * DataBean wraps the rows of a page, each ListBean is one order with its money, status and buyer
 * fields, and its GoodsBean carries the goods line. Apart from setOrder_status, these classes
 * offer only getters, so every other value comes from the parsed response.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of the user's (or the team's) orders: each row carries its first goods line.
 */
public class MyOrderBean {

    public static class DataBean {
        /**
         * Stays null unless the parsed response sets it, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The int ids and flags read 0 when the response leaves them out, so a 0 can't be told
             * apart from a missing value.
             */
            private int order_id;
            private String order_type;
            private String order_sn;
            private String order_no;
            private String order_status;
            private int is_comment;
            private int is_settlement;
            /**
             * Money values (commission, total_price and express_price) are strings, so any sum or
             * comparison must parse them first; for example, "12.50" becomes 12.50.
             */
            private String commission;
            private String total_price;
            private String express_price;
            private String createtime;
            private String name;
            private String phone;
            private String mergename;
            private String detail;
            private GoodsBean goods;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getOrder_status() {
                return order_status;
            }

            /**
             * This is the only setter in these classes, so order_status is the one field a screen
             * can change on a row after parsing.
             */
            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public int getIs_settlement() {
                return is_settlement;
            }

            public String getCommission() {
                return commission;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getExpress_price() {
                return express_price;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getMergename() {
                return mergename;
            }

            public String getDetail() {
                return detail;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private String images;  // comma-separated
                /**
                 * The goods line has its own total_price, which is a separate field from the
                 * order-level ListBean.total_price.
                 */
                private int total_num;
                private String goods_name;
                private String total_price;

                public String getImages() {
                    return images;
                }

                public int getTotal_num() {
                    return total_num;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getTotal_price() {
                    return total_price;
                }
            }
        }
    }
}
