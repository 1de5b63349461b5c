/*
 * Logs that the watch-next reward ad was exited with no reward; nothing is logged while the
 * fragment has no context.
 */
package com.draleza.project.fragment

import com.draleza.project.managers.firebase.AnalyticsLogger

class SetStateToDownloadExitLog(
    private val fragment: ItemFragment
) : () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            AnalyticsLogger.logEvent(
                it,
                "reward_ad_watch_next_exit_no_reward"
            )
        }
    }
}
