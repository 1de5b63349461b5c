// Stand-in for com.appodeal.ads.utils.Log (Appodeal SDK): the SDK's log.
package com.appodeal.ads.utils

object Log {
    fun log(tag: String, message: String) {
        android.util.Log.d("Appodeal", "[$tag] $message")
    }
}
