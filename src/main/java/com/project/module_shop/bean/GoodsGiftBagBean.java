/*
 * Holds a gift-bag purchase response: the goods with its spec_type and spec entries, and the gift
 * bag itself. Nothing here assigns the fields, so each getter returns what was set from outside
 * and may be null.
 */
package com.project.module_shop.bean;

import java.util.List;

public class GoodsGiftBagBean {

    public static class DataBean {
        private GoodsBean goods;
        private GiftbagBean giftbag;

        public GoodsBean getGoods() {
            return goods;
        }

        public GiftbagBean getGiftbag() {
            return giftbag;
        }

        public static class GoodsBean {
            private String spec_type;
            private List<SpecBean> spec;

            public String getSpec_type() {
                return spec_type;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            /**
             * Each spec entry pairs a goods_spec_id with its stock count and has no price; the
             * bag's price sits on GiftbagBean.
             */
            public static class SpecBean {
                private int goods_spec_id;
                private int stock_num;

                public int getGoods_spec_id() {
                    return goods_spec_id;
                }

                public int getStock_num() {
                    return stock_num;
                }
            }
        }

        public static class GiftbagBean {
            private int giftbag_id;
            private String name;
            /**
             * The price is a String and needs parsing before arithmetic, e.g. "99.00" to 99.0.
             */
            private String price;
            private String icon;
            private String content;

            public int getGiftbag_id() {
                return giftbag_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getIcon() {
                return icon;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
