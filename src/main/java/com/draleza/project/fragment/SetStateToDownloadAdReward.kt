/*
 * Handles a watched reward ad on the download path: records the item as bought, flags the ad as
 * watched, logs it, then starts the download.
 */
package com.draleza.project.fragment

import com.draleza.project.managers.firebase.AnalyticsLogger

class SetStateToDownloadAdReward (
    private val fragment: ItemFragment
                                 ) : () -> Unit {
    override fun invoke() {

        fragment.saveToBoughtListDB()
        fragment.adWatched = true
        AnalyticsLogger.logEvent(
            fragment.requireContext(),
            "ad_reward_shown_item_screen"
        )
        fragment.downloadItem()
    }
}
