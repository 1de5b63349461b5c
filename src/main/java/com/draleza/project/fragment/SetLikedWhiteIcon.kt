/*
 * Shows the white heart on the like button, with no logging and no stats update.
 */
package com.draleza.project.fragment

import com.draleza.addonsforminecraftpe.R

internal class SetLikedWhiteIcon(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        fragment.binding.likeButton.setImageResource(R.drawable.ic_heart_white)
    }
}
