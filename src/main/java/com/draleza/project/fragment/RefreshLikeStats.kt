package com.draleza.project.fragment

internal class RefreshLikeStats(private val fragment: SkinFragment) : Runnable {

    /**
     * Wraps updateStats so it can be handed over as a Runnable.
     */
    override fun run() = fragment.updateStats()
}
