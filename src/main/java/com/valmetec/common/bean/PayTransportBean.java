/*
 * Models shipment tracking: DataBeanX holds express_company, express_no and the data list of
 * tracking steps, each a nested DataBean with time and context Strings.
 */
package com.valmetec.common.bean;

import java.util.List;

public class PayTransportBean {

    public static class DataBeanX {
        private String express_company;
        private String express_no;
        /**
         * Here DataBean is the step type nested inside DataBeanX, not the outer payload as in the
         * other beans.
         */
        private List<DataBean> data;

        public String getExpress_company() {
            return express_company;
        }

        public String getExpress_no() {
            return express_no;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** One tracking step. */
        public static class DataBean {
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
