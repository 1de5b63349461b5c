/*
 * Shows the item's download count, stored downloads plus the item's fakeDownloads value, in
 * compact form in the downloaded text view.
 */
package com.draleza.project.fragment

import com.draleza.project.util.NumberFormatter
import entity.DownloadStats

class UpdateDownloadStatsCoroutine (
    private val fragment: ItemFragment,
    private val itemStats: DownloadStats
                                   ) {

    fun run(){
        fragment.binding.downloadedText.text = NumberFormatter.formatCompact(itemStats.downloads + fragment.item.fakeDownloads)
    }

}
