package com.draleza.project.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import catalog.ItemLookup
import com.draleza.project.db.DataBase
import com.draleza.project.db.StatsDB
import com.draleza.project.managers.backblaze.CloudStorageManager
import common.SingletonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ContentItem
import org.json.JSONException
import org.json.JSONObject
import parser.ItemParser

/**
 * The user's files: items unlocked (downloaded or bought), liked or imported, as the local
 * databases record them. Records keep only an item's id (or name), so the items themselves come
 * from the cached category files.
 */
class MyFilesViewModel {
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val filesData = MutableLiveData<List<String?>?>()

    /** The content types that hold files of the selected status. */
    val files: LiveData<List<String?>?> get() = filesData
    var status = "unlocked"
        private set
    private var items: List<ContentItem> = emptyList()

    private fun recordIds(status: String): Set<String> = when (status) {
        "unlocked" -> DataBase.getDatabase()?.let { db ->
            db.getRecordDao().getAll().map { it.id } + db.getEntryDao().getAll().map { it.type }
        }
        "liked" -> StatsDB.getDatabase()?.getSessionDao()?.getAll()?.map { it.id }
        "imported" -> DataBase.getDatabase()?.getHistoryDao()?.getAll()?.map { it.id }
        else -> null
    }.orEmpty().toSet()

    private fun cachedItems(type: String): List<ContentItem> {
        val file = CloudStorageManager.getCachedFile(ItemLookup.getFilePath(type))
        if (!file.exists()) return emptyList()
        return try {
            ItemParser.parse(file.readText(), type, false)
        } catch (e: JSONException) {
            emptyList()
        }
    }

    // Copies marked local, so the item screen steps through these files and not the category.
    private fun filesOf(type: String, ids: Set<String>): List<ContentItem> =
        cachedItems(type).filter { it.id in ids || it.name in ids }
            .map { ContentItem(JSONObject(it.json.toString()).put("local", true)) }

    fun countFiles(status: String): Int = recordIds(status).size

    fun selectCategory(status: String) {
        this.status = status
        ioScope.launch {
            val ids = recordIds(status)
            filesData.postValue(TYPES.filter { filesOf(it, ids).isNotEmpty() })
        }
    }

    /** The files of [type] in the selected status, handed to [callback] on the main thread. */
    fun loadFiles(activity: Activity, type: String, callback: (List<ContentItem>) -> Unit) {
        ioScope.launch {
            val list = filesOf(type, recordIds(status))
            withContext(Dispatchers.Main) {
                items = list
                if (!activity.isFinishing) callback(list)
            }
        }
    }

    /** The file before or after [item] in the last loaded list; null at either end. */
    fun getAdjacentItem(item: ContentItem, next: Boolean): ContentItem? {
        val index = items.indexOfFirst { it.id == item.id }
        if (index < 0) return null
        return items.getOrNull(if (next) index + 1 else index - 1)
    }

    companion object : SingletonHolder<MyFilesViewModel>(::MyFilesViewModel) {
        private val TYPES = listOf("mods", "maps", "skins", "buildings", "textures", "packs", "seeds", "servers", "bundles", "addons")
    }
}
