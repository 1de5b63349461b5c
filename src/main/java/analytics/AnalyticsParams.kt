package analytics

import android.os.Bundle

/** The parameters of one analytics event, handed to Firebase Analytics as a Bundle. */
class AnalyticsParams {
    private val bundle = Bundle()

    fun putString(key: String, value: String?) {
        bundle.putString(key, value)
    }

    fun toBundle(): Bundle = Bundle(bundle)
}
