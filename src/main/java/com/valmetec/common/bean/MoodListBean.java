/*
 * Models a page of posts: DataBean.rows holds RowsBean entries, each with the poster's avatar and
 * nickname, the text content, an images string and a createtime String.
 */
package com.valmetec.common.bean;

import java.util.List;

public class MoodListBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /** One experience post about a goods item. */
        public static class RowsBean {
            private int id;
            private String avatar;
            private String nickname;
            private String content;
            // comma-separated image URLs
            private String images;
            /**
             * createtime is kept as a String; no parsing happens here.
             */
            private String createtime;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            /**
             * Returns the raw string; splitting it into URLs and handling a null or empty value
             * are left to the caller.
             */
            public String getImages() {
                return images;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
