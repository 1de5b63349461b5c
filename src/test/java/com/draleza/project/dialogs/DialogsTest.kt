/*
 * Drives the app's dialog fragments by clicking views inside their dialog windows, then draining
 * the main looper so that posted fragment transactions and callbacks run. The coin checks rely on
 * CoinsManager keeping its balance across tests: each test reads its starting balance with
 * addCoins(0), or sets it to zero, and compares against that. Some tests host the dialogs in a
 * LicencesActivity built per test instance; the others build a MainActivity, recreate it, and look
 * the restored dialog instances up again by type or tag before clicking them.
 */
package com.draleza.project.dialogs

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.LicencesActivity
import com.draleza.project.activity.MainActivity
import com.draleza.project.util.AppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.draleza.project.managers.CoinsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.analytics.FirebaseAnalytics
import model.ContentItem
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own LicencesActivity and
     * fragment manager.
     */
    private val activity = Robolectric.buildActivity(LicencesActivity::class.java).setup().get()

    /**
     * show() and clicks post their work to the main looper; nothing they start is visible until
     * this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the store bonus of 300 coins and asks for its ad. */
    private fun askForStoreBonus(): StoreBonusCoinsDialog {
        StoreBonusCoinsDialog().apply { coinAmount = 300; rewardAdEnabled = true }
            .show(activity.supportFragmentManager, "")
        idle()
        // single() fails if a store bonus from the same activity is still added, which is why each
        // test uses a fresh activity.
        val bonus = activity.supportFragmentManager.fragments.filterIsInstance<StoreBonusCoinsDialog>().single()
        bonus.dialog!!.findViewById<View>(R.id.get_coins_button).performClick()
        return bonus
    }

    @Test
    fun storeBonusCreditsItsAmountOnceThroughTheRewardDialog() {
        // Adding zero changes nothing and returns the current balance, giving a baseline that is
        // independent of earlier tests.
        val start = CoinsManager.addCoins(0)
        askForStoreBonus()
        idle()

        val reward = activity.supportFragmentManager.fragments.filterIsInstance<RewardDialog>().single()
        // The reward dialog already shows 300, but the next check proves that nothing is credited
        // until its OK button is pressed.
        assertTrue(reward.dialog!!.findViewById<TextView>(R.id.text_coins_received).text.contains("300"))
        assertEquals(start, CoinsManager.balance.value)
        reward.dialog!!.findViewById<View>(R.id.ok_button).performClick()
        idle()
        // Exactly one credit of 300 is paid, for example a start of 500 ends at 800.
        assertEquals(start + 300, CoinsManager.balance.value)
    }

    @Test
    fun storeBonusCancelledWhileTheAdLoadsStillPaysItsAd() {
        val start = CoinsManager.addCoins(0)
        // cancelled before the ad comes
        askForStoreBonus().dialog!!.findViewById<View>(R.id.cancel_button).performClick()
        idle()
        // Even after the cancel, the ad's result still opens a RewardDialog, and its OK pays the
        // full 300.
        val reward = activity.supportFragmentManager.fragments.filterIsInstance<RewardDialog>().single()
        reward.dialog!!.findViewById<View>(R.id.ok_button).performClick()
        idle()
        assertEquals(start + 300, CoinsManager.balance.value)
    }

    @Test
    fun dialogsKeepTheirContentWhenTheScreenIsRecreated() {
        // The notification permission is granted before MainActivity is built, so its setup runs
        // without a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        ActionDialog().showDialog(controller.get().supportFragmentManager, R.string.error, R.string.minecraft_not_installed)
        ReportProblemDialog().showReport(controller.get(), ContentItem(JSONObject("{\"name\":\"Castle\",\"category\":\"maps\"}")))
        // addCoins(0) returns the balance b, and adding -b brings the balance to 0 before the
        // 200-coin target is set.
        CoinsManager.addCoins(-CoinsManager.addCoins(0))
        NotEnoughCoinsDialog().apply { targetCoins = 200 }.show(controller.get().supportFragmentManager, "coins")
        idle()
        // The dialog is looked up by tag on each call because recreate() replaces the instance.
        fun getCoins() {
            (controller.get().supportFragmentManager.findFragmentByTag("coins") as NotEnoughCoinsDialog).dialog!!.findViewById<View>(R.id.get_coins_button).performClick()
            idle()
        }
        // The first ad, before recreation, pays 50 coins, as the last coins test also shows.
        getCoins()
        // Recreation destroys the activity; the fragment manager restores the dialogs, so they are
        // found again below.
        controller.recreate()
        idle()
        val main = controller.get()
        val action = main.supportFragmentManager.fragments.filterIsInstance<ActionDialog>().single().dialog!!
        // The restored action dialog still shows the description string it was opened with.
        assertEquals(main.getString(R.string.minecraft_not_installed), action.findViewById<TextView>(R.id.description).text.toString())
        val report = main.supportFragmentManager.fragments.filterIsInstance<ReportProblemDialog>().single().dialog!!
        report.findViewById<View>(R.id.button_cant_download_content).performClick()
        report.findViewById<View>(R.id.send_button).performClick()
        // The report, sent from the restored dialog, still carries the item's name in its logged
        // event.
        assertTrue(FirebaseAnalytics.getLoggedEvents().any { it.name == "problem_with_content" && it.params.getString("item_name") == "Castle" })
        // the second ad pays 100 and the target of 200 is not reached yet
        getCoins()
        // 50 from the first ad plus 100 from the second is 150, below the target of 200, so the
        // dialog stays added.
        assertEquals(150, CoinsManager.balance.value)
        assertTrue(main.supportFragmentManager.findFragmentByTag("coins")!!.isAdded)
    }

    @Test
    fun theCoinsForAnAdOfferPaysAfterTheScreenIsRecreated() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The offer is shown under the tag "offer" so that the restored instance can be found
        // after recreation.
        RewardedInterstitialDialog().showWithResultTask(controller.get().supportFragmentManager, "offer") {}
        idle()
        controller.recreate()
        idle()
        val offer = controller.get().supportFragmentManager.findFragmentByTag("offer") as RewardedInterstitialDialog
        offer.dialog!!.findViewById<View>(R.id.get_btn).performClick()
        idle()
        // The restored offer's button still leads to a RewardDialog.
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is RewardDialog })
    }

    @Test
    fun notEnoughCoinsRewardsRisingAmountsAndClosesAtTheTarget() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        CoinsManager.addCoins(-CoinsManager.addCoins(0))
        // The balance is set to zero first; the target is 120.
        NotEnoughCoinsDialog().apply { targetCoins = 120 }.show(main.supportFragmentManager, "coins")
        idle()
        fun getCoins() {
            val dialog = main.supportFragmentManager.findFragmentByTag("coins") as NotEnoughCoinsDialog
            dialog.dialog!!.findViewById<View>(R.id.get_coins_button).performClick()
            idle()
        }
        getCoins()
        // The first ad pays 50, and 50 < 120 keeps the dialog open.
        assertEquals(50, CoinsManager.balance.value)
        assertTrue(main.supportFragmentManager.findFragmentByTag("coins")!!.isAdded)
        getCoins()
        // The second ad pays 100, so 50 + 100 = 150 reaches the target of 120 and the dialog is
        // removed, leaving its tag unfound.
        assertEquals(150, CoinsManager.balance.value)
        assertNull(main.supportFragmentManager.findFragmentByTag("coins"))
    }

    @Test
    fun premiumPurchaseThatIsNotPaidLeavesTheUserWithoutPremium() {
        PremiumDialog().showDialog(activity, "test", null)
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PremiumDialog>().single().dialog!!
        dialog.findViewById<View>(R.id.get_it_now_button).performClick()
        idle()
        // With no payment completed, premium stays off and the purchase button is shown again for
        // another try.
        assertFalse(AppPreferences.isPremium())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.get_it_now_button).visibility)
    }
}
