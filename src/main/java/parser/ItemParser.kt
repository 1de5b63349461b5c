package parser

import model.ContentItem
import org.json.JSONArray

/** Parses a category file (a JSON array of item objects) into items. */
object ItemParser {

    /**
     * Items without a category take the type of the file they came from. [fileUpdated] tells a
     * fresh download (no stats merged yet) from the cached copy; both parse alike.
     */
    fun parse(content: String, type: String, fileUpdated: Boolean): ArrayList<ContentItem> {
        val array = JSONArray(content)
        val items = ArrayList<ContentItem>(array.length())
        for (i in 0 until array.length()) {
            val json = array.optJSONObject(i) ?: continue
            if (!json.has("category")) json.put("category", type)
            items.add(ContentItem(json))
        }
        return items
    }
}
