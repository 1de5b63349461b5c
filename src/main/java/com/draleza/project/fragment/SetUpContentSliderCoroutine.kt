/*
 * Switches the item screen from the single image view to an auto-cycling slider when the item has
 * more than one image link.
 */
package com.draleza.project.fragment

import android.view.View.GONE
import android.view.View.VISIBLE
import com.draleza.project.adapter.ImageSliderAdapter
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType

class SetUpContentSliderCoroutine (
    private val fragment: ItemFragment,
    private val links: List<String>
                                  ) {

    fun run(){
        // Returns early when the fragment is detached, since requireContext below would throw.
        if (!fragment.isAdded || fragment.context == null) return

        // With zero or one link nothing changes here, so the image view keeps its current state.
        if (links.size > 1) {

            fragment.binding.imageSlider.visibility = VISIBLE
            fragment.binding.imageView.visibility = GONE


                    val adapter = ImageSliderAdapter(
                        fragment.requireContext(),
                        links
                    )
                    // The adapter is set before startAutoCycle, so there are pages to cycle
                    // through.
                    fragment.binding.imageSlider.setSliderAdapter(adapter)
                    fragment.binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.NONE)
                    fragment.binding.imageSlider.startAutoCycle()
        }

    }
}
