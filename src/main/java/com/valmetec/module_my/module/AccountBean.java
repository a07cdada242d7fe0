/*
 * Holds the account balance and, under result, the rows of credited earnings, each with memo,
 * money and createtime. Money and times are Strings, so arithmetic or date handling needs parsing
 * first.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Balance and the credited earnings of one label.
 */
public class AccountBean {

    public static class DataBean {
        private String balance;
        private ResultBean result;

        public String getBalance() {
            return balance;
        }

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            /**
             * Nothing here initialises rows, so it stays null unless set; check it before
             * iterating.
             */
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private String memo;
                private String money;
                private String createtime;

                public String getMemo() {
                    return memo;
                }

                public String getMoney() {
                    return money;
                }

                public String getCreatetime() {
                    return createtime;
                }
            }
        }
    }
}
