/*
 * Section rows for a grouped country/city list built on BaseRecyclerViewAdapterHelper's
 * SectionEntity. Header rows carry a title string, and item rows wrap one CityPhoneBean list
 * entry. MyCityBean pairs a title with its entries.
 */
package com.project.module_shop.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.valmetec.common.bean.CityPhoneBean;

import java.util.List;

public class AllCountryBean extends SectionEntity<CityPhoneBean.DataBean.OtherBean.ListBean> {
    /**
     * Header-row constructor. The field initializer `isMore = true` runs before this body, so the
     * argument always replaces it. Item rows built by the other constructor keep true.
     */
    public AllCountryBean(boolean isHeader, String header,boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public AllCountryBean(CityPhoneBean.DataBean.OtherBean.ListBean listBean) {
        super(listBean);
    }

    private boolean isMore = true;

    public static class MyCityBean{
        private String title;
        private List<CityPhoneBean.DataBean.OtherBean.ListBean> cityBeanList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<CityPhoneBean.DataBean.OtherBean.ListBean> getCityBeanList() {
            return cityBeanList;
        }

        public void setCityBeanList(List<CityPhoneBean.DataBean.OtherBean.ListBean> cityBeanList) {
            this.cityBeanList = cityBeanList;
        }
    }
}
