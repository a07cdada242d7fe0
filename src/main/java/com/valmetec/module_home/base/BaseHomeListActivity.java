/*
 * Wires up the title bar, list, empty view and refresh layout, and tracks two page numbers.
 * requested is set by each load, and page is the last page that returned rows. A subclass's
 * request must end in exactly one showPage call, which uses requested to decide whether to replace
 * or append and then stops both refresh animations.
 */
package com.valmetec.module_home.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetec.module_home.R;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list that loads page 1 on start, page n+1 when pulled up at its end, and page 1 again
 * on pull down. Subclasses request a page and hand its rows to showPage.
 */
public abstract class BaseHomeListActivity<V extends IBaseView, P extends BasePresenter<V>, T> extends BaseHomeActivity<V, P> {
    protected final List<T> list = new ArrayList<>();
    private BaseQuickAdapter<T, ?> adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Advances only when a page brings rows: if page 3 comes back empty, this stays at 2 and the
     * next pull up asks for 3 again.
     */
    private int page = 1;
    private int requested = 1;

    protected abstract String title();

    protected abstract BaseQuickAdapter<T, ?> createAdapter(List<T> list);

    protected abstract void request(int page);

    protected abstract void onItemClick(T item);

    @Override
    public int setLayoutId() {
        return R.layout.activity_home_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.myTitleBar);
        titleBar.setTitle(title());
        titleBar.setLeftClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter(list);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false));
        // position indexes list, which is the adapter's data as handed to createAdapter.
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(list.get(position)));
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.mSmartRefresh);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    @Override
    protected void initData() {
        load(1);
    }

    private void load(int p) {
        // Only the newest load is remembered, and showPage credits its rows to that page.
        requested = p;
        request(p);
    }

    /** Rows of the page last requested: page 1 replaces the list, a later page is appended. */
    protected void showPage(List<T> rows) {
        // A pull down clears the old rows even when the new first page is empty.
        if (requested == 1) {
            list.clear();
        }
        if (rows != null && !rows.isEmpty()) {
            list.addAll(rows);
            page = requested;
        }
        adapter.notifyDataSetChanged();
        // Both animations are stopped because showPage does not know which gesture started the
        // load.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore(0);
    }
}
