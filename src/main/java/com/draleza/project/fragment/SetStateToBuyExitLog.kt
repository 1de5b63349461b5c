/*
 * Logs that the not-enough-coins reward ad was exited with no reward; nothing is logged while the
 * fragment has no activity.
 */
package com.draleza.project.fragment

import com.draleza.project.managers.firebase.AnalyticsLogger

class SetStateToBuyExitLog(
    private val fragment: ItemFragment
) : () -> Unit {
    override fun invoke() {

        fragment.activity?.let {
            AnalyticsLogger.logEvent(
                it,
                "reward_ad_insuff_coin_exit_no_reward"
            )
        }

    }
}
