/*
 * Undoes the buy hide step: the additional button returns and its progress bar goes GONE, leaving
 * the layout.
 */
package com.draleza.project.fragment

import android.view.View.GONE
import android.view.View.VISIBLE

class SetStateToBuyShowButton (
    private val fragment: ItemFragment
                              ) : () -> Unit {
    override fun invoke() {

        fragment.binding.additionalButton.visibility = VISIBLE
        fragment.binding.progressBarOverAdditionalButton.visibility = GONE

    }
}
