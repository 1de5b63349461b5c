/*
 * Loads, caches and filters lists of content items for each category type, fetched as remote JSON.
 * getItemDataList and loadItemDataList are the entry points. An uncached type is downloaded
 * through RemoteStorageManager together with StatManager stats, parsed by ItemParser, and merged
 * with the stats and saved locally when the file changed. It is then shuffled, filtered by age for
 * "new", and stored in itemsByType. Storing a list also rebuilds filteredList, the version tags,
 * while versionsByType keeps the chosen version per type for the later filtering by
 * updateItemDataVersion and getSubCategoryItemsList. currentType is shared state that an entry
 * point or showType must set before the unguarded readers run.
 */
package com.draleza.project.viewmodel

import android.app.Activity
import android.util.Log

import androidx.lifecycle.MutableLiveData

import common.SingletonHolder

import catalog.ItemLookup
import catalog.ProductCatalog

import com.draleza.addonsforminecraftpe.R
import com.draleza.project.App
import com.draleza.project.managers.RemoteStorageManager
import com.draleza.project.managers.gcloud.StatManager
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.FileUtil
import com.draleza.project.util.ToastUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import model.ContentItem

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import parser.ItemParser

class ContentListViewModel {
    private val logTag = ContentListViewModel::class.java.simpleName
    /**
     * Network loads, retries and version filtering run on this IO scope; mainScope only delivers
     * load callbacks.
     */
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Cache of loaded lists by type. A missing entry means the type is not loaded yet, and entries
     * are written only by initItemDataList.
     */
    private val itemsByType = HashMap<String, ArrayList<ContentItem>?>()
    /**
     * Version tags of the last list passed to collectTagsFromList, in HashSet order; a selected
     * version n picks element n-1.
     */
    private var filteredList: ArrayList<Int> = ArrayList()
    /**
     * Selected version per type: 0 means all versions, and n >= 1 means the tag filteredList[n-1].
     */
    private val versionsByType = HashMap<String, Int?>()
    /**
     * Read unguarded by getCurrentVersion, updateSubCategories and updateItemDataVersion, so
     * getItemDataList, loadItemDataList or showType must set it first.
     */
    private lateinit var currentType: String

    /**
     * Orders items newest first: the arguments are swapped in compareValues, so a later date sorts
     * before an earlier one.
     */
    private inner class ItemDateComparator : Comparator<ContentItem> {
        override fun compare(lhs: ContentItem, rhs: ContentItem): Int {
            return compareValues(rhs.getDate(), lhs.getDate())
        }
    }

    /**
     * Finds the neighbour of item among current-type items with the same group id, ordered newest
     * first, wrapping at both ends. Example: for [A,B,C], C with next=true gives index 3, which
     * wraps to 0 and returns A; A with next=false gives -1, which wraps to C. A group of one
     * returns the item itself. The result is null if currentType is unset, the type is not loaded,
     * or no item has the same item id.
     */
    fun getAdjacentItem(item: ContentItem, next: Boolean): ContentItem? {
        if (!this::currentType.isInitialized) return null
        val type = currentType
        itemsByType[type]?.let {
            val itemsByGroup = it.filter { filter -> filter.getGroupId() == item.getGroupId() }.toMutableList()
            if (itemsByGroup.size > 1) itemsByGroup.sortWith(ItemDateComparator())

            for (i in itemsByGroup.indices) {
                if (itemsByGroup[i].getItemId() == item.getItemId()) {
                    var index = if (next) i + 1 else i - 1
                    if (index < 0) index = itemsByGroup.size - 1
                    if (index == itemsByGroup.size) index = 0
                    return itemsByGroup[index]
                }
            }
        }

        return null
    }

    /**
     * Returns null for a type that no loader has reset to 0.
     */
    fun getCurrentVersion(): Int? {
        return versionsByType[currentType]
    }

    /** A category shown again makes its loaded type the current one, with that type's version tags. */
    fun showType(type: String) {
        // An unloaded type leaves currentType and filteredList unchanged.
        itemsByType[type]?.let {
            currentType = type
            collectTagsFromList(it)
        }
    }

    fun getFilteredList(): ArrayList<Int> {
        return filteredList
    }

    /**
     * Latest item list for the current type, posted from background threads and set to null while
     * getItemDataList switches type.
     */
    private val itemDataList: MutableLiveData<ArrayList<ContentItem>?> by lazy { MutableLiveData<ArrayList<ContentItem>?>() }

