/*
 * Swaps the main button for its progress bar; INVISIBLE keeps the button's layout space while the
 * bar shows.
 */
package com.draleza.project.fragment

import android.view.View.INVISIBLE
import android.view.View.VISIBLE

class SetStateToDownloadHideButton (
    private val fragment: ItemFragment
                                   ) : () -> Unit {
    override fun invoke() {

        fragment.binding.mainButton.visibility = INVISIBLE
        fragment.binding.progressBarOverMainButton.visibility = VISIBLE

    }
}
