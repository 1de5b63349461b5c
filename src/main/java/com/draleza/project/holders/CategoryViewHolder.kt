/*
 * Binds one home-screen category tile and routes taps on it. bind sets the icon, label and
 * id-specific backgrounds, then wires the clickable overlay to onCategoryClick. For most ids
 * onCategoryClick forwards the adapter position to itemSelectedListener; others first run an ad,
 * purchase or premium-dialog flow. In the reward-video branch, a local flag is shared between the
 * ad callbacks and a 15-second background timer, so the loader is cleared whichever finishes
 * first. In the no-ads branch, the purchase callback removes the no-ads entry from the bound
 * adapter's list.
 */
package com.draleza.project.holders

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.dialogs.PremiumDialog
import com.draleza.project.dialogs.RewardDialog
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.managers.BillingManager
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.TextResolver
import com.draleza.project.util.ToastUtil
import com.draleza.project.view.LayoutedTextView
import model.CategoryItemData
import ads.AdManager
import catalog.ProductCatalog
import ui.ViewAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryViewHolder(
    itemView: View,
    private val itemSelectedListener: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val textView: LayoutedTextView = itemView.findViewById(R.id.text_view)
    val imageView: ImageView = itemView.findViewById(R.id.image_view)
    private val clickableView: ImageView = itemView.findViewById(R.id.clickable_view)
    /**
     * Container that hosts the loader during a reward ad; it is also hidden for the locked premium
     * tile.
     */
    private val layoutImageView: ConstraintLayout = itemView.findViewById(R.id.layout_image_view)

    private val backgroundImage: ImageView = itemView.findViewById(R.id.background_image)
    private val newCircle: ImageView = itemView.findViewById(R.id.new_circle)

    fun bind(item: CategoryItemData) {
        // Maps item.textRes to the string resource id that is read into the label further down.
        val textRes = TextResolver.resolve(item.textRes)

        imageView.setImageResource(item.imageRes)

        // Locked premium tile (user not premium): hide the icon container and play the animated
        // premium background through Glide; once the user is premium, this branch is skipped.
        if (item.id == ProductCatalog.getPremiumId() && !AppPreferences.isPremium()) {
            layoutImageView.visibility = View.INVISIBLE
            Glide.with(itemView).load(R.drawable.premium_gif).into(backgroundImage)
        }
        if (item.id == "reward_video") {
            backgroundImage.setImageResource(R.drawable.get_coins_bg)
        }
        textView.text = itemView.resources.getString(textRes)
        textView.setOnLayoutListener(TextLayoutListener())
        // The dot is shown when any of the eight category keys is flagged new in AppPreferences.
        if (item.id == "new") {
            if (AppPreferences.isNewCategory("skins")
                || AppPreferences.isNewCategory("mods")
                || AppPreferences.isNewCategory("servers")
                || AppPreferences.isNewCategory("maps")
                || AppPreferences.isNewCategory("textures")
                || AppPreferences.isNewCategory("seeds")
                || AppPreferences.isNewCategory("buildings")
                || AppPreferences.isNewCategory("packs")
            ) {
                newCircle.visibility = View.VISIBLE
            }
        }
        // The position is read inside onCategoryClick at tap time, not captured at bind time.
        clickableView.setOnClickListener { onCategoryClick(item, this, it) }
    }

    private fun onCategoryClick(item: CategoryItemData, holder: CategoryViewHolder, view: View) {
        // Ids are compared in the order listed, so the premium id from ProductCatalog is matched
        // only if no earlier string literal equals it.
        when (item.id) {
            "skin stealer" -> {
                // The ad gets an empty callback, and selection is reported right away without
                // waiting for the ad to close.
                AdManager.showAd(holder.itemView.context as Activity, {})
                holder.itemSelectedListener(holder.absoluteAdapterPosition)
            }

            "pixel art" -> {
                holder.itemSelectedListener(holder.absoluteAdapterPosition)
            }

            "reward_video" -> {
                AnalyticsLogger.logEvent(holder.itemView.context, "click_reward_home_screen_button")

                val progressBar = ProgressBar(holder.itemView.context)

                ViewAnimator.showLoader(holder.layoutImageView, progressBar, holder.imageView)

                // Hides the loader and restores the icon; it is called by either ad callback or by
                // the timeout below.
                val defaultView = {
                    progressBar.visibility = View.GONE
                    holder.imageView.visibility = View.VISIBLE
                }

                holder.imageView.visibility = View.INVISIBLE
                // Set by the reward or failure callback; the timeout coroutine reads it to skip
                // its fallback.
                var appodealDidWork = false
                // The first lambda handles the reward, the second handles failure, and the
                // trailing one only makes the icon visible again.
                AdManager.showRewardedAd(
                    holder.itemView.context as Activity,
                    {
                        appodealDidWork = true
                        defaultView()
                        // The dialog shows 50 coins, and its callback adds the same 50 to
                        // CoinsManager.
                        RewardDialog().apply {
                            setCoins(50)
                        }
                            .showDialog(
                                (holder.itemView.context as AppCompatActivity).supportFragmentManager,
                                "",
                                { CoinsManager.addCoins(50) },
                                true
                            )
                        AnalyticsLogger.logEvent(holder.itemView.context, "reward_ad_home_screen_shown")
                    },
                    {
                        appodealDidWork = true
                        defaultView()
                        ToastUtil.showToast(R.string.error)
                    },
                ) {
                    holder.imageView.visibility = View.VISIBLE
                }

                // Falls back to the default view if no ad callback arrived in time
                val timerMills = 15000L
                // Sleeps 15000 ms off the main thread, then switches to Main only if neither
                // callback has run. Example: a reward at 3 s sets the flag, so the check at 15 s
                // returns early with no toast.
                CoroutineScope(Dispatchers.Default).launch {
                    Thread.sleep(timerMills)
                    if (appodealDidWork) return@launch
                    withContext(Dispatchers.Main) {
                        defaultView()
                        ToastUtil.showToast(R.string.error)
                    }
                }
            }

            "no_ads" -> {
                AnalyticsLogger.logEvent(holder.itemView.context, "click_disable_ads_home_screen_button")
                // The trailing lambda is the purchase callback that updates the list.
                BillingManager.getInstance().launchPurchase(
                    holder.itemView.context as Activity,
                    "no_ads"
                ) {
                    AnalyticsLogger.logEvent(holder.itemView.context, "disable_ads_home_screen")
                    var adapter = holder.bindingAdapter as RecyclerViewAdapter
                    val items = adapter.getItems()
                    if (items != null) {
                        adapter = holder.bindingAdapter as RecyclerViewAdapter
                        // Keeps every entry whose id is not "no_ads"; the cast requires each item
                        // to be a CategoryItemData.
                        val list = items.filter { entry -> (entry as CategoryItemData).id != "no_ads" }
                        adapter.setItems(list)
                        adapter = holder.bindingAdapter as RecyclerViewAdapter
                        // The list is replaced first, then refreshItems redraws it without the
                        // removed tile.
                        adapter.refreshItems()
                    }
                }
            }

            ProductCatalog.getPremiumId() -> {
                // Premium users get the same behaviour as a plain category.
                if (AppPreferences.isPremium()) {
                    holder.itemSelectedListener(holder.absoluteAdapterPosition)
                } else {
                    AnalyticsLogger.logEvent(holder.itemView.context, "click_premium_home_screen_button")
                    // Captured before the dialog opens, so the callback reports the tapped
                    // position even if the holder is rebound meanwhile.
                    val position = holder.absoluteAdapterPosition
                    PremiumDialog().showDialog(
                        holder.itemView.context as AppCompatActivity,
                        "click_get_it_now_home_screen_button"
                    ) {
                        holder.itemSelectedListener(position)
                    }
                }
            }

            else -> {
                // Every other id just reports its position to the listener.
                holder.itemSelectedListener(holder.absoluteAdapterPosition)
            }
        }
    }
}
