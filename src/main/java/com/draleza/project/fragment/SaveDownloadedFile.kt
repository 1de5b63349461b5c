/*
 * Passes the file, which may be null, to the fragment's handleDownloadedFile.
 */
package com.draleza.project.fragment

import java.io.File

internal class SaveDownloadedFile(
    private val fragment: SkinFragment,
    private val file: File?,
) : Runnable {

    override fun run() = fragment.handleDownloadedFile(file)
}
