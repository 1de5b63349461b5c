// Stand-in for com.appodeal.ads.ext.logInternal (Appodeal SDK): the SDK's internal log line.
package com.appodeal.ads.ext

fun logInternal(tag: String, message: String) {
    android.util.Log.d("Appodeal", "[$tag] $message")
}
