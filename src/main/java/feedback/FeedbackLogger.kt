package feedback

import android.os.Bundle
import com.draleza.project.App
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends a user's written feedback as an analytics event "feedback" (type and text). */
class FeedbackLogger {

    fun send(message: String, type: String) {
        val params = Bundle().apply {
            putString("type", type)
            // Analytics keeps at most 100 characters of a parameter value.
            putString("message", message.takeLast(100))
        }
        FirebaseAnalytics.getInstance(App.instance).logEvent("feedback", params)
    }
}
