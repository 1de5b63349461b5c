/*
 * Sets the like button to a filled or white heart from the fragment's isLiked flag, then refreshes
 * the fragment's stats.
 */
package com.draleza.project.fragment

import com.draleza.addonsforminecraftpe.R

internal class ApplyLikedIcon(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        if (fragment.isLiked)
            fragment.binding.likeButton.setImageResource(R.drawable.ic_heart_filled)
        else fragment.binding.likeButton.setImageResource(R.drawable.ic_heart_white)
        fragment.updateStats()
    }
}
