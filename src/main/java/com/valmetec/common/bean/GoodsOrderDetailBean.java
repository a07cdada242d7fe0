/*
 * Models the detail of one goods order: DataBean carries ids, status codes, prices and times, plus
 * three nested parts: the goods_list lines, the delivery address under address_tetail with its
 * AreaBean, and the identity data under cert_detail. Statuses, prices and times are all Strings
 * kept as received, so comparing or adding them needs string equality or parsing by the caller.
 * There are getters only, so nested objects and lists stay null unless filled.
 */
package com.valmetec.common.bean;

import java.util.List;

public class GoodsOrderDetailBean {

    public static class DataBean {
        /**
         * The numeric order_id and the String order_no are separate fields; an unset order_id
         * reads 0.
         */
        private int order_id;
        private String order_no;
        private String order_type;
        private String order_status;  // "10".."60"
        /**
         * Like order_status, these are Strings, so checks against them need equals rather than ==.
         */
        private String pay_status;
        private String freight_status;
        private String receipt_status;
        /**
         * Amounts stay Strings and nothing here parses them, so any sum or comparison needs a
         * parse that can fail on an empty value.
         */
        private String total_price;
        private String express_price;
        private String express_company;
        private String payment_code;
        /**
         * createtime and the three *_text times are Strings; no parsing or formatting happens
         * here.
         */
        private String createtime;
        private String pay_time_text;
        private String freight_time_text;
        private String receipt_time_text;
        private String system_over_time;
        /**
         * The list is null unless filled, so a caller must check it before iterating.
         */
        private List<GoodsListBean> goods_list;
        /**
         * The name is kept as address_tetail; under field-name mapping such as Gson's default,
         * renaming the field would change the key it is read from.
         */
        private AddressTetailBean address_tetail;
        private CertDetailBean cert_detail;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getFreight_status() {
            return freight_status;
        }

        public String getReceipt_status() {
            return receipt_status;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getExpress_price() {
            return express_price;
        }

        public String getExpress_company() {
            return express_company;
        }

        public String getPayment_code() {
            return payment_code;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPay_time_text() {
            return pay_time_text;
        }

        public String getFreight_time_text() {
            return freight_time_text;
        }

        public String getReceipt_time_text() {
            return receipt_time_text;
        }

        public String getSystem_over_time() {
            return system_over_time;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public AddressTetailBean getAddress_tetail() {
            return address_tetail;
        }

        public CertDetailBean getCert_detail() {
            return cert_detail;
        }

        public static class GoodsListBean {
            private String goods_name;
            private String images;  // comma-separated URLs
            /**
             * total_num is an int, 0 when unset, while total_price beside it is a String.
             */
            private int total_num;
            private String total_price;

            public String getGoods_name() {
                return goods_name;
            }

            /**
             * Returns the raw comma-separated string; splitting it and handling a null or empty
             * value are left to the caller.
             */
            public String getImages() {
                return images;
            }

            public int getTotal_num() {
                return total_num;
            }

            public String getTotal_price() {
                return total_price;
            }
        }

        public static class AddressTetailBean {
            private String name;
            private String phone;
            private String detail;
            /**
             * The province, city and region names sit one level down, so reading them needs a null
             * check on getArea first.
             */
            private AreaBean area;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getDetail() {
                return detail;
            }

            public AreaBean getArea() {
                return area;
            }

            public static class AreaBean {
                private String province;
                private String city;
                private String region;

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getRegion() {
                    return region;
                }
            }
        }

        /**
         * All five identity fields are Strings, null when unset.
         */
        public static class CertDetailBean {
            private String applier;
            private String sex;
            private String id_type;
            private String id_num;
            private String id_img;

            public String getApplier() {
                return applier;
            }

            public String getSex() {
                return sex;
            }

            public String getId_type() {
                return id_type;
            }

            public String getId_num() {
                return id_num;
            }

            public String getId_img() {
                return id_img;
            }
        }
    }
}
