/*
 * Shows countries grouped under letter headers with their phone codes and returns the one the user
 * taps to the calling screen. The country groups arrive as a sticky event and myCityData flattens
 * them into cityBeanList. The adapter built in initView holds that same list instance. The side
 * letter bar scrolls to a group's header, and tapping a country row sets result 100 with its name
 * and phone code, then closes the page.
 */
package com.project.module_shop.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.SideLetterBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.CountryCityAdapter;
import com.project.module_shop.bean.AllCountryBean;
import com.valmetec.common.bean.CityPhoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家城市电话code选择
 */
public class CountryCityActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.sideLetterBar)
    SideLetterBar sideLetterBar;

    /**
     * Flat rows in display order, each group's header followed by its countries; the adapter is
     * given this same instance, so myCityData's rebuild changes what the adapter holds.
     */
    private List<AllCountryBean> cityBeanList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private CountryCityAdapter countryCityAdapter;

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Only events with code "country_city" and non-null data are handled; the data is cast
        // unchecked to a list of OtherBean groups.
        if (event.getCode().equals("country_city") && event.getData() != null) {
            myCityData((List<CityPhoneBean.DataBean.OtherBean>) event.getData());
        }
        super.receiveStickyEvent(event);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_country_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Immersive title bar pairs with the transparent status bar set in onCreate; the left
        // button just closes the page without a result.
        myTitleBar.setTitle("选择国家");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        countryCityAdapter = new CountryCityAdapter(cityBeanList);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(countryCityAdapter);
    }

    @Override
    protected void initData() {

        //设置侧边字母导航监听

        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter maps the first character of the touched letter to a row position; -1
                // means no section for that letter, so the list does not move, and offset 0 puts
                // the header at the top.
                int position = countryCityAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        countryCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllCountryBean allCountryBean = (AllCountryBean) adapter.getData().get(position);
                // Header rows carry no country, so taps on them are ignored; a country row returns
                // its Chinese name and its tel code as a string under result code 100.
                if (!allCountryBean.isHeader){
                Intent intent = new Intent();
                intent.putExtra("cityName", allCountryBean.t.getCountry_zh());
                intent.putExtra("telCode", String.valueOf(allCountryBean.t.getTel_code()));
                setResult(100, intent);
                finish();
                }
            }
        });
    }

    //处理数据
    public void myCityData(List<CityPhoneBean.DataBean.OtherBean> listCity) {
        // A null list leaves the current rows untouched.
        if (listCity == null) {
            return;
        }
        // Clearing first means a repeated event replaces the rows rather than appending
        // duplicates.
        cityBeanList.clear();
        for (int i = 0; i < listCity.size(); i++) {
            // Example: groups A with two countries and B with one give five rows in this order:
            // header A, A1, A2, header B, B1.
            AllCountryBean header = new AllCountryBean(true, listCity.get(i).getName(), true);
            cityBeanList.add(header);
            for (int j = 0; j < listCity.get(i).getList().size(); j++) {
                AllCountryBean item = new AllCountryBean(listCity.get(i).getList().get(j));
                cityBeanList.add(item);
            }
        }

    }
}
