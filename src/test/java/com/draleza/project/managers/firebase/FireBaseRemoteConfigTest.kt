package com.draleza.project.managers.firebase

import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FireBaseRemoteConfigTest {
    @Test
    fun valuesComeFromTheXmlDefaultsAndUnknownKeysAreFalse() {
        FireBaseRemoteConfig.initialize()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(FireBaseRemoteConfig.getBooleanValue("admob_open_ads"))
        assertFalse(FireBaseRemoteConfig.getBooleanValue("disable_ad_requests"))
        assertFalse(FireBaseRemoteConfig.getBooleanValue("no_such_key"))
    }
}
