package com.draleza.project.fragment

import com.draleza.project.managers.firebase.AnalyticsLogger

internal class UnlockAdAndReward(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        fragment.adLoaded = true

        fragment.context?.let {
            AnalyticsLogger.logEvent(it, "ad_reward_shown_item_screen")
        }
        // The same 50 is passed as coins and as the coins GrantCoinsAndShowDialog adds.
        fragment.showCoinsDialog(
            coins = 50,
            resultTask = GrantCoinsAndShowDialog(50, fragment),
            showKonfettiOnStart = true,
        )
    }
}
