/*
 * Holds one page of a lecturer's schedule that MyCourseTimePresenter passes to its view. DataBean
 * wraps the list, and each ListBean is one conference with its int id, name, start and end times,
 * and address.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * 讲师课表：要上课的会务
 */
public class MycourseTimeBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String conference_name;
            /**
             * The start and end times stay as the response sent them; nothing here parses, checks
             * or sorts them.
             */
            private String start_time;
            private String end_time;
            private String addressInfo;

            public int getId() {
                return id;
            }

            public String getConference_name() {
                return conference_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getAddressInfo() {
                return addressInfo;
            }
        }
    }
}
