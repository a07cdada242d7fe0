/*
 * Holds one refund's details. DataBean carries the order id, refund number, amount, type, reason,
 * remarks and the merchant's reply fields, plus a list of GoodsBean lines, each with an image,
 * name, count and price. Every field is set only by the parsed response and read through getters.
 */
package com.valmetec.module_my.module;

import java.util.List;

public class RefundDetailBean {

    public static class DataBean {
        private int order_id;
        private String refund_sn;
        /**
         * refund_sum is a string, like every money field here, so it must be parsed before any
         * arithmetic.
         */
        private String refund_sum;
        private String type;
        private String reason;
        private String remark;
        /**
         * The status is a string, so a check must compare it against the string form, such as
         * "10", and not the int 10.
         */
        private String status;  // "10".."60"
        private String created_at;
        private String updated_at;
        private String free_time;
        private String business_address;
        private String business_remark;
        /**
         * This is a list, unlike the single goods line in MyOrderBean, so one refund can carry
         * several goods. It is null when the response leaves it out.
         */
        private List<GoodsBean> goods;

        public int getOrder_id() {
            return order_id;
        }

        public String getRefund_sn() {
            return refund_sn;
        }

        public String getRefund_sum() {
            return refund_sum;
        }

        public String getType() {
            return type;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getFree_time() {
            return free_time;
        }

        public String getBusiness_address() {
            return business_address;
        }

        public String getBusiness_remark() {
            return business_remark;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String images;
            private String goods_name;
            private int total_num;
            private String total_price;

            public String getImages() {
                return images;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getTotal_num() {
                return total_num;
            }

            public String getTotal_price() {
                return total_price;
            }
        }
    }
}
