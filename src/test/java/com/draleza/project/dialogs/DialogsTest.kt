package com.draleza.project.dialogs

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.LicencesActivity
import com.draleza.project.managers.CoinsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(LicencesActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun storeBonusCreditsItsAmountOnceThroughTheRewardDialog() {
        val start = CoinsManager.addCoins(0)
        StoreBonusCoinsDialog().apply { coinAmount = 300; rewardAdEnabled = true }
            .show(activity.supportFragmentManager, "")
        idle()
        val bonus = activity.supportFragmentManager.fragments.filterIsInstance<StoreBonusCoinsDialog>().single()
        bonus.dialog!!.findViewById<View>(R.id.get_coins_button).performClick()
        idle()

        val reward = activity.supportFragmentManager.fragments.filterIsInstance<RewardDialog>().single()
        assertTrue(reward.dialog!!.findViewById<TextView>(R.id.text_coins_received).text.contains("300"))
        assertEquals(start, CoinsManager.balance.value)
        reward.dialog!!.findViewById<View>(R.id.ok_button).performClick()
        idle()
        assertEquals(start + 300, CoinsManager.balance.value)
    }
}
