/*
 * Checks that the application Robolectric starts from the manifest runs its startup. App.instance
 * and the component's app module hold that same application, Remote Config has its defaults and
 * the coin balance has a value.
 */
package com.draleza.project

import android.os.Looper
import com.draleza.project.managers.BillingManager
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.firebase.FireBaseRemoteConfig
import di.ApplicationComponent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theManifestsAppStartsWithItsStartUpCalls() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.instance)
        assertSame(app, ApplicationComponent.Holder.component().appModule.context)
        // Remote Config has its XML defaults (admob_open_ads is true only there).
        assertTrue(FireBaseRemoteConfig.getBooleanValue("admob_open_ads"))
        assertNotNull(CoinsManager.balance.value)
        // Billing connected and asked for the catalogue's products.
        shadowOf(Looper.getMainLooper()).idle()
        // The "no_ads" details exist only after the billing callbacks posted to the main looper
        // have run, so the idle must come first.
        assertNotNull(BillingManager.getInstance().getSkuDetail("no_ads"))
    }
}
