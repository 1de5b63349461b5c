/*
 * Fetches download-and-like statistics files from remote storage and hands them back as JSON array
 * text through a callback or a suspending call. A category name picks one file, whose raw content
 * is wrapped into an array, while the category "new" loads eight category files at once, parses
 * each and merges them into one array. Every public entry point goes through
 * updateStatsByCategory, and the suspending variant works on the shared instance from the
 * companion.
 */
package com.draleza.project.managers.gcloud

import com.draleza.project.managers.RemoteStorageManager
import common.SingletonHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONException

class StatManager {

    private val tag: String = this::class.java.simpleName

    /**
     * Remote paths, one per category; only updateStatsByCategory reads the addons and bundles
     * paths, since the merged "new" result leaves them out.
     */
    private val addonsStatsFile = "stats/downloaded_liked_addons_000000000000.json"
    private val modsStatsFile = "stats/downloaded_liked_mods_000000000000.json"
    private val mapsStatsFile = "stats/downloaded_liked_maps_000000000000.json"
    private val skinsStatsFile = "stats/downloaded_liked_skins_000000000000.json"
    private val texturesStatsFile = "stats/downloaded_liked_textures_000000000000.json"
    private val serversStatsFile = "stats/downloaded_liked_servers_000000000000.json"
    private val seedsStatsFile = "stats/downloaded_liked_seeds_000000000000.json"
    private val buildingsStatsFile = "stats/downloaded_liked_buildings_000000000000.json"
    private val packsStatsFile = "stats/downloaded_liked_packs_000000000000.json"
    private val bundlesStatsFile = "stats/downloaded_liked_bundles_000000000000.json"

    // Helper to wrap raw file content as a JSON array literal
    private fun wrapAsJsonArray(content: String): String {
        // The content is a run of objects without outer brackets:
        // a comma is put between each } and the next { and the whole is wrapped with []
        return "[" + content.replace(Regex("\\}\\s*\\{"), "},{") + "]"
    }

    // Helper for concatenating JSONArrays
    private fun concatJsonArrays(a: JSONArray, b: JSONArray): JSONArray {
        // Builds a fresh array with every element of a followed by every element of b, so neither
        // input is changed and order is kept.
        val result = JSONArray()
        for (i in 0 until a.length()) {
            try {
                result.put(a.get(i))
            } catch (_: JSONException) { }
        }
        for (i in 0 until b.length()) {
            try {
                result.put(b.get(i))
            } catch (_: JSONException) { }
        }
        return result
    }

