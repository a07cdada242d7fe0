/*
 * Holds one page of content rows; each RowsBean has the item's id, its channel_id, title, image
 * and publish time.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * 商学院某分类下的一页内容
 */
public class SchoolListBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * Both ids are ints and read 0 when the response leaves them out, so 0 is not a usable
             * id check.
             */
            private int id;
            private int channel_id;
            private String title;
            private String image;
            private String publishtime;

            public int getId() {
                return id;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getPublishtime() {
                return publishtime;
            }
        }
    }
}
