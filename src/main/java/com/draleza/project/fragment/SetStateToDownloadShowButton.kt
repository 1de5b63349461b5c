/*
 * Undoes the download hide step: the main button returns and its progress bar goes GONE, leaving
 * the layout.
 */
package com.draleza.project.fragment

import android.view.View.GONE
import android.view.View.VISIBLE

class SetStateToDownloadShowButton (
    private val fragment: ItemFragment
                                   ) : () -> Unit {
    override fun invoke() {

        fragment.binding.mainButton.visibility = VISIBLE
        fragment.binding.progressBarOverMainButton.visibility = GONE

    }
}
