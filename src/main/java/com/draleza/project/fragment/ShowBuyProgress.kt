package com.draleza.project.fragment

import android.view.View

internal class ShowBuyProgress(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        // INVISIBLE keeps the button's layout space while the progress bar shows.
        fragment.getBinding().additionalButton.visibility = View.INVISIBLE
        fragment.getBinding().progressBarOverAdditionalButton.visibility = View.VISIBLE
    }
}
