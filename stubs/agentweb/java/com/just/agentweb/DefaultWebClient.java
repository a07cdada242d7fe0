// Stand-in for the AgentWeb library (not on Maven Central): only the members this app calls; pages load in a plain android.webkit.WebView.
package com.just.agentweb;

public class DefaultWebClient {

    /**
     * Only DISALLOW exists here, unlike the library's enum, which offers other ways as well.
     */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
