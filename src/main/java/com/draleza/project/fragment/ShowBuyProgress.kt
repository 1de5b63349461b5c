/*
 * Hides the additional button as INVISIBLE, which keeps its space, and shows the progress bar over
 * it.
 */
package com.draleza.project.fragment

import android.view.View

internal class ShowBuyProgress(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        fragment.binding.additionalButton.visibility = View.INVISIBLE
        fragment.binding.progressBarOverAdditionalButton.visibility = View.VISIBLE
    }
}