    /**
     * Subcategory names of the last list passed to updateSubCategories, with entries starting "top
     * " moved to the front.
     */
    private val subCategoriesList: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }

    /**
     * Adds stats to each item's JSON and overwrites the local copy of filePath under filesDir with
     * the items in list order. data must be a JSON array, otherwise the JSONException reaches the
     * caller's catch. Stat objects without an f0_ key are skipped, and a later duplicate key
     * replaces an earlier one.
     */
    private fun mergeStatsAndSave(data: String, filePath: String, items: ArrayList<ContentItem>) {
        val result = JSONArray(data)

        val statsMap = LinkedHashMap<String, JSONObject>()
        for (i in 0 until result.length()) {
            try {
                val statObject = result.getJSONObject(i)
                statsMap[statObject.getString("f0_")] = statObject
            } catch (e: JSONException) {
            }
        }
        val sortedResult = JSONArray()
        for (item in items) {
            // Skins are keyed by group id and item id joined together: group "g1" with item "7"
            // looks up "g17". Other categories use the item id alone, and items without stats are
            // written unchanged.
            val statObject = if (item.getCategory() == "skins") statsMap[item.getGroupId() + item.getItemId()] else statsMap[item.getItemId()]
            statObject?.let {
                try {
                    // optString stores an empty string when a stat field is missing.
                    item.getJson().put("downloads", it.optString("f1_"))
                    item.getJson().put("likes", it.optString("f2_"))
                } catch (e: JSONException) {
                }
            }
            sortedResult.put(item.getJson())
        }

        val fileName: String = FileUtil.getFileName(filePath)
        val fileParentPath: String = FileUtil.getParentPath(filePath)
        val file = File(App.instance.filesDir, "$fileParentPath/$fileName")
        try {
            // A write failure is only logged and does not stop the load.
            FileOutputStream(file).use { fos ->
                fos.write(sortedResult.toString().toByteArray())
            }
            Log.d(logTag, "File written successfully.")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d(logTag, "Failed to write file.")
        }
        Log.d(logTag, "fileUpdated $currentType")
    }


    /**
     * Posts the current type's list filtered by version. Version 0 posts the whole cached list,
     * and n keeps items whose supportsVersion accepts filteredList[n-1]; with tags [3,5], n=2
     * keeps items that support 5. For n > 0, an index past the tags or an empty or missing list
     * posts nothing.
     */
    private suspend fun updateItemDataVersion(itemDataVersion: Int, filteredList: ArrayList<Int>) {
        versionsByType[currentType] = itemDataVersion
        if (itemDataVersion == 0) {
            itemDataList.postValue(itemsByType[currentType])
            updateSubCategories(itemsByType[currentType] ?: return)
        } else if (itemsByType[currentType]?.isEmpty() == false) {
            try {
                val sortedList = itemsByType[currentType]!!.asSequence()
                    .filter { it.supportsVersion(filteredList[itemDataVersion - 1]) }
                    .toList()
                itemDataList.postValue(ArrayList(sortedList))
                updateSubCategories(ArrayList(sortedList))
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }

    /**
     * Shuffles content in place unless the type is best or offers, keeps only recent items for
     * "new", caches the list and rebuilds the tags. It posts the list unless the type is offers,
     * then hands it to complete on the main thread.
     */
    private suspend fun initItemDataList(type: String, content: ArrayList<ContentItem>, complete: (ArrayList<ContentItem>?) -> Unit) {
        Log.d(logTag, "initItemDataList $type")
        if (type != "best" && type != "offers") Collections.shuffle(content)
        var fixedContent: ArrayList<ContentItem> = content
        if (type == "new") {
            // Age limit in seconds, compared with the current epoch seconds: an item stamped
            // 7515000 or more seconds ago is dropped.
            val maxAgeSeconds = 7515000L
            fixedContent = ArrayList(content.filter {
                System.currentTimeMillis() / 1000 - it.getTimestamp() < maxAgeSeconds
            })
        }
        itemsByType[type] = fixedContent
        collectTagsFromList(fixedContent)
        if (type != "offers") {
            itemDataList.postValue(fixedContent)
            updateSubCategories(fixedContent)
        }
        mainScope.launch {
            withContext(Dispatchers.Main) {
                Log.d(logTag, "receivedItemDataList $type")
                complete(fixedContent)
            }
        }
    }

    /**
     * Caches like the callback variant, with its own age limit for "new", but posts nothing and
     * returns the list to loadJsonSuspend.
     */
    private suspend fun initItemDataList(type: String, content: ArrayList<ContentItem>): ArrayList<ContentItem> {
        Log.d(logTag, "initItemDataList $type")
        if (type != "best" && type != "offers") Collections.shuffle(content)
        var fixedContent: ArrayList<ContentItem> = content
        if (type == "new") {
            val maxAgeSeconds = 2505000L
            fixedContent = ArrayList(content.filter {
                ((System.currentTimeMillis() / 1000L) - it.getTimestamp()) < maxAgeSeconds
            })
        }
        itemsByType[type] = fixedContent
        collectTagsFromList(fixedContent)
        return fixedContent
    }

    /**
     * Replaces filteredList with the union of all items' version tags, with duplicates removed. An
     * empty list yields no tags, which makes the public updateItemDataVersion do nothing.
     */
    private fun collectTagsFromList(list: ArrayList<ContentItem>): ArrayList<Int> {
        val tags = HashSet<Int>()
        for (item in list) tags.addAll(item.getVersions())
        filteredList = ArrayList(tags)
        return filteredList
    }

    /**
     * For "new" the names come from each item's category; for other types they come from its
     * subcategories.
     */
    suspend fun updateSubCategories(list: ArrayList<ContentItem>): List<String> {
        val categories = HashSet<String>()
        if (currentType != "new") {
            for (item in list) categories.addAll(item.getSubCategories())
        } else {
            for (item in list) categories.add(item.getCategory())
        }

        val categoriesMutableList = categories.toMutableList()
        // Example: for [maps, top maps], at i=1 "top maps" is removed and reinserted at 0, giving
        // [top maps, maps]. The size never changes, so the index loop stays in range.
        for (i in categoriesMutableList.indices) {
            if (categoriesMutableList[i].startsWith("top ")) {
                val topCategory = categoriesMutableList[i]
                categoriesMutableList.removeAt(i)
                categoriesMutableList.add(0, topCategory)
            }
        }

        subCategoriesList.postValue(categoriesMutableList.toList())
        return categoriesMutableList.toList()
    }

    /**
     * Unless the activity is finishing, retries a failed load after 10 seconds through the path it
     * came from; only the callback path shows a toast. Each failed retry schedules another, so
     * retries go on while the activity stays alive.
     */
    private fun handleLoadingError(activity: Activity, type: String, filePath: String, complete: ((ArrayList<ContentItem>?) -> Unit)? = null) {
        if (!activity.isFinishing) {
            if (complete != null) ToastUtil.showToast(R.string.error_loading_file)
            ioScope.launch {
                delay(10000)
                if (complete != null) loadJson(activity, type, filePath, complete)
                else loadJsonSuspend(activity, type, filePath)
            }
        }
    }

    /**
     * Suspending load that first asks RemoteStorageManager whether the remote file changed, then
     * downloads the file and the type's stats at the same time. Null content or any exception
     * schedules a retry and returns null; the retried load only fills itemsByType.
     */
    private suspend fun loadJsonSuspend(activity: Activity, type: String, filePath: String): ArrayList<ContentItem>? {
        var fileUpdated = false
        return withContext(Dispatchers.IO) {
            try {
                fileUpdated = RemoteStorageManager.fetchSuspend(filePath)

                if (fileUpdated) markNewContentSeen(type)

                val result = async { RemoteStorageManager.downloadSuspend(filePath) }
                val statsByCategory = async { StatManager.getInstance().updateStatsByCategorySuspend(type) }

                val content = result.await()
                // Both downloads are awaited before content is checked, so the stats request
                // finishes even when the content download fails.
                val stats: String? = statsByCategory.await()
                if (content == null) {
                    handleLoadingError(activity, type, filePath)
                    return@withContext null
                }

                Log.d(logTag, "loaded Json $type")

                val fixedList = ItemParser.parse(content, type, fileUpdated)

                // Stats are merged and saved only when the remote file changed, the type is not
                // offers and some stats arrived.
                if (fileUpdated && type != "offers" && !stats.isNullOrEmpty()) {
                    Log.d(logTag, "loaded StatsBy $type")
                    mergeStatsAndSave(stats, filePath, fixedList)
                }

                initItemDataList(type, fixedList)
            } catch (e: Exception) {
                Log.e(logTag, "Error loading JSON: ${e.message}")
                handleLoadingError(activity, type, filePath)
                null
            }
        }
    }

    /**
     * Callback form of the load. It returns once the update check is requested, while a coroutine
     * on ioScope waits for the answer, downloads content and stats, and ends in initItemDataList
     * or in a retry that keeps the same complete.
     */
    private suspend fun loadJson(activity: Activity, type: String, filePath: String, complete: (ArrayList<ContentItem>?) -> Unit) {
        var fileUpdated = false
        // Completed by that callback: the download waits for it, since a file already downloaded
        // reads as unchanged.
        val updateChecked = Job()

        ioScope.launch {
            try {
                // If requestList never calls back, this wait never ends, so neither complete nor a
                // retry runs.
                updateChecked.join()
                val result = async { RemoteStorageManager.downloadSuspend(filePath) }
                val statsByCategory = async { StatManager.getInstance().updateStatsByCategorySuspend(type) }

                val content = result.await()
                val stats: String? = statsByCategory.await()

                if (content == null) {
                    handleLoadingError(activity, type, filePath, complete)
                } else {
                    Log.d(logTag, "loaded Json $type")

                    // fileUpdated is read only after the join, so it holds the value the callback
                    // stored before completing the job.
                    val fixedList = ItemParser.parse(content, type, fileUpdated)

                    if (fileUpdated && type != "offers" && !stats.isNullOrEmpty()) {
                        Log.d(logTag, "loaded StatsBy $type")
                        mergeStatsAndSave(stats, filePath, fixedList)
                    }

                    initItemDataList(type, fixedList, complete)
                }
            } catch (e: Exception) {
                Log.e(logTag, "Error loading JSON: ${e.message}")
                handleLoadingError(activity, type, filePath, complete)
            }
        }

        RemoteStorageManager.requestList(filePath) { updated: Boolean ->
            fileUpdated = updated
            updateChecked.complete()
            if (updated) markNewContentSeen(type)
        }
    }

    /**
     * Acts only for the "new" type: it sets the global new-content flag and a flag for each of the
     * nine listed categories.
     */
    private fun markNewContentSeen(type: String) {
        if (type == "new") {
            AppPreferences.setNewCategoryUpdated(true)
            val categories = listOf("skins", "buildings", "maps", "mods", "bundles", "textures", "seeds", "servers", "addons")
            for (category in categories) AppPreferences.setNewCategoryFlag(category, true)
        }
    }

    fun updateItemDataVersion(itemDataVersion: Int) {
        // With no version tags there is nothing to choose, so the choice is ignored.
        if (filteredList.size != 0) {
            // Set at once: the pages rebuilt after the choice read it (getSubCategoryItemsList).
            versionsByType[currentType] = itemDataVersion
            ioScope.launch { updateItemDataVersion(itemDataVersion, filteredList) }
        }
    }

    /**
     * Must run on the main thread, because setValue clears the posted list at once. It resets the
     * type's version to 0, then either loads an uncached type with onComplete as the callback, or
     * re-posts the cached list and calls onComplete on the main thread.
     */
    fun getItemDataList(activity: Activity, type: String, onComplete: (ArrayList<ContentItem>?) -> Unit) {
        itemDataList.setValue(null)
        versionsByType[type] = 0
        currentType = type
        ioScope.launch {
            if (itemsByType[type] == null) {
                loadJson(activity, type, ItemLookup.getFilePath(type), onComplete)
            } else {
                Log.d(logTag, "inited $type")
                val filteredList = collectTagsFromList(itemsByType[type]!!)
                // The version was reset to 0 above, so for offers this posts the whole cached list
                // through updateItemDataVersion; other types post it directly.
                if (versionsByType[type] != null && type == "offers") {
                    updateItemDataVersion(versionsByType[type]!!, filteredList)
                } else {
                    itemDataList.postValue(itemsByType[type])
                    itemsByType[type]?.let { updateSubCategories(it) }
                }
                withContext(Dispatchers.Main) { onComplete(itemsByType[type]!!) }
            }
        }
    }

    /**
     * Suspending counterpart that returns the list instead of posting it; it also resets the
     * version to 0 and makes the type current.
     */
    suspend fun loadItemDataList(activity: Activity, type: String): ArrayList<ContentItem>? {
        versionsByType[type] = 0
        currentType = type
        if (itemsByType[type] == null) {
            return loadJsonSuspend(activity, type, ItemLookup.getFilePath(type))
        }
        Log.d(logTag, "inited $type")
        return itemsByType[type]
    }

    /**
     * Returns items of one subcategory, filtered by the type's selected version. When type is the
     * categories type, subCategory itself names the type whose list is used. Example: version 2
     * with tags [3,5] keeps items that support 5, while version 0 gives index -1, getOrNull
     * returns null, and no version filter applies.
     */
    suspend fun getSubCategoryItemsList(activity: Activity, type: String, subCategory: String): ArrayList<ContentItem>? {
        val correctType = if(type == ProductCatalog.getCategoriesType()) subCategory else type
        // The version chosen in VersionsDialog (0 = all): its tag, as updateItemDataVersion reads it.
        val version = filteredList.getOrNull((versionsByType[correctType] ?: 0) - 1)

        val filterFunc = { items: ArrayList<ContentItem> ->
            ArrayList(items.filter {
                (it.getSubCategories().contains(subCategory) || it.getCategory() == subCategory) &&
                    (version == null || it.supportsVersion(version))
            })
        }

        // An uncached type is loaded by loadItemDataList, which resets its version to 0 only after
        // version was read above, so the first result still uses the earlier choice.
        return itemsByType[correctType]?.let(filterFunc)
            ?: loadItemDataList(activity, correctType)?.let(filterFunc)
    }

    /**
     * The companion passes the no-argument constructor to SingletonHolder.
     */
    companion object : SingletonHolder<ContentListViewModel>(::ContentListViewModel)
}
