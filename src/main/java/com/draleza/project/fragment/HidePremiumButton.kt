/*
 * Hides premiumButton when the isPremium value given at construction differs from the current
 * AppPreferences premium flag; otherwise its visibility is left unchanged.
 */
package com.draleza.project.fragment

import android.view.View
import android.widget.ImageView
import com.draleza.project.util.AppPreferences

internal class HidePremiumButton(
    private val isPremium: Boolean,
    private val premiumButton: ImageView,
) : () -> Unit {

    override fun invoke() {
        if (isPremium != AppPreferences.isPremium())
            premiumButton.visibility = View.GONE
    }
}
