/*
 * Shows a product screen as a two-page pager, with the goods detail fragment first and the
 * material fragment second, and a tab strip kept in step with it. initView fills the title and
 * fragment lists in matching order and hands both to one adapter. Clicks on the back view close
 * the screen, and clicks on the message view ask the router for the home module's provider to open
 * its notice screen.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.NoScrollViewPager;
import com.welberix.android.libBaseCommon.adpter.BasePagerAdapter;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.view.fragment.FragmentGoodDetail;
import com.project.module_shop.view.fragment.FragmentMaterial;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.zhengsr.tablib.bean.TabBean;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.ArrayList;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R2.id.tabFlowLayout)
    TabFlowLayout tabLayout;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;


    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private Fragment goodDetailFragment;
    private Fragment materialFragment;
    private int goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity's setup already sees that this screen has
        // no title.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_goods_detail;
    }


    /**
     * Reads the "goods_id" extra again on each call and keeps it in goodsId; it returns -1 when
     * the intent has no such extra.
     */
    public int getGoodsId() {
        goodsId = getIntent().getIntExtra("goods_id", -1);
        return goodsId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tab_title_list.add("商品");
        tab_title_list.add("素材");
        Bundle bundle = new Bundle();
        // Hands the current goodsId field to the detail fragment under the same "goods_id" key.
        bundle.putInt("goods_id", goodsId);
        goodDetailFragment = FragmentGoodDetail.newInstance(bundle);
        materialFragment = new FragmentMaterial();
        fragment_list.add(goodDetailFragment);
        fragment_list.add(materialFragment);
        // The pager and the tabs match titles to fragments by index, so tab 0 "商品" shows the
        // detail fragment and tab 1 "素材" shows the material fragment.
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragment_list, tab_title_list);
        viewPager.setAdapter(pagerAdapter);
        // Unselected tabs use the red color and the selected tab white on its own background.
        TabBean tabBean = new TabBean();
        tabBean.tabItemRes = R.drawable.shape_share_bg;
        // Tying the tab layout to the pager keeps the selected tab following the page; item_text
        // is the view whose color switches between the selected and unselected colors.
        tabLayout.setTabBean(tabBean).setViewPager(viewPager).setTextId(R.id.item_text)
                .setUnSelectedColor(getResources().getColor(R.color.icon_red_color))
                .setSelectedColor(getResources().getColor(R.color.white));

        tabLayout.setAdapter(new TabFlowAdapter<String>(R.layout.tab_item_msg, tab_title_list) {
            @Override
            public void bindView(View view, String item, int position) {
                setText(view, R.id.item_text, item);
            }

            @Override
            public void onItemClick(View view, String item, int position) {
                super.onItemClick(view, item, position);
                // The tab's position doubles as the page index, because the tabs and the pages are
                // both built from the same two-item lists.
                viewPager.setCurrentItem(position);
            }


        });
    }


    @Override
    protected void initData() {

    }


    @OnClick({R2.id.go_back, R2.id.tv_goods_msg})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.go_back) {
            finish();
        } else if (view.getId() == R.id.tv_goods_msg) {
            // The router resolves the provider from this path; when nothing is returned, the click
            // does nothing.
            IHomeProvider iProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (iProvider != null) {
                iProvider.goToNoticeActivity(this);
            }
        }
    }
}
