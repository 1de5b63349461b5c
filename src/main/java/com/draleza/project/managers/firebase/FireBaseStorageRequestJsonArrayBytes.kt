package com.draleza.project.managers.firebase

import android.content.Context
import cache.JsonArrayCache
import com.draleza.project.managers.json.JsonCacheObject
import com.draleza.project.util.JsonCacheUtil
import org.json.JSONArray
import org.json.JSONException

internal class FireBaseStorageRequestJsonArrayBytes(
    private val updateTime: Long,
    private val context: Context,
    private val fileName: String,
    private val listener: (Any?) -> Unit
) : (ByteArray) -> Unit {

    override fun invoke(bytes: ByteArray) {

        // String(bytes) decodes with the platform default charset, which is UTF-8 on Android.
        val string = String(bytes)
        try {
            // Parsing comes first, so text that is not a JSON array is neither cached nor
            // delivered. The listener then gets null.
            val jsonArray = JSONArray(string)
            val jsonCacheObject = JsonCacheObject(string, updateTime)

            // updateTime is stored with the raw text, which is saved to disk before memory and the
            // listener.
            JsonCacheUtil.saveJsonCache(context, fileName, jsonCacheObject)
            JsonArrayCache.put(fileName, jsonArray)
            listener.invoke(jsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
            listener.invoke(null)
        }

    }
}
