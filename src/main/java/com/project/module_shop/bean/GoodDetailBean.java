/*
 * Holds the goods detail response that both GoodDetailPresenter and ShopWorkDetailPresenter hand
 * to refreshGoodsDetail: the goods itself, a freight text, experience posts, buyer comments and
 * spec data. Nothing in these classes assigns the fields, so every getter returns whatever was set
 * from outside and may be null. Spec choice works in two halves: spec_attr lists the groups and
 * their values, which GoodSpecAdapter shows as GoodSpecBean rows, and spec_list holds one priced
 * entry per value combination, found through spec_sku_id. CommentsAdapter binds the comment list
 * entries.
 */
package com.project.module_shop.bean;

import java.util.List;

public class GoodDetailBean {

    public static class DataBean {
        private GoodsBean goods;
        /**
         * Freight is a String here, unlike FreightBean's double fee, so it needs parsing before
         * any sum.
         */
        private String freight;
        /**
         * Experience posts carry their author in a nested UserBean, unlike comment entries, which
         * hold avatar and nickname directly.
         */
        private List<ExperienceBean> experience;
        private CommentsBean comments;
        private SpecDataBean specData;

        public GoodsBean getGoods() {
            return goods;
        }

        public String getFreight() {
            return freight;
        }

        public List<ExperienceBean> getExperience() {
            return experience;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public SpecDataBean getSpecData() {
            return specData;
        }

        public static class GoodsBean {
            private int goods_id;
            // "10" single spec, "20" several
            private String spec_type;
            private String img_url;
            // comma-separated image URLs
            private String imgs_url;
            private String goods_name;
            // HTML
            private String content;
            private int payed_num;
            /**
             * These entries carry prices but no sku id or stock; SpecListBean.form holds the same
             * three price names plus stock_num.
             */
            private List<SpecBean> spec;

            public int getGoods_id() {
                return goods_id;
            }

            public String getSpec_type() {
                return spec_type;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getImgs_url() {
                return imgs_url;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getContent() {
                return content;
            }

            public int getPayed_num() {
                return payed_num;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            public static class SpecBean {
                /**
                 * All prices are Strings, so arithmetic or ordering needs parsing first; as text,
                 * "10" sorts before "9.90".
                 */
                private String goods_price;
                private String line_price;
                private String your_price;

                public String getGoods_price() {
                    return goods_price;
                }

                public String getLine_price() {
                    return line_price;
                }

                public String getYour_price() {
                    return your_price;
                }
            }
        }

        public static class ExperienceBean {
            // comma-separated image URLs
            private String images;
            private String content;
            private UserBean user;

            public String getImages() {
                return images;
            }

            public String getContent() {
                return content;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }

        public static class CommentsBean {
            /**
             * Only this list is held; CommentsAdapter takes its ListBean entries as its rows.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String avatar;
                private String nickname;
                private String content;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        public static class SpecDataBean {
            /**
             * One entry per buyable combination of values, matched to a choice through
             * spec_sku_id.
             */
            private List<SpecListBean> spec_list;
            /**
             * Each group names one spec dimension and lists its selectable values.
             */
            private List<SpecAttrBean> spec_attr;

            public List<SpecListBean> getSpec_list() {
                return spec_list;
            }

            public List<SpecAttrBean> getSpec_attr() {
                return spec_attr;
            }

            public static class SpecListBean {
                /**
                 * Numeric id of this combination, separate from the string sku key below.
                 */
                private int goods_spec_id;
                // item ids of the chosen values joined by "_", e.g. "12_40"
                private String spec_sku_id;
                /**
                 * form carries the prices and the stock count of this one combination.
                 */
                private FormBean form;

                public int getGoods_spec_id() {
                    return goods_spec_id;
                }

                public String getSpec_sku_id() {
                    return spec_sku_id;
                }

                public FormBean getForm() {
                    return form;
                }

                public static class FormBean {
                    private String goods_price;
                    private String your_price;
                    private String line_price;
                    /**
                     * Stock is an int count, while the prices beside it are Strings.
                     */
                    private int stock_num;

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public String getYour_price() {
                        return your_price;
                    }

                    public String getLine_price() {
                        return line_price;
                    }

                    public int getStock_num() {
                        return stock_num;
                    }
                }
            }

            public static class SpecAttrBean {
                private String group_name;
                private List<SpecItemsBean> spec_items;

                public String getGroup_name() {
                    return group_name;
                }

                public List<SpecItemsBean> getSpec_items() {
                    return spec_items;
                }

                public static class SpecItemsBean {
                    /**
                     * item_id is the number that spec_sku_id joins, so with items 12 and 40 chosen
                     * the entry whose key is "12_40" applies.
                     */
                    private int item_id;
                    private String spec_value;

                    public int getItem_id() {
                        return item_id;
                    }

                    public String getSpec_value() {
                        return spec_value;
                    }
                }
            }
        }
    }
}
