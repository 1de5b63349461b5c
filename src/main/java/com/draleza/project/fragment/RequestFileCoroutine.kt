/*
 * Passes the downloaded file, which may be null, to the fragment's onFileDownloaded when run.
 */
package com.draleza.project.fragment

import java.io.File

class RequestFileCoroutine (
    private val fragment: ItemFragment,
    private val file: File?
                            ) {

    fun run(){

        fragment.onFileDownloaded(file)

    }
}
