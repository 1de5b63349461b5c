package app.styles

import android.os.Build
import com.draleza.project.util.AppPreferences

/**
 * Whether the app may request ads. Requests stop when Remote Config's disable_ad_requests is on,
 * when no-ads was bought, or for premium users.
 */
object AdsPolicy {
    @Volatile
    private var adRequestsDisabled = false
    @Volatile
    private var noAdsPurchased = false

    /** Recomputes the state from Remote Config and the stored no-ads choice. */
    fun update() {
        AppPreferences.updateAdRequests()
    }

    fun setAdRequestsDisabled(disabled: Boolean) {
        adRequestsDisabled = disabled
    }

    /** The no-ads value used until the user's choice is stored. */
    fun isNoAdsByDefault(): Boolean = false

    fun isNoAdsPurchased(): Boolean = noAdsPurchased

    fun setNoAdsPurchased(purchased: Boolean) {
        noAdsPurchased = purchased
    }

    fun isAdsAllowed(): Boolean = !adRequestsDisabled && !noAdsPurchased && !AppPreferences.isPremium()

    /** An emulator, where testers run the app. */
    fun isTestDevice(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for")
}
