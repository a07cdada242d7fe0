// Stand-in for the ms Banner library (not on Maven Central): only the members this app calls.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
