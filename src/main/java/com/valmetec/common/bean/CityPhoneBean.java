/*
 * Models phone area codes grouped into sections: DataBean.other lists OtherBean sections, each
 * with a name and its ListBean entries, and each entry pairs a country_zh name with a tel_code.
 */
package com.valmetec.common.bean;

import java.util.List;

public class CityPhoneBean {

    public static class DataBean {
        private List<OtherBean> other;

        public List<OtherBean> getOther() {
            return other;
        }

        public static class OtherBean {
            // section letter
            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String country_zh;
                /**
                 * The code is an int, so an unset code reads 0 and any leading zero or plus sign
                 * is not kept.
                 */
                private int tel_code;

                public String getCountry_zh() {
                    return country_zh;
                }

                public int getTel_code() {
                    return tel_code;
                }
            }
        }
    }
}
