// Stand-in for webview.WebViewBridge, an R8-renamed helper the InMobi OMID utilities call to run
// scripts in a WebView (the original class is not available). Only the members
// com/iab/omid/library/inmobi/utils/i_2.java calls: both run the script in the page; the origins and
// the callback are not used.
package webview;

import android.webkit.WebView;

import java.util.Set;

public final class WebViewBridge {
    private WebViewBridge() {
    }

    public interface ScriptCallback {
    }

    public static void injectScript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    public static void injectScriptForOrigins(WebView webView, String script, Set<String> origins,
                                              ScriptCallback callback) {
        webView.evaluateJavascript(script, null);
    }
}
