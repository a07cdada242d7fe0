// Stand-in for the SmartRefreshLayout v1 library (not on Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends FrameLayout implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }
}
