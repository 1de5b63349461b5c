package ads

import android.app.Activity
import android.os.Looper
import com.draleza.project.App
import com.draleza.project.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    @Test
    fun noAdIsRequestedOnceNoAdsIsSet() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var rewards = 0
        var errors = 0
        try {
            AppPreferences.setNoAds(false)
            AdManager.showRewardedAd(activity, { rewards++ }, { errors++ })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(1, 0), listOf(rewards, errors))

            AppPreferences.setNoAds(true)
            AdManager.showRewardedAd(activity, { rewards++ }, { errors++ })
            var seen = false
            var closed = false
            AdManager.showInterstitial(activity, { seen = true }, { closed = true })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(1, 1), listOf(rewards, errors))
            assertTrue(closed)
            assertFalse(seen || AdManager.isAdReady())

            // The stored choice keeps ads off after a restart.
            App.instance.onCreate()
            assertTrue(AdManager.isAdFree())
        } finally {
            AppPreferences.setNoAds(false)
        }
    }
}
