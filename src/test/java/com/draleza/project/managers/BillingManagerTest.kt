package com.draleza.project.managers

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    @Test
    fun onlyAPaidCoinPackIsCreditedAndThanked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val start = CoinsManager.balance.value!!

        BillingManager.getInstance().launchPurchase(activity, "500_coins")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(start, CoinsManager.balance.value)

        BillingClient.setTestPurchasesPaid(true)
        try {
            var retried = false
            BillingManager.getInstance().launchPurchase(activity, "500_coins") { retried = true }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(start + 500, CoinsManager.balance.value)
            assertTrue(retried)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            BillingClient.setTestPurchasesPaid(false)
        }
    }
}
