/*
 * Hides the premium button when the item's premium flag differs from the stored preference, for
 * example true against false; matching values leave it unchanged.
 */
package com.draleza.project.fragment

import android.view.View.GONE
import android.widget.ImageView
import com.draleza.project.util.AppPreferences

class SetUpContentPremiumLambda (
    private val isPremium: Boolean,
    private val premiumButton: ImageView
                        ) : () -> Unit {
    override fun invoke() {

        if (isPremium != AppPreferences.isPremium()) {
            premiumButton.visibility = GONE
        }
    }
}
