/*
 * Wraps a user search result as rows, each with an int id, an avatar and a truename.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * 按手机号搜索到的用户
 */
public class CheckManSearchBean {

    public static class DataBean {
        /**
         * Nothing here initialises rows, so it stays null unless set; guard it before iterating.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int id;
            private String avatar;
            private String truename;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTruename() {
                return truename;
            }
        }
    }
}
