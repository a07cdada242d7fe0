/*
 * Holds one page of the goods list; ShopPresenter hands it to refreshGoodsList for page 1 and to
 * refreshGoodsListMore for other pages.
 */
package com.project.module_shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShopMainBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** Passed on as a Serializable extra when a goods item is opened. */
        public static class ListBean implements Serializable {
            /**
             * No serialVersionUID is declared, so Java computes one from the class shape, and any
             * field change alters it.
             */
            private int goods_id;
            /**
             * Serializing a ListBean writes this list too, so the runtime List instance must
             * itself be Serializable or serialization throws NotSerializableException.
             */
            private List<String> images;
            private String goods_name;
            private String good_comment;
            private int payed_num;
            private int gtoup_id;
            /**
             * Prices are Strings; parse them before comparing or adding.
             */
            private String your_price;
            private String goods_price;
            private String line_price;

            public int getGoods_id() {
                return goods_id;
            }

            public List<String> getImages() {
                return images;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGood_comment() {
                return good_comment;
            }

            public int getPayed_num() {
                return payed_num;
            }

            public int getGtoup_id() {
                return gtoup_id;
            }

            public String getYour_price() {
                return your_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getLine_price() {
                return line_price;
            }
        }
    }
}
