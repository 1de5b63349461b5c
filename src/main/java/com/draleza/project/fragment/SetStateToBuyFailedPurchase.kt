/*
 * Credits the coin reward, then opens a dialog that shows the item's price next to the bonus just
 * granted.
 */
package com.draleza.project.fragment

import com.draleza.project.dialogs.NotEnoughCoinsDialog
import com.draleza.project.managers.CoinsManager

class SetStateToBuyFailedPurchase (
    private val coinsReward: Int, private val fragment: ItemFragment
                                  ) : () -> Unit {
    override fun invoke() {

        // The coins are added before the dialog is built, so they stay credited even if the dialog
        // never shows.
        CoinsManager.addCoins(coinsReward)

        //Show information about how many do I need
        val dialog = NotEnoughCoinsDialog()
        dialog.targetCoins = fragment.item.price
        dialog.bonusCount = coinsReward
        // The dialog appears only while the fragment has an activity.
        fragment.activity?.supportFragmentManager?.let { dialog.show(it, "failed_purchase") }

    }
}
