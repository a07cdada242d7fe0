/*
 * Holds a page of team members on two levels: DataBeanX carries the two counts and wraps DataBean,
 * whose rows are the members. Reading a member therefore goes through getData().getRows(), and
 * either step can be null if the response leaves it out.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * One page of team members with the direct and whole-team counts.
 */
public class TeamFenBean {

    public static class DataBeanX {
        /**
         * Both counts are plain ints and read 0 when missing.
         */
        private int invite_total;
        private int total;
        private DataBean data;

        public int getInvite_total() {
            return invite_total;
        }

        public int getTotal() {
            return total;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private int id;
                /**
                 * pid is a second int id kept next to id on each row; both read 0 when the
                 * response leaves them out.
                 */
                private int pid;
                private String avatar;
                private String nickname;
                private String mobile;
                private String createtime;

                public int getId() {
                    return id;
                }

                public int getPid() {
                    return pid;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getCreatetime() {
                    return createtime;
                }
            }
        }
    }
}
