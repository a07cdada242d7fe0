/*
 * Models a list of saved addresses: DataBean wraps the rows, and each RowsBean carries one address
 * with contact name and phone, the province, city and region as both names and numeric ids, and a
 * default marker. The fields have getters only, so each stays null or 0 unless filled from
 * outside.
 */
package com.valmetec.common.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /** Sent as the sticky "address_detail" event. */
        public static class RowsBean implements Serializable {
            /**
             * The id is an int, so an unset id reads 0 rather than null.
             */
            private int address_id;
            private String name;
            private String phone;
            private String province;
            private String city;
            private String region;
            private String detail;
            /**
             * These are the numeric counterparts of province, city and region; they are separate
             * fields, and nothing here keeps each pair in step.
             */
            private int province_id;
            private int city_id;
            private int region_id;
            // "0" / "1"
            private String isdefault;

            public int getAddress_id() {
                return address_id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getDetail() {
                return detail;
            }

            public int getProvince_id() {
                return province_id;
            }

            public int getCity_id() {
                return city_id;
            }

            public int getRegion_id() {
                return region_id;
            }

            public String getIsdefault() {
                return isdefault;
            }
        }
    }
}
