package com.draleza.project.managers

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.db.BillingDB
import com.draleza.project.fragment.BucketRule
import com.draleza.project.fragment.SettingsFragment
import com.draleza.project.util.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    @get:Rule val bucket = BucketRule()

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

    @Test
    fun restoreGrantsAPaidPremiumOnceAfterANewInstall() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        bucket.await { BillingManager.getInstance().getSkuDetail("premium") != null }
        BillingClient.setTestPurchasesPaid(true)
        try {
            BillingManager.getInstance().launchPurchase(activity, "premium")
            var token = ""
            BillingClient.newBuilder(activity).build().queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { _, history -> token = history!!.single().purchaseToken }
            val records = BillingDB.getDatabase()!!.getItemDao()
            bucket.await { token != "" && records.findByKey(token) != null }
            // A new install: no local purchase records, no premium.
            BillingDB.getDatabase()!!.clearAllTables()
            AppPreferences.setPremium(false)
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.settings_fragment
            val restore = {
                bucket.await { activity.supportFragmentManager.fragments.any { it is SettingsFragment && it.view != null } }
                activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
                    .requireView().findViewById<View>(R.id.layout_restore).performClick()
            }
            restore()
            bucket.await { AppPreferences.isPremium() && records.findByKey(token) != null }
            assertTrue(AppPreferences.isPremium())
            AppPreferences.setPremium(false)
            restore()
            bucket.await { true }
            assertFalse(AppPreferences.isPremium())
        } finally {
            BillingClient.setTestPurchasesPaid(false)
            AppPreferences.setNoAds(false)
        }
    }
}
