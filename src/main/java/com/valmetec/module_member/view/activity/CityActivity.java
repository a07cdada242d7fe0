/*
 * Builds two parallel lists, display names and city ids, with the "all" row first and then every
 * city of every province in file order. It shows the names in a ListView, and on a tap it posts
 * the matching name and id and closes. The lists are filled once in initView, and initData does
 * nothing.
 */
package com.valmetec.module_member.view.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valmetec.module_member.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * City picker over the cities of assets/region.json (the ids the conferences carry). The pick
 * goes back as the "map_location" event {cityName, cityId}; "全部城市" sends an empty id.
 */
public class CityActivity extends BaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.my_title_bar);
        titleBar.setTitle("选择城市");
        titleBar.setLeftClickListener(v -> finish());

        final List<String> names = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        names.add("全部城市");
        ids.add("");
        // The \\A delimiter makes next() return the whole stream as one token; try-with-resources
        // closes the Scanner and with it the asset stream.
        try (Scanner scanner = new Scanner(getAssets().open("region.json"), "UTF-8")) {
            JSONArray provinces = new JSONArray(scanner.useDelimiter("\\A").next());
            for (int i = 0; i < provinces.length(); i++) {
                // Provinces are only a grouping: their own fields are ignored and each city is
                // appended flat, so list position p maps to ids.get(p).
                JSONArray cities = provinces.getJSONObject(i).getJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {
                    names.add(cities.getJSONObject(j).getString("name"));
                    ids.add(cities.getJSONObject(j).getString("id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ListView listView = findViewById(R.id.lv_city);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("cityName", names.get(position));
            map.put("cityId", ids.get(position));
            EventBusUtil.sendEvent(new MessageEvent<Object>("map_location", map));
            finish();
        });
    }

    @Override
    protected void initData() {
    }
}
