package com.draleza.project.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  Runs on the IO dispatcher and always fails with a NullPointerException.
 */
private suspend fun BaseItemFragment.deleteFromDownloadedListDB(): Unit = withContext(Dispatchers.IO) {
    // withContext rethrows this exception in the calling coroutine, so the caller sees it as if
    // thrown locally.
    throw NullPointerException()
}
