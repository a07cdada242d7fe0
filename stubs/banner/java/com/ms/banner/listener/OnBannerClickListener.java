// Stand-in for the ms Banner library (not on Maven Central): only the members this app calls.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
