/*
 * Lists conferences under list, each with id, name, address, start and end time, price, a list of
 * cover strings, and the applied and total counts as ints. A fill ratio comes straight from the
 * two counts: 30 applied of 120 total is 25 percent.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * 主办方发布的会务列表
 */
public class MemberZhuListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * Both counts are ints, so 30 / 120 in integer arithmetic gives 0; multiply by 100
             * first or use floating point, and guard a total of 0.
             */
            private int conference_apply_num;
            private int conference_total_num;
            private String conference_name;
            private String addressInfo;
            private String start_time;
            private String end_time;
            private String price;
            /**
             * May be null or empty, so take the first cover only after checking.
             */
            private List<String> conference_cover_arr;

            public int getId() {
                return id;
            }

            public int getConference_apply_num() {
                return conference_apply_num;
            }

            public int getConference_total_num() {
                return conference_total_num;
            }

            public String getConference_name() {
                return conference_name;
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

            public List<String> getConference_cover_arr() {
                return conference_cover_arr;
            }
        }
    }
}
