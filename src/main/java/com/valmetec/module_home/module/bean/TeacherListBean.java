/*
 * Models one page of the teacher list. Each row holds the teacher id, level text and a user
 * reusing TeacherDetailBean's UserBean.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

public class TeacherListBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int id;
            private TeacherDetailBean.DataBean.UserBean user;
            private String level_text;

            /**
             * The id the provider passes as the "teacher_id" extra when opening a teacher's
             * detail.
             */
            public int getId() {
                return id;
            }

            public TeacherDetailBean.DataBean.UserBean getUser() {
                return user;
            }

            public String getLevel_text() {
                return level_text;
            }
        }
    }
}
