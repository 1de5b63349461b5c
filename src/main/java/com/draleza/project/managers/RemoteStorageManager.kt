/*
 * Forwards every storage request to CloudStorageManager, giving one entry point for listing, image
 * loading, bitmaps, files, URLs and text. Most calls report through callbacks, while the suspend
 * variants return their result directly and must be called from a coroutine.
 */
package com.draleza.project.managers

import android.graphics.Bitmap
import android.widget.ImageView
import com.draleza.project.managers.backblaze.CloudStorageManager
import java.io.File

object RemoteStorageManager {

    fun requestList(bucketPath: String, onComplete: (Boolean) -> Unit) {
        CloudStorageManager.getFilesList(bucketPath, onComplete)
    }

    fun loadImage(
        bucketPath: String,
        imageView: ImageView,
        useCache: Boolean = true,
        placeholderResId: Int? = null,
        onComplete: (() -> Unit)? = null
    ) {
        // The placeholder and cache arguments are passed in the order CloudStorageManager expects,
        // which differs from this method's own parameter order.
        CloudStorageManager.loadImage(bucketPath, imageView, placeholderResId, useCache, onComplete)
    }

    fun requestBytes(bucketPath: String, onComplete: (Bitmap?) -> Unit) {
        CloudStorageManager.loadBitmap(bucketPath, onComplete)
    }

    fun requestFile(bucketPath: String, onStart: ((Int) -> Unit)? = null, onComplete: (File?) -> Unit, onError: (() -> Unit)? = null) {
        // The callbacks are reordered here too: the completion callback comes before the start
        // callback.
        CloudStorageManager.fetchFile(bucketPath, onComplete, onStart, onError)
    }

    fun requestDownload(bucketPath: String, onComplete: (File?) -> Unit, onError: (() -> Unit)? = null) {
        CloudStorageManager.downloadFile(bucketPath, onComplete, onError)
    }

    fun requestUrl(bucketPath: String, onComplete: (Any?) -> Unit) {
        CloudStorageManager.fetchFileUrlAsync(bucketPath, onComplete)
    }

    suspend fun requestString(bucketPath: String, onStart: ((Int) -> Unit)? = null, onError: (() -> Unit)? = null): String? {
        val file = CloudStorageManager.fetchFileIfNeededAsync(bucketPath, onStart, onError)
        // A null file gives null; otherwise the whole file is read as text and the reader is
        // closed by use.
        return file?.bufferedReader()?.use { it.readText() }
    }

    suspend fun downloadSuspend(bucketPath: String, onError: (() -> Unit)? = null) =
        CloudStorageManager.fetchFileAsync(bucketPath, onError)

    suspend fun fetchSuspend(bucketPath: String) =
        CloudStorageManager.fetchFileUrlIfNeededAsync(bucketPath)
}
