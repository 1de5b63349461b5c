/*
 * Shows a success dialog whose message and icon are chosen from the product id: a coin pack, the
 * ad-free product, or anything else as premium.
 */
package com.draleza.project.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.draleza.addonsforminecraftpe.R

/** The thank-you dialog shown after a bought product has been granted. */
object PurchaseDialogHelper {

    fun showPurchaseDialog(activity: Activity, productId: String) {
        // An activity that is closing gets no dialog.
        if (activity.isFinishing || activity.isDestroyed) return
        // Coin packs are named "<amount>_coins".
        val coins = productId.removeSuffix("_coins").takeIf { it != productId }?.toIntOrNull()
        val message = when {
            coins != null -> activity.getString(R.string.successfully_received_coins, coins)
            productId == "no_ads" -> activity.getString(R.string.no_ads)
            else -> activity.getString(R.string.premium_text)
        }
        // Coin icons are chosen by bracket. "500_coins" gives 500, which fails < 500 but passes <
        // 2000, so it shows v3_500coins. "premium" has no suffix, so coins is null and the premium
        // image is used.
        val image = when {
            coins == null -> if (productId == "no_ads") R.drawable.v3_no_ads else R.drawable.premium_dialog_image
            coins < 500 -> R.drawable.v3_100coins
            coins < 2000 -> R.drawable.v3_500coins
            coins < 6000 -> R.drawable.v3_2000coins
            else -> R.drawable.v3_6000coins
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.successfully)
            .setIcon(image)
            .setMessage(message)
            .setPositiveButton(R.string.ok_button, null)
            .show()
    }
}
