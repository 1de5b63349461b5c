/*
 * With a download entity, marks the ad unlocked, requests the file and shows the opened state;
 * with null, refreshes the buttons instead.
 */
package com.draleza.project.fragment

import entity.DownloadEntity

internal class ResolveDownloadedState(
    private val entity: DownloadEntity?,
    private val fragment: SkinFragment,
) : Runnable {

    override fun run() {
        if (entity != null) {
            fragment.adLoaded = true
            fragment.requestFile()
            fragment.showOpenedState()
        } else {
            fragment.updateButtons()
        }
    }
}
