package com.draleza.project.fragment

import com.draleza.project.managers.firebase.AnalyticsLogger

class SetStateToBuyAdReward (
    private val fragment: ItemFragment
                            ) : () -> Unit {
    /**
     * Marks the ad as watched, logs it, then shows the 50-coin reward dialog.
     */
    override fun invoke() {

        fragment.adWatched = true
        fragment.context?.let { AnalyticsLogger.logEvent(it, "ad_reward_shown_item_screen")
        }
        // The follow-up action credits the same 50 coins.
        fragment.showReceivedCoinsDialog(50, SetStateToBuyFailedPurchase(50, fragment), true)

    }
}
