package com.draleza.project.fragment

import java.io.File

internal class ApplyRequestedFile(
    private val file: File?,
    private val fragment: SkinFragment,
) : Runnable {

    override fun run() {
        // A null file is ignored; the fragment's file is set only with a non-null file.
        file?.let { fragment.file = it }
    }
}
