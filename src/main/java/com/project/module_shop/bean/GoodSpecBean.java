/*
 * Wraps one row of the spec picker, either a group header built from a SpecAttrBean or one value
 * built from a SpecItemsBean, plus a selection flag that GoodSpecAdapter reads when binding. A
 * value row has no group, so getHeader returns null for it.
 */
package com.project.module_shop.bean;

/**
 * One row of the spec picker: a group header or one value of that group.
 */
public class GoodSpecBean {
    private final boolean header;
    private GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean attr;
    private GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean specItemsBean;
    private String headerName;
    private boolean specSelect;

    /**
     * header must be non-null: its group name is copied into headerName here, so later renames go
     * through setHeaderName.
     */
    public GoodSpecBean(boolean isHeader, GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean header) {
        this.header = isHeader;
        this.attr = header;
        this.headerName = header.getGroup_name();
    }

    public GoodSpecBean(GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean item) {
        this.header = false;
        this.specItemsBean = item;
    }

    public boolean isHeader() {
        return header;
    }

    public GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean getHeader() {
        return attr;
    }

    public GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean getSpecItemsBean() {
        return specItemsBean;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public boolean isSpecSelect() {
        return specSelect;
    }

    public void setSpecSelect(boolean specSelect) {
        this.specSelect = specSelect;
    }
}
