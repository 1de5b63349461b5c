/*
 * Makes the additional button visible and removes its progress bar from the layout, undoing
 * ShowBuyProgress.
 */
package com.draleza.project.fragment

import android.view.View

internal class ShowBuyButtonState(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        fragment.binding.additionalButton.visibility = View.VISIBLE
        fragment.binding.progressBarOverAdditionalButton.visibility = View.GONE
    }
}
