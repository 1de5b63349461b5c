package com.draleza.project.managers.firebase

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

internal class FireBaseStorageRequestJsonObjectBytes(private val listener: (Any?) -> Unit) : (ByteArray) -> Unit {

    override fun invoke(bytes: ByteArray) {

        Log.d(FireBaseStorageManager.TAG, "requestJsonObject: Success")
        val string = String(bytes)
        // Text that is not a JSON object gives the listener null.
        val json = try { JSONObject(string) } catch (e: JSONException) { null }
        listener.invoke(json)
    }
}
