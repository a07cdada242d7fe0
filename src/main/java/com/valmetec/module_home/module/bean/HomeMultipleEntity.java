/*
 * Wraps home data into cells for a multi-type grid. Each cell carries an item type, a span and one
 * payload. The payload is either a module item, from the data-bean constructors, or a title row
 * built from the module's own fields. ModelTitleBean copies just the module fields a title row
 * needs.
 */
package com.valmetec.module_home.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the home grid: its item type, its span of the 60-column grid and either an item of
 * a module or the module's title row.
 */
public class HomeMultipleEntity implements MultiItemEntity {
    /**
     * Returned by getItemType, which the MultiItemEntity contract of BaseRecyclerViewAdapterHelper
     * uses to pick a layout for the cell.
     */
    private final int itemType;
    /**
     * The cell's share of the 60-column grid: a span of 20 fits three cells per row, 30 fits two,
     * and 60 fills the whole row.
     */
    private final int spanSize;
    private HomeBean.DataBeanX.DataBean dataBean;
    private ModelTitleBean modelTitleBean;
    private String pageLabel;

    /**
     * Item cell: modelTitleBean stays null, so only getDataBean is meaningful for this cell.
     */
    public HomeMultipleEntity(int itemType, int spanSize, HomeBean.DataBeanX.DataBean dataBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.dataBean = dataBean;
    }

    /**
     * Title cell: dataBean stays null, so callers must check the item type before calling
     * getDataBean.
     */
    public HomeMultipleEntity(int itemType, int spanSize, ModelTitleBean modelTitleBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.modelTitleBean = modelTitleBean;
    }

    /**
     * Delegates to the item-cell constructor, then stores the page label as well.
     */
    public HomeMultipleEntity(int itemType, int spanSize, HomeBean.DataBeanX.DataBean dataBean, String pageLabel) {
        this(itemType, spanSize, dataBean);
        this.pageLabel = pageLabel;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public HomeBean.DataBeanX.DataBean getDataBean() {
        return dataBean;
    }

    public ModelTitleBean getModelTitleBean() {
        return modelTitleBean;
    }

    public static class ModelTitleBean {
        private final String key;
        private final String model_icon;
        private final String name;
        private final String page_label;
        /**
         * Defaults to "" so a title built with the four-argument constructor returns an empty
         * string, not null, for data_id and link.
         */
        private String data_id = "";
        private String link = "";

        public ModelTitleBean(String key, String model_icon, String name, String page_label) {
            this.key = key;
            this.model_icon = model_icon;
            this.name = name;
            this.page_label = page_label;
        }

        /**
         * Chains to the four-argument constructor first, then overwrites the "" defaults with the
         * given data_id and link.
         */
        public ModelTitleBean(String key, String model_icon, String name, String page_label, String data_id, String link) {
            this(key, model_icon, name, page_label);
            this.data_id = data_id;
            this.link = link;
        }

        public String getKey() {
            return key;
        }

        public String getModel_icon() {
            return model_icon;
        }

        public String getName() {
            return name;
        }

        public String getPage_label() {
            return page_label;
        }

        public String getData_id() {
            return data_id;
        }

        public String getLink() {
            return link;
        }
    }
}
