/*
 * Adds coinsReward coins, then shows a NotEnoughCoinsDialog with the item's price as the target
 * and coinsReward as the bonus.
 */
package com.draleza.project.fragment

import com.draleza.project.dialogs.NotEnoughCoinsDialog
import com.draleza.project.managers.CoinsManager

internal class GrantCoinsAndShowDialog(
    private val coinsReward: Int,
    private val fragment: SkinFragment,
) : () -> Unit {

    override fun invoke() {
        CoinsManager.addCoins(coinsReward)
        val dialog = NotEnoughCoinsDialog().apply {
            targetCoins = fragment.item.price
            bonusCount = coinsReward
        }
        // Without an activity the dialog is skipped, but the coins stay added.
        dialog.show(fragment.activity?.supportFragmentManager ?: return, "failed_purchase")
    }
}
