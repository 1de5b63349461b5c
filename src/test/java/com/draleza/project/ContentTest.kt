/*
 * Tests content loading against a local HTTP server serving a temporary copy of the stub bucket,
 * with CloudStorageManager.baseUrl set to it. The handler answers HEAD with an ETag built from the
 * file's modification time and length, after [headDelay]. It counts each GET per path in [gets]
 * and sends every body in two halves. The tests cover lists per content type with stats merged,
 * cache reuse against a fresh download, a broken stats file, null results when a file is missing
 * or the server is down, the Firebase request helpers, image, bitmap and file delivery, and
 * overlapping fetches.
 */
package com.draleza.project

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.draleza.project.managers.RemoteStorageManager
import com.draleza.project.managers.backblaze.CloudStorageManager
import com.draleza.project.managers.firebase.FireBaseStorageRequestJsonArrayMetadata
import com.draleza.project.managers.firebase.FireBaseStorageRequestJsonObjectBytes
import com.draleza.project.managers.firebase.FireBaseStorageRequestStringMetadata
import com.draleza.project.managers.json.JsonCacheObject
import com.draleza.project.viewmodel.ContentListViewModel
import com.google.firebase.storage.FirebaseStorage
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.Executors

/** Content lists loaded from a copy of stubs/bucket served on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {
    /**
     * A fresh temporary directory for each test keeps file edits local to that test; stopBucket
     * deletes it.
     */
    private val bucket: File = Files.createTempDirectory("bucket").toFile()
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address for baseUrl.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * GET counts keyed by the path without its leading slash; a count that does not rise means a
     * load was served from the cache.
     */
    private val gets = HashMap<String, Int>()
    /**
     * The activity is built but never created, and serves only as the context for loads.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()
    /**
     * Cleared by the test that stops the server itself, so stopBucket does not stop it a second
     * time.
     */
    private var serverUp = true
    /**
     * Milliseconds the handler sleeps before answering a HEAD request.
     */
    private var headDelay = 0L

    @Before
    fun startBucket() {
        File("stubs/bucket").copyRecursively(bucket)
        // "new" keeps items younger than 29 days: stamp three of them yesterday, one 100 days ago.
        val now = System.currentTimeMillis() / 1000
        val news = JSONArray(File(bucket, "content/new.json").readText())
        // With now = N, items 0 to 2 get N − 86400 (one day) and every later item gets N − 8640000
        // (100 days), so only the first three stay "new".
        for (i in 0 until news.length()) news.getJSONObject(i).put("date", now - (if (i < 3) 1 else 100) * 86400)
        File(bucket, "content/new.json").writeText(news.toString())
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val file = File(bucket, path)
            // A missing path or a directory gets 404 with no body.
            if (!file.isFile) exchange.sendResponseHeaders(404, -1) else {
                // The ETag changes whenever a rewrite changes the file's modification time or
                // length.
                exchange.responseHeaders.add("ETag", "${file.lastModified()}-${file.length()}")
                // HEAD requests are not counted, so [gets] counts only body downloads.
                if (exchange.requestMethod == "HEAD") { Thread.sleep(headDelay); exchange.sendResponseHeaders(200, -1) } else {
                    gets[path] = (gets[path] ?: 0) + 1
                    // The length is declared first, so the two writes form one fixed-length body.
                    exchange.sendResponseHeaders(200, file.length())
                    val bytes = file.readBytes()
                    // a file under "slow/" comes in two halves, so fetches of it overlap
                    exchange.responseBody.write(bytes, 0, bytes.size / 2)
                    exchange.responseBody.flush()
                    // Only paths under slow/ pause between the halves, so two fetches of such a
                    // file are both in the middle of their bodies at the same time.
                    if (path.startsWith("slow/")) Thread.sleep(300)
                    exchange.responseBody.write(bytes, bytes.size / 2, bytes.size - bytes.size / 2)
                }
            }
            // Ends the exchange on the 404 path and on the success path.
            exchange.close()
        }
        // Without an executor, every request is handled on the server's single dispatcher thread,
        // so the slow/ pause would hold up every other request.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        CloudStorageManager.baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stopBucket() {
        if (serverUp) server.stop(0)
        bucket.deleteRecursively()
    }

    @Test
    fun loadsEveryContentTypeWithStatsMerged() = runBlocking {
        val vm = ContentListViewModel()
        // Every type must give a non-empty list; the type is the assertion message.
        for (type in listOf("mods", "maps", "buildings", "textures", "packs", "seeds", "servers", "bundles", "offers", "best", "skins")) {
            assertTrue(type, vm.loadItemDataList(activity, type)!!.isNotEmpty())
        }
        val skins = vm.loadItemDataList(activity, "skins")!!
        // Values such as 2007 and 303 are read from the parsed items, so the stats must have been
        // merged into each item's JSON.
        assertEquals(2007, skins.first { it.itemId == "sk2" }.downloads)
        assertEquals(303, skins.first { it.itemId == "sk3" }.likes)
        // skins of one group, newest first: sk1, sk2, sk3, wrapping round
        assertEquals("sk2", vm.getAdjacentItem(skins.first { it.itemId == "sk1" }, true)!!.itemId)
        assertEquals("sk3", vm.getAdjacentItem(skins.first { it.itemId == "sk1" }, false)!!.itemId)
        val mods = vm.loadItemDataList(activity, "mods")!!
        // "top mods" comes first among the subcategories, and filtering by it leaves only mo1.
        assertEquals("top mods", vm.updateSubCategories(mods).first())
        assertEquals(listOf("mo1"), vm.getSubCategoryItemsList(activity, "mods", "top mods")!!.map { it.itemId })

        val news = vm.loadItemDataList(activity, "new")!!
        // Only the three items dated yesterday remain, and they carry merged stats too, for
        // example 1007 downloads for mo1.
        assertEquals(setOf("mo1", "ma1", "sk1"), news.map { it.itemId }.toSet())
        assertEquals(1007, news.first { it.itemId == "mo1" }.downloads)
        assertEquals(listOf("ma1"), vm.getSubCategoryItemsList(activity, "new", "maps")!!.map { it.itemId })
    }

    @Test
    fun changedFileIsDownloadedAgainUnchangedOneReadFromCache() = runBlocking {
        ContentListViewModel().loadItemDataList(activity, "maps")
        ContentListViewModel().loadItemDataList(activity, "maps")
        // A single GET over two loads means the second load read the cached copy.
        assertEquals(1, gets["content/maps.json"])
        // the cached copy holds the merged stats
        assertTrue(File(App.instance.filesDir, "content/maps.json").readText().contains("\"likes\":\"103\""))

        // Rewriting the file moves its ETag, so the next load downloads it again (2 GETs). likes
        // >= 0 shows the stats were merged again, not left at the -1 default.
        val maps = JSONArray(File(bucket, "content/maps.json").readText())
        maps.getJSONObject(0).put("name", "Changed map")
        File(bucket, "content/maps.json").writeText(maps.toString())
        val items = ContentListViewModel().loadItemDataList(activity, "maps")!!
        assertEquals(2, gets["content/maps.json"])
        assertTrue(items.any { it.name == "Changed map" && it.likes >= 0 })
    }

    @Test
    fun aListLoadedForItsScreenMergesTheStatsOfItsChangedFile() {
        headDelay = 300 // the bucket tells slowly whether the file changed
        var likes: Int? = null
        // The callback runs only as the main looper is idled, so the loop pumps it every 20 ms for
        // at most 10 seconds.
        ContentListViewModel().getItemDataList(activity, "maps") { items -> likes = items!!.first { it.itemId == "ma1" }.likes }
        val deadline = System.currentTimeMillis() + 10000
        while (likes == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The cache stores likes as the string "103"; optInt turns it back into 103.
        assertEquals(103, likes)
    }

    @Test
    fun newItemsLoadWhenAStatsFileDoesNotParse() = runBlocking {
        // A truncated JSON object makes this stats file unparseable; the three new items must
        // still load, and withTimeout makes a hang fail the test.
        File(bucket, "stats/downloaded_liked_mods_000000000000.json").writeText("{\"f0_\":\"mo1\",")
        assertEquals(3, withTimeout(10000) { ContentListViewModel().loadItemDataList(activity, "new") }!!.size)
    }

    @Test
    fun missingFileOrServerDownEndsInErrorPath() = runBlocking {
        activity.finish() // no retries after the test
        // A type with no file in the bucket gives null.
        assertNull(ContentListViewModel().loadItemDataList(activity, "no such type"))
        server.stop(0)
        serverUp = false
        // With the server stopped, the load also gives null instead of throwing.
        assertNull(ContentListViewModel().loadItemDataList(activity, "mods"))
    }

    @Test
    fun firebaseJsonArrayRequestDownloadsOnlyANewerFile() {
        val ref = FirebaseStorage.getInstance("gs://bucket").getReference("content/mods.json")
        val metadata = ref.metadata.result
        val results = ArrayList<Any?>()
        // A cache with time 0 is older than the file's metadata, so the three-item file is
        // downloaded and saved under json_cache.
        FireBaseStorageRequestJsonArrayMetadata(JsonCacheObject("[]", 0L), "mods.json", ref) { results.add(it) }(metadata)
        // A cache with time Long.MAX_VALUE is newer, so its own one-element array is the answer.
        FireBaseStorageRequestJsonArrayMetadata(JsonCacheObject("[1]", Long.MAX_VALUE), "mods.json", ref) { results.add(it) }(metadata)
        shadowOf(Looper.getMainLooper()).idle()
        // The cached answer (length 1) arrives first; the download (length 3) ends only when the
        // looper is idled.
        assertEquals(listOf(1, 3), results.map { (it as JSONArray).length() })
        assertTrue(File(App.instance.filesDir, "json_cache/mods.json").exists())
    }

    @Test
    fun firebaseStringAndJsonObjectRequestsAnswerTheirListeners() {
        val ref = FirebaseStorage.getInstance("gs://bucket").getReference("content/mods.json")
        val results = ArrayList<Any?>()
        FireBaseStorageRequestJsonObjectBytes { results.add(it) }("[]".toByteArray())
        FireBaseStorageRequestStringMetadata("mods.json", ref) { results.add(it) }(ref.metadata.result)
        shadowOf(Looper.getMainLooper()).idle()
        // The bytes "[]" hold no JSON object, so that listener gets null; the string request
        // answers with the file it stored under content/.
        assertEquals(listOf(null, File(App.instance.filesDir, "content/mods.json")), results)
    }

    @Test
    fun bucketFilesReachImageViewsBitmapsAndFilesWithProgress() {
        // Fixed layout params give the image view a size before the load.
        val imageView = ImageView(App.instance).apply { layoutParams = ViewGroup.LayoutParams(32, 48) }
        var loaded = false
        var bitmap: Bitmap? = null
        var file: File? = null
        val progress = ArrayList<Int>()
        RemoteStorageManager.loadImage("other/instructions/pixel art/screen1.jpg", imageView) { loaded = true }
        RemoteStorageManager.requestBytes("files/skins/sk1.png") { bitmap = it }
        RemoteStorageManager.requestFile("files/bundles/bu1_map.mcworld", { progress.add(it) }, { file = it })
        val deadline = System.currentTimeMillis() + 10000
        // Waits until all three callbacks have fired or 10 seconds pass; the extra idle afterwards
        // runs anything still posted.
        while ((!loaded || bitmap == null || file == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loaded && imageView.drawable != null)
        // The bitmap is the decoded skin PNG, 64 pixels wide.
        assertEquals(64, bitmap!!.width)
        assertEquals("sample bundle map part bu1\n", file!!.readText())
        // The last progress report for the finished file is 100.
        assertEquals(100, progress.last())
    }

    @Test
    fun aFailedCallStopsNoLaterOneAndFetchesAtOnceEachReadTheWholeFile() {
        // A caller that fails on a missing file (404) leaves the client working for the next call.
        val ended = ArrayList<File?>()
        // waitFor only sleeps and never idles the main looper, so these onComplete calls must
        // arrive without it.
        val waitFor = { n: Int -> val end = System.currentTimeMillis() + 10000; while (ended.size < n && System.currentTimeMillis() < end) Thread.sleep(50) }
        // The 404 gives onComplete null, and the callback then throws; the next request must still
        // complete.
        RemoteStorageManager.requestFile("files/none.mcaddon", onComplete = { ended.add(it); error("the caller fails") })
        waitFor(1)
        RemoteStorageManager.requestFile("files/bundles/bu1_map.mcworld", onComplete = { ended.add(it) })
        waitFor(2)
        assertEquals(listOf(null, "sample bundle map part bu1\n"), ended.map { it?.readText() })

        // A copy under slow/ makes the server pause halfway through the body.
        File(bucket, "slow/new.json").apply { parentFile!!.mkdirs() }.writeText(File(bucket, "content/new.json").readText())
        // Two fetches of the same path run at once on the IO dispatcher; each must return the
        // whole text, not half of it.
        val texts = runBlocking { List(2) { async(Dispatchers.IO) { CloudStorageManager.fetchFileAsync("slow/new.json", null) } }.awaitAll() }
        assertEquals(listOf(true, true), texts.map { it == File(bucket, "slow/new.json").readText() })
    }
}
