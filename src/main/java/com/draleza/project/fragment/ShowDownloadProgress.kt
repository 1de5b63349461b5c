/*
 * Hides the main button as INVISIBLE, which keeps its space, and shows the progress bar over it.
 */
package com.draleza.project.fragment

import android.view.View

internal class ShowDownloadProgress(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        fragment.binding.mainButton.visibility = View.INVISIBLE
        fragment.binding.progressBarOverMainButton.visibility = View.VISIBLE
    }
}
