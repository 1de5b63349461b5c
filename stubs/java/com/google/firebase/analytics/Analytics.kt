// Stand-in for the Firebase Analytics Kotlin extensions (com.google.firebase.analytics.logEvent and
// ParametersBuilder): build the parameter Bundle and log it through the FirebaseAnalytics stand-in.
package com.google.firebase.analytics

import android.os.Bundle

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
