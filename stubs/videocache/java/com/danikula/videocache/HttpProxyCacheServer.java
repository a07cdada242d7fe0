// Stand-in for the AndroidVideoCache library (not on Maven Central): only the members this app calls; nothing is cached.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** Without a cache the original URL is played. */
    public String getProxyUrl(String url) {
        // The library returns a local proxy URL, or the cached file, instead.
        return url;
    }
}
