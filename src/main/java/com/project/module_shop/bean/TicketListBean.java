/*
 * Holds a ticket roll's price and quantity counts together with its applications, whose rows
 * TicketListAdapter binds. Nothing here assigns the fields, so getters return what was set from
 * outside and may be null.
 */
package com.project.module_shop.bean;

import java.util.List;

public class TicketListBean {

    public static class DataBean {
        private int giftbag_roll_id;
        /**
         * price is a String and needs parsing before any sum.
         */
        private String price;
        /**
         * The three counts are separate ints; nothing here derives one from the others.
         */
        private int giftbag_roll_quantity;
        private int give_quantity;
        private int surplus_quantity;
        private ApplyBean apply;

        public int getGiftbag_roll_id() {
            return giftbag_roll_id;
        }

        public String getPrice() {
            return price;
        }

        public int getGiftbag_roll_quantity() {
            return giftbag_roll_quantity;
        }

        public int getGive_quantity() {
            return give_quantity;
        }

        public int getSurplus_quantity() {
            return surplus_quantity;
        }

        public ApplyBean getApply() {
            return apply;
        }

        public static class ApplyBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            /** One application for a ticket; apply_status "0" waiting, "1" passed, "2" refused. */
            public static class RowsBean {
                /**
                 * Neither id is shown by TicketListAdapter, which uses only the name, mobile, time
                 * and status.
                 */
                private int id;
                private int giftbag_roll_generate_id;
                private String apply_name;
                private String apply_mobile;
                private String createtime;
                /**
                 * Kept as a String, so the adapter matches it with "0".equals(...), and a value
                 * such as " 0" would not count as waiting.
                 */
                private String apply_status;

                public int getId() {
                    return id;
                }

                public int getGiftbag_roll_generate_id() {
                    return giftbag_roll_generate_id;
                }

                public String getApply_name() {
                    return apply_name;
                }

                public String getApply_mobile() {
                    return apply_mobile;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getApply_status() {
                    return apply_status;
                }
            }
        }
    }
}
