/*
 * Models one page of gift bags. Each row holds its id, name, icon, price and original price.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

public class UpdateBagBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int giftbag_id;
            private String name;
            private String icon;
            /**
             * price and original_price are both Strings, so any comparison or discount has to
             * parse them first.
             */
            private String price;
            private String original_price;

            public int getGiftbag_id() {
                return giftbag_id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }
        }
    }
}
