// Stand-in for the zhengsr tablib library (not on Maven Central): only the members this app calls.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zhengsr.tablib.bean.TabBean;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

/**
 * A horizontal, scrollable row of tabs built from the adapter's layout. A click selects the tab
 * and, if a ViewPager is set, shows its page; paging the ViewPager selects the tab.
 */
public class TabFlowLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private TabBean tabBean;
    private Integer selectedColor;
    private Integer unSelectedColor;
    private int textId = View.NO_ID;
    private ViewPager viewPager;
    private TabFlowAdapter adapter;

    public TabFlowLayout(Context context) {
        this(context, null);
    }

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TabFlowLayout setTabBean(TabBean bean) {
        this.tabBean = bean;
        return this;
    }

    public TabFlowLayout setSelectedColor(int color) {
        this.selectedColor = color;
        return this;
    }

    public TabFlowLayout setUnSelectedColor(int color) {
        this.unSelectedColor = color;
        return this;
    }

    /** The TextView in each tab that takes the selected/unselected colours. */
    public TabFlowLayout setTextId(int textId) {
        this.textId = textId;
        return this;
    }

    public TabFlowLayout setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(final TabFlowAdapter adapter) {
        this.adapter = adapter;
        tabs.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getData().size(); i++) {
            final int position = i;
            final Object item = adapter.getData().get(i);
            View view = inflater.inflate(adapter.getLayoutId(), tabs, false);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.width = 0;
                lp.weight = 1;
            }
            adapter.bindView(view, item, position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                    adapter.onItemClick(v, item, position);
                }
            });
            tabs.addView(view, lp);
        }
        select(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    /** Shows the given tab as selected, without running the click. */
    public void setDefaultPosition(int position) {
        select(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View view = tabs.getChildAt(i);
            boolean selected = i == position;
            TextView textView = textId == View.NO_ID ? null : (TextView) view.findViewById(textId);
            Integer color = selected ? selectedColor : unSelectedColor;
            if (textView != null && color != null) {
                textView.setTextColor(color);
            }
            // Of the TabBean fields, this stub uses only tabItemRes, set directly as the selected
            // tab's own background with no animation. The type, margin and click-animation-time
            // fields are ignored. The library uses them to draw and animate its tab indicator.
            if (tabBean != null && tabBean.tabItemRes != 0) {
                view.setBackground(selected ? getContext().getDrawable(tabBean.tabItemRes) : null);
            }
            if (adapter != null) {
                adapter.onItemSelectState(view, selected);
            }
        }
    }
}
