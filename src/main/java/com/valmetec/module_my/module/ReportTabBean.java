/*
 * Holds the earnings labels that MyAccountPresenter.requestReportTabData passes to its view; each
 * RowsBean has two separate strings, name and label.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Earnings labels (tabs of the account screen).
 */
public class ReportTabBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String name;
            private String label;

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
