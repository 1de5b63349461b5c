/*
 * Writes a JsonCacheObject to filesDir/json_cache/fileName as a JSON object with "text" and
 * "updateTime" keys.
 */
package com.draleza.project.util

import android.content.Context
import com.draleza.project.managers.json.JsonCacheObject
import org.json.JSONObject
import java.io.File

/** Keeps JSON files with their update time under filesDir/json_cache. */
object JsonCacheUtil {

    fun saveJsonCache(context: Context, fileName: String, jsonCacheObject: JsonCacheObject) {
        val file = File(context.filesDir, "json_cache/$fileName")
        // Creates json_cache on the first save; writeText then replaces any earlier file.
        file.parentFile?.mkdirs()
        file.writeText(JSONObject().put("text", jsonCacheObject.text).put("updateTime", jsonCacheObject.updateTime).toString())
    }
}
