/*
 * Holds one period's earnings. DataBean has the overall total, a total for each of two parts
 * (goods and gift bag), and a nested bean for each part that splits its figures into direct and
 * indirect. Counts are ints and money values are strings. Nothing here checks that the two part
 * totals add up to total_money.
 */
package com.valmetec.module_my.module;

/**
 * Earnings of one period: totals and the direct/indirect figures of both labels.
 */
public class ReportBean {

    public static class DataBean {
        private String total_money;
        private String goods_minute_total_money;
        private String gift_bag_minute_total_money;
        /**
         * Either nested bean is null if the response leaves it out, so null-check
         * getGoods_minute() and getGift_bag_minute() before reading their fields.
         */
        private GoodsMinuteBean goods_minute;
        private GiftBagMinuteBean gift_bag_minute;

        public String getTotal_money() {
            return total_money;
        }

        public String getGoods_minute_total_money() {
            return goods_minute_total_money;
        }

        public String getGift_bag_minute_total_money() {
            return gift_bag_minute_total_money;
        }

        public GoodsMinuteBean getGoods_minute() {
            return goods_minute;
        }

        public GiftBagMinuteBean getGift_bag_minute() {
            return gift_bag_minute;
        }

        public static class GoodsMinuteBean {
            private int direct_orders;
            /**
             * On the goods side, direct and indirect each have an order count, an estimated
             * benefit and a benefit, with the two money values kept as separate strings.
             */
            private String direct_est_benifit;
            private String direct_benifit;
            private int indirect_orders;
            private String indirect_est_benifit;
            private String indirect_benifit;

            public int getDirect_orders() {
                return direct_orders;
            }

            public String getDirect_est_benifit() {
                return direct_est_benifit;
            }

            public String getDirect_benifit() {
                return direct_benifit;
            }

            public int getIndirect_orders() {
                return indirect_orders;
            }

            public String getIndirect_est_benifit() {
                return indirect_est_benifit;
            }

            public String getIndirect_benifit() {
                return indirect_benifit;
            }
        }

        public static class GiftBagMinuteBean {
            /**
             * The gift-bag side counts invites instead of orders and has no estimated benefit. It
             * adds total_deep_money, which has no direct or indirect split.
             */
            private int direct_invite;
            private String total_deep_money;
            private String direct_benifit;
            private int indirect_invite;
            private String indirect_benifit;

            public int getDirect_invite() {
                return direct_invite;
            }

            public String getTotal_deep_money() {
                return total_deep_money;
            }

            public String getDirect_benifit() {
                return direct_benifit;
            }

            public int getIndirect_invite() {
                return indirect_invite;
            }

            public String getIndirect_benifit() {
                return indirect_benifit;
            }
        }
    }
}
