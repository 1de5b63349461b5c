/*
 * Robolectric tests of when ads run. With the shipped defaults, starting the main activity logs no
 * app-open ad event. Once the no-ads preference is set, rewarded ads still pay out, while
 * interstitials close at once without being shown. The finally block turns ads back on for the
 * tests that follow.
 */
package ads

import android.app.Activity
import android.os.Looper
import com.draleza.project.App
import com.draleza.project.activity.MainActivity
import com.draleza.project.fragment.BucketRule
import com.draleza.project.util.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    @get:Rule val bucket = BucketRule()

    @Test
    fun theShippedDefaultsShowNoAppOpenAd() {
        // Counting before and after the activity starts ignores events that earlier tests left in
        // the log.
        val shown = { FirebaseAnalytics.getLoggedEvents().count { it.name == "yandex_app_open_ad_shown" } }
        val before = shown()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the callbacks posted during setup before the second count.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, shown())
    }

    @Test
    fun onceNoAdsIsSetOnlyRewardedAdsRun() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var rewards = 0
        var errors = 0
        try {
            AppPreferences.setNoAds(false)
            AdManager.showRewardedAd(activity, { rewards++ }, { errors++ })
            shadowOf(Looper.getMainLooper()).idle()
            // With ads on, one rewarded call gives exactly one reward and no error.
            assertEquals(listOf(1, 0), listOf(rewards, errors))

            AppPreferences.setNoAds(true)
            AdManager.showRewardedAd(activity, { rewards++ }, { errors++ })
            var seen = false
            var closed = false
            AdManager.showInterstitial(activity, { seen = true }, { closed = true })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(2, 0), listOf(rewards, errors))
            assertTrue(closed)
            // The close callback ran, the seen callback never did, and no ad reports ready.
            assertFalse(seen || AdManager.isAdReady())

            // The stored choice keeps ads off after a restart.
            App.instance.onCreate()
            assertTrue(AdManager.isAdFree())
        } finally {
            AppPreferences.setNoAds(false)
        }
    }
}
