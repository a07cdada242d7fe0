/*
 * Binds a sectioned country list to a RecyclerView, with one layout for header rows and another
 * for country rows. It keeps its own reference to the same backing list so an index bar can turn a
 * letter into the row of that letter's header.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.AllCountryBean;
import com.valmetec.common.bean.CityPhoneBean;

import java.util.List;

public class CountryCityAdapter extends BaseSectionQuickAdapter<AllCountryBean, BaseViewHolder> {
    private final List<AllCountryBean> mCityList;

    public CountryCityAdapter(List<AllCountryBean> data) {
        super(R.layout.item_country_list, R.layout.item_country_head, data);
        mCityList=data;
    }


    @Override
    protected void convertHead(BaseViewHolder helper, AllCountryBean item) {
        helper.setText(R.id.tv_head_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCountryBean item) {
        CityPhoneBean.DataBean.OtherBean.ListBean itemCity = item.t;
        helper.setText(R.id.tv_city_name, itemCity.getCountry_zh());
    }

    //查找首字母对应分组头的位置
    public int getPositionForSection(char section) {
        // Scans header and item rows alike and returns the first header whose first character
        // equals section. For example, 'C' on a header "C" at index 7 gives 7; with no match the
        // result is -1. Headers must be non-empty, or charAt(0) throws.
        for (int i = 0; i < mCityList.size(); i++) {
            if (mCityList.get(i).isHeader && mCityList.get(i).header.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
