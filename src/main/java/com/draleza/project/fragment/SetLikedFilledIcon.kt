/*
 * Logs the like event, then shows the filled heart on the like button.
 */
package com.draleza.project.fragment

import com.draleza.addonsforminecraftpe.R

internal class SetLikedFilledIcon(private val fragment: SkinFragment) : Runnable {

    override fun run() {
        fragment.logLikeEvent()
        fragment.binding.likeButton.setImageResource(R.drawable.ic_heart_filled)
    }
}
