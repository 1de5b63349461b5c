/*
 * Passes script injection into a WebView on to WebViewBridge. The first overload injects
 * unconditionally; the second limits it to a set of origins and reports through a callback.
 */
package com.iab.omid.library.inmobi.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

import webview.WebViewBridge;

public class i_2 {
    public void a(@NonNull final WebView webView, @NonNull final String script) {
        WebViewBridge.injectScript(webView, script);
    }


    public void a(@NonNull final WebView webView, @NonNull final String script, @NonNull final Set<String> origins, @NonNull final WebViewBridge.ScriptCallback callback) {
        WebViewBridge.injectScriptForOrigins(webView, script, origins, callback);
    }
}
