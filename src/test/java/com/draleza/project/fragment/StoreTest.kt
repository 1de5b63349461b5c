package com.draleza.project.fragment

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.dialogs.RewardDialog
import com.draleza.project.managers.CoinsManager
import com.draleza.project.util.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import model.CategoryItemData
import model.StoreItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The store tab of MainActivity after a no-ads purchase. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    @get:Rule val bucket = BucketRule()

    // The preferences object outlives a test: the stored no-ads choice is cleared with the purchases.
    @After
    fun unpaid() {
        BillingClient.setTestPurchasesPaid(false)
        AppPreferences.setNoAds(false)
    }

    private fun store(activity: MainActivity): RecyclerView {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.store_fragment
        bucket.await { activity.supportFragmentManager.fragments.any { it is StoreFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<StoreFragment>().single()
            .requireView().findViewById(R.id.recycler_view)
    }

    private fun ids(list: RecyclerView) = (list.adapter as RecyclerViewAdapter).items.map { (it as StoreItemData).productId }

    private fun tileButton(list: RecyclerView, id: String): View {
        bucket.await { list.findViewHolderForAdapterPosition(ids(list).indexOf(id)) != null }
        return list.findViewHolderForAdapterPosition(ids(list).indexOf(id))!!.itemView.findViewById(R.id.button)
    }

    /** Buys no-ads on its store tile: unpaid nothing changes, paid the tile goes. */
    private fun buyNoAds(activity: MainActivity): RecyclerView {
        val list = store(activity)
        tileButton(list, "no_ads").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no_ads" in ids(list))
        BillingClient.setTestPurchasesPaid(true)
        tileButton(list, "no_ads").performClick()
        bucket.await { "no_ads" !in ids(list) }
        assertFalse("no_ads" in ids(list))
        return list
    }

    @Test
    fun theRewardTilePaysAfterNoAds() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = buyNoAds(activity)
        val start = CoinsManager.addCoins(0)
        tileButton(list, "reward_video").performClick()
        bucket.await { activity.supportFragmentManager.fragments.any { it is RewardDialog } }
        val reward = activity.supportFragmentManager.fragments.filterIsInstance<RewardDialog>().single()
        reward.dialog!!.findViewById<View>(R.id.ok_button).performClick()
        bucket.await { CoinsManager.balance.value == start + 50 }
        assertEquals(start + 50, CoinsManager.balance.value)
    }

    @Test
    fun anOwnedNoAdsIsNotOfferedAgain() {
        buyNoAds(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = store(next)
        assertEquals(listOf("reward_video", "100_coins"), ids(list).take(2))
        // nor on the home screen
        next.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_fragment
        val home = next.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.categoryRecyclerView
        bucket.await { home.adapter != null }
        assertFalse("no_ads" in (home.adapter as RecyclerViewAdapter).items.map { (it as CategoryItemData).id })
    }
}
