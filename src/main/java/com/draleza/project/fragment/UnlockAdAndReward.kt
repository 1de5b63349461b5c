package com.draleza.project.fragment

import com.draleza.project.managers.firebase.AnalyticsLogger

internal class UnlockAdAndReward(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        fragment.isAdUnlocked = true

        fragment.context?.let {
            AnalyticsLogger.logEvent(it, "ad_reward_shown_item_screen")
        }
        // The same 50 is passed as playerCoins and as the coins GrantCoinsAndShowDialog adds.
        fragment.rewardAndShowDialog(
            playerCoins = 50,
            rewardedTask = GrantCoinsAndShowDialog(50, fragment),
            shouldReward = true,
        )
    }
}
