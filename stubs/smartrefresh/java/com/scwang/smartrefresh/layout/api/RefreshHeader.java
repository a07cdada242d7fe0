// Stand-in for the SmartRefreshLayout v1 library (not on Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
