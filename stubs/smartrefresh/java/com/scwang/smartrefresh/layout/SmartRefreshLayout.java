// Stand-in for the SmartRefreshLayout v1 library (not on Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds the content view. There is no pull gesture: refresh runs through {@link #autoRefresh()},
 * load-more through {@link #autoLoadMore()} or when the list inside is scrolled to its end.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mEnableLoadMoreWhenContentNotFull = true;
    protected boolean mLoading;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    private boolean mContentHooked;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(@NonNull RefreshHeader header) {
        // Only stored here. The library adds the header's view to the layout; this stub never
        // shows a header.
        mRefreshHeader = header;
    }

    public void setRefreshFooter(@NonNull RefreshFooter footer) {
        // Only stored, and the footer view is never added or shown, unlike in the library.
        mRefreshFooter = footer;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
    }

    /** Runs the refresh listener, as a pull-down would. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshListener == null) {
            return false;
        }
        // The listener runs at once, on the calling thread, with no header animation and no
        // refreshing state. The library plays its header animation before it calls the listener.
        mRefreshListener.onRefresh(this);
        return true;
    }

    /** Runs the load-more listener, as a pull-up would. */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mLoadMoreListener == null) {
            return false;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        // Does nothing and ignores delayed. The library closes the header after that delay.
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        // Clears the loading flag at once and ignores delayed. The library closes the footer after
        // that delay.
        mLoading = false;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mContentHooked) {
            mContentHooked = hookContent(this);
        }
    }

    /** Watches the first list or scroll view inside, so reaching its end asks for more. */
    private boolean hookContent(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            onContentScrolled(view);
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                        // A drag or fling is handled once it settles; this covers scrollBy calls.
                        if (dy > 0 && view.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            onContentScrolled(view);
                        }
                    }
                });
                return true;
            }
            if (child instanceof NestedScrollView) {
                ((NestedScrollView) child).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                        if (y > oldY) {
                            onContentScrolled(v);
                        }
                    }
                });
                return true;
            }
            if (child instanceof ViewGroup && hookContent((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }

    private void onContentScrolled(View content) {
        boolean full = content.canScrollVertically(-1);
        if (!mLoading && !content.canScrollVertically(1) && (full || mEnableLoadMoreWhenContentNotFull)) {
            autoLoadMore();
        }
    }
}
