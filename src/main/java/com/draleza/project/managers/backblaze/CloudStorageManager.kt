package com.draleza.project.managers.backblaze

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID

/**
 * The app's client of the content bucket: files are fetched by bucket path over HTTP from the base
 * URL in R.string.content_bucket_url and cached under filesDir at the same path. A cached file is
 * reused while the bucket reports the same ETag (or Last-Modified and Content-Length) it had when
 * the file was downloaded; these are kept in the "cloud_storage" preferences.
 * File callbacks arrive on a background thread; progress, bitmaps and images on the main thread.
 */
object CloudStorageManager {

    private val TAG = CloudStorageManager::class.java.simpleName
    // A supervisor: one failed call does not cancel the scope for every later one.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Base URL of the bucket; read from R.string.content_bucket_url unless set. */
    var baseUrl: String? = null
        get() = field ?: App.instance.getString(R.string.content_bucket_url)

    private val stamps get() = App.instance.getSharedPreferences("cloud_storage", Context.MODE_PRIVATE)

    fun getFileUrl(path: String): String =
        baseUrl!!.trimEnd('/') + "/" + path.split('/').joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") }

    fun getCachedFile(path: String): File = File(App.instance.filesDir, path)

    private fun open(path: String, method: String): HttpURLConnection =
        (URL(getFileUrl(path)).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            connectTimeout = 10000
            readTimeout = 20000
        }

    private fun stampOf(connection: HttpURLConnection): String = connection.getHeaderField("ETag")
        ?: listOf("Last-Modified", "Content-Length").joinToString("|") { connection.getHeaderField(it) ?: "" }

    /** The bucket's stamp of the file, or null when the file is missing or the bucket unreachable. */
    private fun remoteStamp(path: String): String? = try {
        val connection = open(path, "HEAD")
        try {
            if (connection.responseCode == HttpURLConnection.HTTP_OK) stampOf(connection) else null
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        Log.d(TAG, "remoteStamp $path: ${e.message}")
        null
    }

    /** True when the bucket holds a version of the file that is not the cached one. */
    private fun isChanged(path: String): Boolean {
        val stamp = remoteStamp(path) ?: return false
        return !getCachedFile(path).exists() || stamps.getString(path, null) != stamp
    }

    /** Downloads the file into the cache, reporting percent progress; null on any failure. */
    private fun download(path: String, onProgress: ((Int) -> Unit)?): File? {
        val file = getCachedFile(path)
        // A temp file of its own: downloads of the same file at once do not write into each other.
        val temp = File(file.path + "." + UUID.randomUUID() + ".part")
        try {
            val connection = open(path, "GET")
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    Log.d(TAG, "download $path: HTTP ${connection.responseCode}")
                    return null
                }
                file.parentFile?.mkdirs()
                val total = connection.contentLengthLong
                var done = 0L
                var percent = -1
                connection.inputStream.use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (onProgress != null && total > 0 && (done * 100 / total).toInt() != percent) {
                                percent = (done * 100 / total).toInt()
                                val reported = percent
                                mainHandler.post { onProgress(reported) }
                            }
                        }
                    }
                }
                if (!temp.renameTo(file)) return null
                stamps.edit().putString(path, stampOf(connection)).apply()
                return file
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            Log.d(TAG, "download $path: ${e.message}")
            temp.delete()
            return null
        }
    }

    /** The cached file while it is current (or the bucket cannot tell), else a fresh download. */
    private fun fetchIfNeeded(path: String, onProgress: ((Int) -> Unit)?): File? {
        val cached = getCachedFile(path)
        if (cached.exists()) {
            val stamp = remoteStamp(path)
            if (stamp == null || stamp == stamps.getString(path, null)) return cached
        }
        return download(path, onProgress)
    }

    /** Reports whether the file in the bucket differs from the cached one. */
    fun getFilesList(path: String, onComplete: (Boolean) -> Unit) {
        scope.launch { onComplete(isChanged(path)) }
    }

    fun loadImage(path: String, imageView: ImageView, placeholderResId: Int?, useCache: Boolean, onComplete: (() -> Unit)?) {
        placeholderResId?.let { imageView.setImageResource(it) }
        scope.launch {
            val source: Any = (if (useCache) fetchIfNeeded(path, null) else null) ?: getFileUrl(path)
            withContext(Dispatchers.Main) {
                var request = Glide.with(imageView).load(source)
                placeholderResId?.let { request = request.placeholder(it).error(it) }
                request.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        onComplete?.invoke()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        onComplete?.invoke()
                        return false
                    }
                }).into(imageView)
            }
        }
    }

    fun loadBitmap(path: String, onComplete: (Bitmap?) -> Unit) {
        scope.launch {
            val bitmap = fetchIfNeeded(path, null)?.let { BitmapFactory.decodeFile(it.path) }
            withContext(Dispatchers.Main) { onComplete(bitmap) }
        }
    }

    fun fetchFile(path: String, onComplete: (File?) -> Unit, onStart: ((Int) -> Unit)?, onError: (() -> Unit)?) {
        scope.launch { onComplete(fetchFileIfNeededAsync(path, onStart, onError)) }
    }

    fun downloadFile(path: String, onComplete: (File?) -> Unit, onError: (() -> Unit)?) {
        scope.launch {
            val file = download(path, null)
            if (file == null) onError?.invoke()
            onComplete(file)
        }
    }

    fun fetchFileUrlAsync(path: String, onComplete: (String?) -> Unit) {
        onComplete(getFileUrl(path))
    }

    suspend fun fetchFileIfNeededAsync(path: String, onStart: ((Int) -> Unit)?, onError: (() -> Unit)?): File? =
        withContext(Dispatchers.IO) {
            fetchIfNeeded(path, onStart).also { if (it == null) onError?.invoke() }
        }

    /** The file's text (cached copy while current), or null when it can be had neither way. */
    suspend fun fetchFileAsync(path: String, onError: (() -> Unit)?): String? =
        fetchFileIfNeededAsync(path, null, onError)?.readText()

    suspend fun fetchFileUrlIfNeededAsync(path: String): Boolean = withContext(Dispatchers.IO) { isChanged(path) }
}
