package model

import entity.BoughtItem
import entity.DownloadEntity
import entity.ImportedItem
import entity.ItemRecord
import org.json.JSONObject

/**
 * A content item of a category file: its JSON fields ([ContentItemFields]) and the records the
 * item screens store for it.
 */
class ContentItem(json: JSONObject) : ContentItemFields(json) {

    // ItemFragment keys its records by name and key.
    fun toLikedItem() = ItemRecord(name)

    fun toDownloadedItem() = DownloadEntity(name, name, key, name)

    fun toBoughtItem() = BoughtItem(name, key)

    fun toImportedItem() = ImportedItem(name, key)

    // SkinFragment keys them by id and group; the records keep no image names.
    fun toLikedEntity(imgUrl: String, backUrl: String) = ItemRecord(id)

    fun toDownloadedEntity(imgUrl: String, backUrl: String) = DownloadEntity(id, id, type, name)

    fun toBoughtEntity(imgUrl: String, backUrl: String) = BoughtItem(id, type)

    fun toImportedEntity(imgUrl: String, backUrl: String) = ImportedItem(id, type)
}
