package com.draleza.project.fragment

import com.draleza.project.managers.firebase.AnalyticsLogger

internal class UnlockAdAndDownload(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        // The purchase is saved and the unlock set before loadItemFile runs last.
        fragment.saveToBoughtDb()
        fragment.adLoaded = true

        fragment.context?.let {
            AnalyticsLogger.logEvent(it, "ad_reward_shown_item_screen")
        }
        fragment.loadItemFile()
    }
}
