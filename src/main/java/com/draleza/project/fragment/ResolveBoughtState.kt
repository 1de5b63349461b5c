/*
 * Picks the item screen's state from a bought-item lookup. A found entity sets checkBought and
 * checks the download status; a paid item without premium shows the price buttons; anything else
 * checks the download status.
 */
package com.draleza.project.fragment

import com.draleza.project.util.AppPreferences
import entity.BoughtItem

internal class ResolveBoughtState(
    private val entity: BoughtItem?,
    private val fragment: SkinFragment,
) : Runnable {

    override fun run() {
        when {
            entity != null -> {
                fragment.checkBought = true
                fragment.checkDownloadedStatus()
            }
            fragment.item.isPaidItem() && !AppPreferences.isPremium() -> fragment.showPriceButtons()
            else -> fragment.checkDownloadedStatus()
        }
    }
}
