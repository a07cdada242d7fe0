/*
 * Holds one page of withdrawal records that MyAccountPresenter.requestMoneyUserOut passes to its
 * view; each RowsBean is one withdrawal.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Withdrawal records.
 */
public class OutRecordBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * Amount and fee are strings and need parsing for arithmetic. status_text already
             * arrives as text, so no status code is mapped here.
             */
            private String money;
            private String fee;
            private String status_text;
            private String createtime;

            public String getMoney() {
                return money;
            }

            public String getFee() {
                return fee;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
