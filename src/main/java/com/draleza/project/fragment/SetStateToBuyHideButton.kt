/*
 * Swaps the additional button for its progress bar; INVISIBLE keeps the button's layout space
 * while the bar shows.
 */
package com.draleza.project.fragment

import android.view.View.INVISIBLE
import android.view.View.VISIBLE

class SetStateToBuyHideButton (
    private val fragment: ItemFragment
                              ) : () -> Unit {
    override fun invoke() {

        fragment.binding.additionalButton.visibility = INVISIBLE
        fragment.binding.progressBarOverAdditionalButton.visibility = VISIBLE

    }
}
