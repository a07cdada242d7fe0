/*
 * Models a page of conferences for MemberListAdapter: DataBean.list holds ListBean rows, and the
 * adapter turns each row's cover list, times, price, place and is_lecturer value into one list
 * row.
 */
package com.valmetec.common.bean;

import java.util.List;

public class MemberListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String conference_name;
            /**
             * The adapter shows only the first URL and falls back to an empty string when this
             * list is null or empty.
             */
            private List<String> conference_cover_arr;
            private String addressInfo;
            private String start_time;  // "yyyy-MM-dd HH:mm:ss"
            /**
             * end_time must follow the start_time pattern as well, since isDateOneBigger parses it
             * that way and treats an unparsable value as not ended.
             */
            private String end_time;
            private String price;
            private int is_lecturer;  // 1 = open to all, 2 = lecturers only

            public int getId() {
                return id;
            }

            public String getConference_name() {
                return conference_name;
            }

            public List<String> getConference_cover_arr() {
                return conference_cover_arr;
            }

            public String getAddressInfo() {
                return addressInfo;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getPrice() {
                return price;
            }

            public int getIs_lecturer() {
                return is_lecturer;
            }
        }
    }
}
