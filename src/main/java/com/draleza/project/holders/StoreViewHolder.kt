/*
 * Fills one store row from a StoreItemData, choosing everything by its productId. bind first sets
 * the amount text and turns icons and bonus views on or off, then hands off to one of three
 * binders for rewarded video, paid products or premium. Each binder sets the title, button label,
 * image and click action. Paid items go through BillingManager, and after certain purchases the
 * "no_ads" row is removed from the adapter's list. Rewarded ads go through AdManager and credit 50
 * coins through a RewardDialog callback.
 */
package com.draleza.project.holders

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.dialogs.PremiumDialog
import com.draleza.project.dialogs.RewardDialog
import com.draleza.project.managers.BillingManager
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.util.LocaleUtil
import model.StoreItemData
import ads.AdManager
import catalog.ProductCatalog

/**
 * Holds the views of one store row; bind must be called before the row is shown, since every click
 * listener is set there.
 */
class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textView: TextView = itemView.findViewById(R.id.text_view)
    private val textViewLayout: LinearLayout = itemView.findViewById(R.id.text_view_layout)
    private val imageView: ImageView = itemView.findViewById(R.id.image_view)
    /**
     * Left public, unlike the other views; bindRewardVideo swaps this button with the progress bar
     * while an ad is loading or showing.
     */
    val button: Button = itemView.findViewById(R.id.button)
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    private val rootLayout: ConstraintLayout = itemView.findViewById(R.id.root_layout)

    private val popularIcon: ImageView = itemView.findViewById(R.id.popular_icon)
    private val popularText: TextView = itemView.findViewById(R.id.popular_text)

    private val bestValueIcon: ImageView = itemView.findViewById(R.id.best_value_icon)
    private val bestValueText: TextView = itemView.findViewById(R.id.best_value_text)

    /**
     * The RTL copies of the badges sit on the opposite side; bindPurchase shows either these or
     * the LTR pair, depending on the current locale's direction.
     */
    private val popularIconRtl: ImageView = itemView.findViewById(R.id.popular_icon_rtl)
    private val popularTextRtl: TextView = itemView.findViewById(R.id.popular_text_rtl)

    private val bestValueIconRtl: ImageView = itemView.findViewById(R.id.best_value_icon_rtl)
    private val bestValueTextRtl: TextView = itemView.findViewById(R.id.best_value_text_rtl)


    private val textViewPrice: TextView = itemView.findViewById(R.id.text_view_price)
    private val noAdsImage: ImageView = itemView.findViewById(R.id.no_ads_image)
    private val noAdsImageWithText: ImageView =
        itemView.findViewById(R.id.no_ads_image_with_text)
    private val coinsLayout: ConstraintLayout = itemView.findViewById(R.id.coins_layout)
    private val textView4: TextView = itemView.findViewById(R.id.textView4)

    /**
     * Shown only for bundles of 500 coins and more, with the extra coin count written into
     * bonusCoinsTextView.
     */
    private val bonusTextView: TextView = itemView.findViewById(R.id.bonus_text_view)
    private val bonusCoinsTextView: TextView = itemView.findViewById(R.id.bonus_coins_text_view)
    private val bonusIconLayout: ConstraintLayout = itemView.findViewById(R.id.bonus_icon_layout)
    private val infoLayout: ConstraintLayout = itemView.findViewById(R.id.info_layout)


    /**
     * Uses the store's localized one-time price; if the product details are null or have no
     * one-time offer, the button shows the fixed fallback "5$".
     */
    private fun formatPrice(productDetails: ProductDetails?): String {
        return productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: "5$"
    }

    /**
     * Maps a product id to a localized title, and any unknown id gives an empty string. The
     * premium SKU is compared only after the literal ids above it, so an earlier literal would win
     * if it were equal.
     */
    private fun getProductTitle(productId: String): String {
        val context = itemView.context
        return when (productId) {
            "100_coins" -> context.resources.getString(R.string.coins_100)
            "reward_video" -> context.resources.getString(R.string.coins_for_ads)
            "500_coins" -> context.resources.getString(R.string.coins_500)
            "2000_coins" -> context.resources.getString(R.string.coins_1000)
            "6000_coins" -> context.resources.getString(R.string.coins_2000)
            "20000_coins" -> context.resources.getString(R.string.coins_5000)
            "50000_coins" -> context.resources.getString(R.string.coins_5000)
            ProductCatalog.getPremiumSku() -> context.resources.getString(R.string.premium_text)
            "no_ads" -> context.resources.getString(R.string.no_ads)
            else -> ""
        }
    }

    fun bind(data: StoreItemData) {
        // Forces the row to fill the RecyclerView's width, whatever width the inflated layout
        // asked for.
        rootLayout.layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT

        // The when returns the amount text and also changes visibilities as a side effect. For
        // example, "2000_coins" shows "2000" with a bonus of "800" and the no-ads image. Any
        // unlisted id gets "10" and no visibility changes.
        textViewPrice.text = when(data.productId) {
            "100_coins" -> {
                noAdsImage.visibility = View.GONE
                textView4.visibility = View.GONE
                "100"
            }
            "reward_video" -> {
                coinsLayout.visibility = View.GONE
                textView.visibility = View.VISIBLE
                textViewLayout.visibility = View.VISIBLE
                "50"
            }
            "500_coins" -> {
                noAdsImage.visibility = View.GONE
                textView4.visibility = View.GONE
                bonusIconLayout.visibility = View.VISIBLE
                bonusTextView.text = itemView.resources.getString(R.string.bonus)
                bonusCoinsTextView.text = "100"
                "500"
            }
            "2000_coins" -> {
                noAdsImage.setImageResource(R.drawable.v3_no_ads)
                noAdsImage.visibility = View.VISIBLE
                bonusIconLayout.visibility = View.VISIBLE
                bonusTextView.text = itemView.resources.getString(R.string.bonus)
                bonusCoinsTextView.text = "800"
                "2000"
            }
            "6000_coins" -> {
                noAdsImage.setImageResource(R.drawable.v3_no_ads)
                noAdsImage.visibility = View.VISIBLE
                bonusIconLayout.visibility = View.VISIBLE
                bonusTextView.text = itemView.resources.getString(R.string.bonus)
                bonusCoinsTextView.text = "3500"
                "6000"
            }
            "20000_coins" -> {
                noAdsImage.setImageResource(R.drawable.v3_no_ads)
                noAdsImage.visibility = View.VISIBLE
                bonusIconLayout.visibility = View.VISIBLE
                bonusTextView.text = itemView.resources.getString(R.string.bonus)
                bonusCoinsTextView.text = "15000"
                "20000"
            }
            "50000_coins" -> {
                noAdsImage.setImageResource(R.drawable.v3_no_ads)
                noAdsImage.visibility = View.VISIBLE
                bonusIconLayout.visibility = View.VISIBLE
                bonusTextView.text = itemView.resources.getString(R.string.bonus)
                bonusCoinsTextView.text = "40000"
                "50000"
            }
            "no_ads" -> {
                coinsLayout.visibility = View.GONE
                textView.visibility = View.VISIBLE
                textViewLayout.visibility = View.VISIBLE
                "0"
            } ProductCatalog.getPremiumSku() -> {
                coinsLayout.visibility = View.GONE
                textView.visibility = View.VISIBLE
                textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                textViewLayout.visibility = View.VISIBLE
                noAdsImageWithText.visibility = View.VISIBLE
                "0"
            } else -> "10"
        }

        // Ids missing from every branch get no title, no button text and no click listener.
        when (data.productId) {
            "reward_video" -> bindRewardVideo(data)
            "no_ads", "100_coins", "500_coins", "6000_coins","2000_coins", "20000_coins","50000_coins" -> bindPurchase(data)
            ProductCatalog.getPremiumSku() -> bindPremium(data)
        }
        // bind only switches views on for the current product and never restores the defaults.
        // Keeping this holder out of recycling stops one row's badges or hidden blocks from
        // showing up on another product.
        setIsRecyclable(false)
    }


    /**
     * The title and button label come from fixed strings, not from getProductTitle, and no billing
     * data is read.
     */
    private fun bindRewardVideo(data: StoreItemData) {
        textView.text = itemView.context.getString(R.string.coins_for_ads)
        button.text = itemView.context.getString(R.string.watch)

        Glide.with(itemView)
            .load(data.imageUrl)
            .placeholder(R.drawable.template)
            .into(imageView)


        // The button is hidden and the progress bar shown until a rewarded-ad callback (reward,
        // error or no reward) restores them.
        button.setOnClickListener {
            progressBar.visibility = View.VISIBLE
            button.visibility = View.INVISIBLE
            AnalyticsLogger.logEvent(itemView.context,"click_reward_shop_screen_button")
            // Casts the context to Activity, so the row must be inflated with an Activity context
            // or the cast throws. Each of the three callbacks hides the progress bar again and
            // brings back the button.
            AdManager.showRewardedAd(itemView.context as Activity, {
                progressBar.visibility = View.GONE
                button.visibility = View.VISIBLE
                val rewardDialog = RewardDialog()
                rewardDialog.setCoins(50)
                // The 50 coins are added in the lambda handed to the dialog, not here directly.
                rewardDialog.showDialog(
                    (itemView.context as AppCompatActivity).supportFragmentManager,
                    "",
                    { CoinsManager.addCoins(50) },
                    true
                )
                AnalyticsLogger.logEvent(itemView.context,"reward_ad_shop_screen_shown")
            }, onError = {
                progressBar.visibility = View.GONE
                button.visibility = View.VISIBLE
            }, onNoReward = {
                progressBar.visibility = View.GONE
                button.visibility = View.VISIBLE
                AnalyticsLogger.logEvent(itemView.context,"reward_ad_shop_screen_exit_no_reward")
            })
        }
    }

    /**
     * Premium does not start billing from the row; the button opens PremiumDialog instead.
     */
    private fun bindPremium(data: StoreItemData) {

        textView.text = getProductTitle(data.productId)
        button.text = itemView.context.getString(R.string.get_it_now)

        Glide.with(itemView)
            .load(data.imageUrl)
            .placeholder(R.drawable.template)
            .into(imageView)


        button.setOnClickListener {
           showPremiumDialog()
        }
    }

    private fun bindPurchase(data: StoreItemData) {
        // May return null if the product details are not loaded yet, and formatPrice then falls
        // back to its fixed price.
        val sku = BillingManager.getInstance().getSkuDetail(data.productId)

        textView.text = getProductTitle(data.productId)
        button.text = formatPrice(sku)


        // Only "6000_coins" gets the "popular" badge. An RTL locale uses the mirrored copies so
        // the badge lands on the leading side.
        if(data.productId == "6000_coins") {
            val locale = LocaleUtil.getCurrentLocale()
            if (LocaleUtil.isRtlLocale(locale)) {
                popularIconRtl.visibility = View.VISIBLE
                popularTextRtl.visibility = View.VISIBLE
            } else {
                popularIcon.visibility = View.VISIBLE
                popularText.visibility = View.VISIBLE
            }
        }

        // Only "50000_coins" gets the "best value" badge, placed the same way by locale direction,
        // with its label set in code.
        if(data.productId == "50000_coins") {
            val locale = LocaleUtil.getCurrentLocale()
            if (LocaleUtil.isRtlLocale(locale)) {
                bestValueIconRtl.visibility = View.VISIBLE
                bestValueTextRtl.visibility = View.VISIBLE
                bestValueTextRtl.text = itemView.resources.getString(R.string.best)
            } else {
                bestValueIcon.visibility = View.VISIBLE
                bestValueText.visibility = View.VISIBLE
                bestValueText.text = itemView.resources.getString(R.string.best)
            }
        }

        Glide.with(itemView)
            .load(data.imageUrl)
            .placeholder(R.drawable.template)
            .into(imageView)


        // Every item bound here starts the same purchase flow; only the product id differs.
        button.setOnClickListener {
            startPurchase(data)
        }
    }




    /**
     * Always logs a generic click event with the product id, plus an extra event for the no-ads or
     * premium id.
     */
    private fun startPurchase(data: StoreItemData) {
        AnalyticsLogger.logEvent(itemView.context,"click_purchase_button","purchase_id",data.productId)
        if(data.productId == "no_ads")   AnalyticsLogger.logEvent(itemView.context,"click_disable_ads_shop_screen_button")
        if(data.productId == ProductCatalog.getPremiumSku())   AnalyticsLogger.logEvent(itemView.context,"click_premium_shop_screen_button")


        // The cast to Activity has the same requirement as in bindRewardVideo. The lambda runs
        // when BillingManager calls it back for this product.
        BillingManager.getInstance().launchPurchase(itemView.context as Activity, data.productId) {

            when (data.productId) {
                // These purchases remove ads, so the "no_ads" item is dropped from the store list
                "2000_coins", "20000_coins", "no_ads", "6000_coins", "50000_coins" -> {
                    // bindingAdapter is the adapter that bound this holder, and it is expected to
                    // be a RecyclerViewAdapter. If getItems returns null, nothing changes.
                    val adapter = bindingAdapter as RecyclerViewAdapter
                    adapter.getItems()?.let { items ->
                        val updatedList = items.filter { (it as StoreItemData).productId != "no_ads" }
                        adapter.setItems(updatedList)
                        // setItems only replaces the list, and refreshItems is what makes the
                        // RecyclerView redraw without the removed row.
                        adapter.refreshItems()
                    }
                }
            }

        }
    }

    /**
     * Logs the premium click, then shows the dialog in the hosting AppCompatActivity with its own
     * event name.
     */
    private fun showPremiumDialog() {
        val premiumDialog = com.draleza.project.dialogs.PremiumDialog()
        AnalyticsLogger.logEvent(itemView.context,"click_premium_shop_screen_button")
        // The dialog's callback casts the context to MainActivity and rebuilds its navigation, so
        // this row only works inside MainActivity.
        premiumDialog.showDialog(itemView.context as AppCompatActivity,"click_get_it_now_shop_screen_button") {
            (itemView.context as MainActivity).setUpNavigation()
        }
    }

}
