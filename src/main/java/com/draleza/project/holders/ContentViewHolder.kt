/*
 * Renders one content card in a list and acts as its own LifecycleOwner. bind fills the title,
 * price tag, backgrounds and counts straight away. It then works out the version label on an IO
 * coroutine and switches to the main thread to apply per-category visibility. setActive moves the
 * lifecycle between STARTED and RESUMED; on activation it starts a delayed image load through
 * RemoteStorageManager, which is skipped if setActive is called again during the wait. A click
 * reports the adapter position to the listener, then opens the item in MainActivity.
 */
package com.draleza.project.holders

import com.draleza.project.activity.MainActivity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.managers.RemoteStorageManager
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.DeviceUtils
import com.draleza.project.util.NumberFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ContentItem

/**
 * itemSelectedListener receives absoluteAdapterPosition as read at click time, not at bind time.
 */
class ContentViewHolder(
    itemView: View,
    private val itemSelectedListener: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView), LifecycleOwner {

    private val tag = this::class.java.simpleName
    /**
     * Coroutines started here run on IO threads; every view write inside them is wrapped in
     * withContext(Dispatchers.Main).
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Its state is driven from outside: bind sets STARTED, setActive toggles RESUMED/STARTED,
     * destroy sets DESTROYED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private var titleText: TextView = itemView.findViewById(R.id.text_view)
    var imageView: ImageView = itemView.findViewById(R.id.image_view)
        private set
    var contentRootLayout: ViewGroup = itemView.findViewById(R.id.content_vertical_root_layout)
        private set

    /**
     * Skins use the *_skin_text views and all other categories use the default ones; updateCounts
     * picks the pair by category.
     */
    private var downloadedText = itemView.findViewById<TextView>(R.id.downloaded_text)
    private var downloadedSkinText = itemView.findViewById<TextView>(R.id.downloaded_skin_text)
    private var likedText = itemView.findViewById<TextView>(R.id.liked_text)
    private var likedSkinText = itemView.findViewById<TextView>(R.id.liked_skin_text)
    private var weightText = itemView.findViewById<TextView>(R.id.weight_text)
    private var weightImage = itemView.findViewById<ImageView>(R.id.weight_image)
    private var versionImage = itemView.findViewById<ImageView>(R.id.version_image)
    private var versionText = itemView.findViewById<TextView>(R.id.version_text)
    private var priceLayout: ConstraintLayout = itemView.findViewById(R.id.price_layout)
    private val priceText: TextView = itemView.findViewById(R.id.text_view_price)

    private var titleLayout: ConstraintLayout = itemView.findViewById(R.id.title_layout)
    private var statLayout: ConstraintLayout = itemView.findViewById(R.id.stat_layout)
    private var defaultStatLayout: LinearLayout = itemView.findViewById(R.id.default_stat_layout)
    private var categoryImageView: ImageView = itemView.findViewById(R.id.category_image_view)

    private var imageViewLayoutBg: ImageView = itemView.findViewById(R.id.image_view_layout_bg)

    /**
     * Holds the most recent bind, so the delayed loader in onViewAttached uses whatever was bound
     * last, not what was bound when it started.
     */
    private var contentItem: ContentItem? = null

    var animation: Animation? = null
        private set
    /**
     * Generation counter bumped by every setActive call. For example, setActive(true) raises it to
     * 1 and the loader captures 1; a setActive(false) within 100 ms raises it to 2, so the loader
     * sees the mismatch and returns.
     */
    private var attachCount = 0

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    private var extraView: View? = null
    var shineImageView: View? = null
        private set

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    /**
     * Assumes the item view's context is a MainActivity; the cast throws otherwise. Passes the
     * item's JSON as a string along with its category.
     */
    private fun openContent(data: ContentItem) {
        (itemView.context as MainActivity).openItemFragment(data.json.toString(), data.category)
    }

    private fun updateCounts(data: ContentItem) {
        Log.d(tag, "updateDownloadsAndLikes: ${data.title} downloads: ${data.downloads} likes: ${data.likes},")
        // A downloads value of -1 leaves both count views as they were, including text from an
        // earlier bind.
        if (data.downloads == -1) return
        if (data.category == "skins") {
            downloadedSkinText.text = NumberFormatter.formatCompact(data.downloads)
            likedSkinText.text = NumberFormatter.formatCompact(data.likes)
        } else {
            downloadedText.text = NumberFormatter.formatCompact(data.downloads)
            likedText.text = NumberFormatter.formatCompact(data.likes)
        }
    }

    private fun onViewAttached() {
        scope.launch {
            val attachCountBefore = attachCount
            // Blocks the IO worker for 100 ms before re-checking the counter.
            Thread.sleep(100)
            // Skip loading when the holder was attached again during the delay
            if (attachCountBefore != attachCount) return@launch
            // Null when the holder is activated before any bind.
            if (contentItem == null) return@launch
            withContext(Dispatchers.Main) {

                // Uses the same category-based placeholder that bind already set.
                val iconRes = if (contentItem!!.category == "skins") {
                    R.drawable.template_skins
                } else {
                    R.drawable.template
                }

                // When loading finishes, onComplete stops any running animation and hides the
                // shine overlay.
                RemoteStorageManager.loadImage(
                    bucketPath = contentItem!!.imageUrl,
                    imageView = imageView,
                    useCache = true,
                    placeholderResId = iconRes,
                    onComplete = {
                        animation?.setAnimationListener(null)
                        animation?.cancel()
                        animation?.duration = 0
                        shineImageView?.clearAnimation()
                        shineImageView?.animate()?.cancel()
                        shineImageView?.visibility = View.GONE
                    }
                )
            }
        }
    }

    fun destroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * If mustBeFree is true or showPriceTag is false, the item is drawn with the free styling even
     * when data.isPaid is true.
     */
    fun bind(data: ContentItem, mustBeFree: Boolean = false, showPriceTag: Boolean = true) {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        contentItem = data
        scope.launch {
            // Records the URL this holder is showing on the image view's tag.
            imageView.tag = contentItem!!.imageUrl
        }

        val iconRes = if (data.category == "skins") {
            R.drawable.template_skins
        } else {
            R.drawable.template
        }
        // Resets the image to a placeholder so a recycled holder doesn't keep the previous item's
        // picture until the delayed load runs.
        imageView.setImageResource(iconRes)

        Log.d(tag, "bind: ${data.title}, isPaid: ${data.isPaid}, image: ${data.imageUrl}")

        // Looked up again on every bind, so onComplete acts on the shine view of the current
        // layout.
        shineImageView = itemView.findViewById<View>(R.id.shine_image_view)

        // The lambda captures this bind's data, so a rebind replaces both the target item and the
        // listener.
        itemView.setOnClickListener {
            itemSelectedListener.invoke(absoluteAdapterPosition)
            openContent(data)
        }

        Log.d(tag, "bind: ${data.name}")
        Log.d(tag, "bind: ${data.category}")
        Log.d(tag, "bind: ${data.imageUrl}")
        Log.d(tag, "bind: ${data.description}")

        if (data.category == "skins" || data.category == "pixel art") {
            titleText.visibility = View.GONE
        } else {
            titleText.visibility = View.VISIBLE
            titleText.text = data.title
        }

        // Premium users get no price tag but still get the paid background.
        if(data.isPaid && !mustBeFree && showPriceTag) {
            if(!AppPreferences.isPremium()) {
                priceLayout.visibility = View.VISIBLE
                priceText.text = "${data.price}"
            } else {
                priceLayout.visibility = View.GONE
            }

            // Skins put the background on the whole root layout; other categories put it on the
            // image background view.
            if(data.category == "skins") {
                contentRootLayout.background = itemView.resources.getDrawable(R.drawable.item_gold_bg_without_fill)
            } else {
                imageViewLayoutBg.background = itemView.resources.getDrawable(R.drawable.item_paid_content_bg)
            }
        } else {
            priceLayout.visibility = View.GONE
            extraView?.visibility = View.GONE
            if(data.category == "skins") {
                contentRootLayout.background = itemView.resources.getDrawable(R.drawable.item_white_bg_without_fill)
            } else {
                imageViewLayoutBg.background = itemView.resources.getDrawable(R.drawable.item_content_bg)
            }
        }

        // Shown again on every bind because the main-thread block below hides them for servers,
        // buildings and packs.
        weightText.visibility = View.VISIBLE
        weightImage.visibility = View.VISIBLE

        updateCounts(data)

        scope.launch {
            val isDownloaded = data.isDownloaded
            val fileWeight = data.fileWeight
            var version = data.version

            if(version == "") {
                // Example: an empty version with versions starting 20 gives "1.20+"; an empty
                // version with no versions gives "-".
                version = if(data.versions.isNotEmpty()) "1.${data.versions.first()}+" else "-"
            }

            withContext(Dispatchers.Main) {
                // A skin that isn't downloaded shows the stat layout instead of the title.
                if (data.category == "skins") {
                    imageViewLayoutBg.visibility = View.GONE
                    if(!isDownloaded) {
                        titleLayout.visibility = View.GONE
                        statLayout.visibility = View.VISIBLE
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                }

                val context = itemView.context
                if (DeviceUtils.isTablet(context)) {
                    val layoutParams = titleLayout.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = 0
                }

                // Buildings and packs show no version.
                if (data.category == "buildings" || data.category == "packs") {
                    versionText.visibility = View.GONE
                    versionImage.visibility = View.GONE
                }

                if (data.category == "servers" || data.category == "buildings" || data.category == "packs") {
                    weightImage.visibility = View.GONE
                    weightText.visibility = View.GONE
                }

                // This runs after the synchronous part of bind, so it replaces the paid or free
                // background set there for pixel art.
                if (data.category == "pixel art") {
                    imageViewLayoutBg.background = itemView.resources.getDrawable(R.drawable.item_white_bg_without_fill)
                }

                // Downloaded items get the downloaded background, replacing the earlier ones.
                // Skins switch back to the title row and take the horizontal item height.
                if (isDownloaded) {
                    if (data.category == "skins") {
                        statLayout.visibility = View.GONE
                        titleLayout.visibility = View.VISIBLE
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        contentRootLayout.layoutParams.height = itemView.resources.getDimensionPixelOffset(R.dimen.layout_horizontal_height)
                    }

                    imageViewLayoutBg.background = itemView.resources.getDrawable(R.drawable.item_content_bg_downloaded)
                    defaultStatLayout.visibility = View.GONE
                    categoryImageView.visibility = View.GONE
                }

                // An empty file weight, or any skin, leaves weightText unchanged.
                if (fileWeight != "" && data.category != "skins") {
                    weightText.text = fileWeight
                }

                versionText.text = version
            }
        }
    }

    /**
     * Every call increments attachCount, whether activating or not, which cancels any image load
     * still waiting out its delay.
     */
    fun setActive(isActive: Boolean) {
        attachCount++
        if (isActive) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            onViewAttached()
        } else {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }
}
