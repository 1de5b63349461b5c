package cache

import org.json.JSONArray

/** JSON arrays already read in this process, by file name. */
object JsonArrayCache {

    private val arrays = HashMap<String, JSONArray>()

    @Synchronized
    fun put(fileName: String, jsonArray: JSONArray) {
        arrays[fileName] = jsonArray
    }
}