    private fun updateStatsForNewCategory(resultTask: (String) -> Unit) {
        // resultTask is called from inside this launched coroutine, not on the caller's thread. A file
        // that does not parse answers with an empty string, like a missing one.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> resultTask("") }) {
            // Parallel load
            val modsDeferred = async {
                // The eight requests start together under the launched coroutine, so a failure in
                // one cancels the rest and reaches the exception handler.
                RemoteStorageManager.requestString(modsStatsFile)
            }
            val mapsDeferred = async {
                RemoteStorageManager.requestString(mapsStatsFile)
            }
            val skinsDeferred = async {
                RemoteStorageManager.requestString(skinsStatsFile)
            }
            val serversDeferred = async {
                RemoteStorageManager.requestString(serversStatsFile)
            }
            val texturesDeferred = async {
                RemoteStorageManager.requestString(texturesStatsFile)
            }
            val seedsDeferred = async {
                RemoteStorageManager.requestString(seedsStatsFile)
            }
            val packsDeferred = async {
                RemoteStorageManager.requestString(packsStatsFile)
            }
            val buildingsDeferred = async {
                RemoteStorageManager.requestString(buildingsStatsFile)
            }

            // Wait for each in turn and wrap it as a JSON array
            val modsContent = modsDeferred.await() ?: ""
            // For example, content {"id":1}\n{"id":2} becomes [{"id":1},{"id":2}] and is parsed
            // here; a JSONException from parsing also ends in the handler.
            val modsArr = JSONArray(wrapAsJsonArray(modsContent))
            val mapsContent = mapsDeferred.await() ?: ""
            val mapsArr = JSONArray(wrapAsJsonArray(mapsContent))
            val skinsContent = skinsDeferred.await() ?: ""
            val skinsArr = JSONArray(wrapAsJsonArray(skinsContent))
            val serversContent = serversDeferred.await() ?: ""
            val serversArr = JSONArray(wrapAsJsonArray(serversContent))
            val texturesContent = texturesDeferred.await() ?: ""
            val texturesArr = JSONArray(wrapAsJsonArray(texturesContent))
            val seedsContent = seedsDeferred.await() ?: ""
            val seedsArr = JSONArray(wrapAsJsonArray(seedsContent))
            val packsContent = packsDeferred.await() ?: ""
            val packsArr = JSONArray(wrapAsJsonArray(packsContent))
            val buildingsContent = buildingsDeferred.await() ?: ""
            val buildingsArr = JSONArray(wrapAsJsonArray(buildingsContent))

            // Concat
            val allArr = JSONArray()
            // Merging starts from an empty array, so the order is mods, maps, skins, servers,
            // textures, seeds, packs, then buildings.
            var merged = concatJsonArrays(allArr, modsArr)
            merged = concatJsonArrays(merged, mapsArr)
            merged = concatJsonArrays(merged, skinsArr)
            merged = concatJsonArrays(merged, serversArr)
            merged = concatJsonArrays(merged, texturesArr)
            merged = concatJsonArrays(merged, seedsArr)
            merged = concatJsonArrays(merged, packsArr)
            merged = concatJsonArrays(merged, buildingsArr)

            // The merged text is the array re-serialized by JSONArray, not the files' raw text as
            // in the single-category path.
            resultTask(merged.toString())
        }
    }

    /**
     * "new" is checked before the lookup because it names no single file.
     */
    fun updateStatsByCategory(category: String, resultTask: (String) -> Unit) {
        if (category == "new") {
            updateStatsForNewCategory(resultTask)
            return
        }
        val resultName = when (category) {
            "mods" -> modsStatsFile
            "maps" -> mapsStatsFile
            "skins" -> skinsStatsFile
            "textures" -> texturesStatsFile
            "servers" -> serversStatsFile
            "seeds" -> seedsStatsFile
            "buildings" -> buildingsStatsFile
            "packs" -> packsStatsFile
            "bundles" -> bundlesStatsFile
            "addons" -> addonsStatsFile
            else -> {
                // An unknown category answers at once on the caller's thread, before any request
                // is made.
                resultTask("")
                return
            }
        }
        // A null file (missing or unreachable) answers with an empty string, like an unknown category.
        RemoteStorageManager.requestFile(resultName, onComplete = { file ->
            if (file != null) {
                // The whole file is read into memory; the wrapped text is handed back without
                // parsing, so it is not checked as JSON here.
                val content = file.readText()
                // Also wrap as JSON array here
                resultTask(wrapAsJsonArray(content))
            } else resultTask("")
        })
    }

    // Suspending version of updateStatsByCategory
    suspend fun updateStatsByCategorySuspend(category: String): String? =
        suspendCancellableCoroutine { cont ->
            try {
                // The call goes to getInstance() rather than this, so it always runs on the
                // companion's shared instance; only a String is ever passed to resume, never null.
                getInstance().updateStatsByCategory(category) { jsonArrayString ->
                    cont.resumeWith(Result.success(jsonArrayString))
                }
            } catch (ex: Exception) {
                // Only exceptions thrown while starting the request reach this catch; later
                // failures in the "new" path come back as an empty string from the exception
                // handler.
                cont.resumeWith(Result.failure(ex))
            }
        }

    /**
     * The companion supplies getInstance(), built on the StatManager constructor reference.
     */
    companion object : SingletonHolder<StatManager>(::StatManager)
}
