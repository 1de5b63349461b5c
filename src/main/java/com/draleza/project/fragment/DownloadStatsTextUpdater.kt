/*
 * Shows the download count from a shared reference in the skin fragment's downloaded text, in
 * compact form.
 */
package com.draleza.project.fragment

import com.draleza.project.util.NumberFormatter
import entity.DownloadStats
import kotlin.jvm.internal.Ref

/**
 * Utility to update download stats in the UI
 */
class DownloadStatsTextUpdater(
    private val fragment: SkinFragment,
    private val itemStats: Ref.ObjectRef<DownloadStats>
) {
    fun update() {
        val downloadedText = fragment.binding.downloadedText
        // Reads element on every call, so stats newly stored in the reference show.
        downloadedText.setText(NumberFormatter.formatCompact(itemStats.element.downloads))
    }
}
