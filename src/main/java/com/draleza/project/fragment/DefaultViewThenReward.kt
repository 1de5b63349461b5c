/*
 * Runs setDefaultView first and then rewardedTask, as one no-argument function.
 */
package com.draleza.project.fragment

internal class DefaultViewThenReward(
    private val setDefaultView: () -> Unit,
    private val rewardedTask: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        setDefaultView()
        rewardedTask()
    }
}
