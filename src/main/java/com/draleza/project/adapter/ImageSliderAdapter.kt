/*
 * Feeds the image slider one full-size page per entry of links. Each page's ImageView is built in
 * code and is filled from RemoteStorageManager when it is bound.
 */
package com.draleza.project.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.draleza.project.managers.RemoteStorageManager
import com.smarteist.autoimageslider.SliderViewAdapter

/**
 * Pages of the item screen's image slider: one image per bucket path, loaded from remote storage.
 */
class ImageSliderAdapter(
    private val context: Context,
    private val links: List<String>
) : SliderViewAdapter<ImageSliderAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : SliderViewAdapter.ViewHolder(imageView)

    override fun getCount(): Int = links.size

    /**
     * No layout is inflated here: each page is a bare ImageView that fills the slider.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ImageHolder {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(viewHolder: ImageHolder, position: Int) {
        // The load is requested again on every bind, so a recycled page gets the image for its new
        // position.
        RemoteStorageManager.loadImage(links[position], viewHolder.imageView)
    }
}
