package com.draleza.project.managers.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs the app's analytics events to Firebase Analytics. */
object AnalyticsLogger {

    fun logEvent(context: Context, event: String) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null)
    }

    /** Logs [event] with one parameter: [typeEvent] set to [param]. */
    fun logEvent(context: Context, event: String, typeEvent: String, param: String) {
        val params = Bundle()
        params.putString(typeEvent, param)
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }
}
