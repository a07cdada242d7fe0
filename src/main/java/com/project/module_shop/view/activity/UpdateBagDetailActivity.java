/*
 * Hosts a two-page gift bag screen: a product page from FragmentUpdateBag that gets the
 * gift_bag_id from the launching intent, and a materials page. Titles and fragments sit in two
 * parallel lists, so index 0 pairs 商品 with the product fragment and index 1 pairs 素材 with the
 * materials fragment. BasePagerAdapter feeds the pager from both lists, and the tab layout bound
 * to that pager switches pages when a tab is tapped. The back button closes the screen.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.NoScrollViewPager;
import com.welberix.android.libBaseCommon.adpter.BasePagerAdapter;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.view.fragment.FragmentMaterial;
import com.project.module_shop.view.fragment.FragmentUpdateBag;
import com.zhengsr.tablib.bean.TabBean;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.ArrayList;

public class UpdateBagDetailActivity extends BaseActivity {

    @BindView(R2.id.tab_layout)
    TabFlowLayout tabLayout;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * The title at each index labels the fragment at the same index, so both lists must be filled
     * in the same order.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private Fragment updateBagFragment,materialFragment;
    private int giftBagId;

    @Override
    public int setLayoutId() {
        return R.layout.update_bag_detail;
    }

    /**
     * Reads the id from the intent again on each call and stores it in giftBagId; returns -1 when
     * the intent has no gift_bag_id extra.
     */
    public int getGoodsId() {
        giftBagId = this.getIntent().getIntExtra("gift_bag_id", -1);
        return giftBagId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title flag is set before super.onCreate so it is already in place while the base
        // class's creation steps run.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        StatusBar.setTransparent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        giftBagId = this.getIntent().getIntExtra("gift_bag_id", -1);
        tab_title_list.add("商品");
        tab_title_list.add("素材");
        Bundle bundle = new Bundle();
        // The product page receives the id through its arguments bundle, so a missing extra
        // reaches it as -1.
        bundle.putInt("gift_bag_id",giftBagId);
        updateBagFragment = FragmentUpdateBag.newInstance(bundle);    //详情
        materialFragment = new FragmentMaterial();  //素材

        fragment_list.add(updateBagFragment);
        fragment_list.add(materialFragment);
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragment_list, tab_title_list);
        viewPager.setAdapter(pagerAdapter);

        //点击item的Text的字体颜色不同设置
        TabBean tabBean = new TabBean();
        tabBean.tabItemRes = R.drawable.shape_share_bg;
        // Tabs follow the pager; unselected tab text uses icon_red_color and the selected tab's
        // text is white.
        tabLayout.setTabBean(tabBean).setViewPager(viewPager).setTextId(R.id.item_text)
                .setUnSelectedColor(getResources().getColor(R.color.icon_red_color))
                .setSelectedColor(getResources().getColor(R.color.white));

        tabLayout.setAdapter(new TabFlowAdapter<String>(R.layout.tab_item_msg, tab_title_list){

            @Override
            public void bindView(View holder, String data, int position) {
                setText(holder, R.id.item_text, data);
            }

            // Tapping a tab moves the pager to the same index, keeping tab and page in step.
            @Override
            public void onItemClick(View v, String s, int pos) {
                super.onItemClick(v, s, pos);
                viewPager.setCurrentItem(pos);
            }

        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R2.id.go_back)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.go_back){
            finish();
        }
    }

}
