/*
 * Models one page of the notice list. Each row gives a notice id, a title and a creation time
 * string.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

public class NoticeListBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int id;
            private String title;
            /**
             * Kept as the raw String from the response, so it is shown without any date parsing.
             */
            private String createtime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
