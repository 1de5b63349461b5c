/*
 * Shows a NotEnoughCoinsDialog for price with watchNext turned off, and nothing without an
 * activity. Unlike GrantCoinsAndShowDialog, it adds no coins.
 */
package com.draleza.project.fragment

import com.draleza.project.dialogs.NotEnoughCoinsDialog

internal class ShowBuyCoinsDialog(
    private val price: Int,
    private val fragment: SkinFragment,
) : () -> Unit {

    override fun invoke() {
        val dialog = NotEnoughCoinsDialog().apply {
            targetCoins = price
            watchNext = false
        }
        dialog.show(fragment.activity?.supportFragmentManager ?: return, "failed_purchase")
    }
}
