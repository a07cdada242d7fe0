/*
 * Models an order's payment options: DataBean holds is_true_name_auth, a sign_contract_url, the
 * offered PayWayBean entries of name and int type, and BankListBean cards.
 */
package com.valmetec.common.bean;

import java.util.List;

public class PayOrderWayBean {

    public static class DataBean {
        /**
         * is_true_name_auth is a String, not a boolean, so checks need equals against its text
         * value.
         */
        private String is_true_name_auth;
        private String sign_contract_url;
        /**
         * payWay is camelCase among underscore names; under field-name mapping, each field reads
         * only the key spelled exactly like it.
         */
        private List<PayWayBean> payWay;
        private List<BankListBean> bank_list;

        public String getIs_true_name_auth() {
            return is_true_name_auth;
        }

        public String getSign_contract_url() {
            return sign_contract_url;
        }

        public List<PayWayBean> getPayWay() {
            return payWay;
        }

        public List<BankListBean> getBank_list() {
            return bank_list;
        }

        public static class PayWayBean {
            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }

        public static class BankListBean {
            private int id;
            private String bank_name;
            /**
             * bank_card_num is a String, so leading zeros and long digit runs stay intact.
             */
            private String bank_card_num;

            public int getId() {
                return id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_card_num() {
                return bank_card_num;
            }
        }
    }
}
