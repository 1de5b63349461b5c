/*
 * Makes the main button visible and removes its progress bar from the layout, undoing
 * ShowDownloadProgress.
 */
package com.draleza.project.fragment

import android.view.View

internal class ShowDownloadButtonState(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        fragment.binding.mainButton.visibility = View.VISIBLE
        fragment.binding.progressBarOverMainButton.visibility = View.GONE
    }
}
