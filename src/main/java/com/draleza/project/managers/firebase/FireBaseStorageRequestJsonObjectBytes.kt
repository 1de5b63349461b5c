package com.draleza.project.managers.firebase

import android.util.Log
import org.json.JSONObject

internal class FireBaseStorageRequestJsonObjectBytes(private val listener: (Any?) -> Unit) : (ByteArray) -> Unit {

    override fun invoke(bytes: ByteArray) {

        Log.d(FireBaseStorageManager.TAG, "requestJsonObject: Success")
        val string = String(bytes)
        // Unlike the array variant, a JSONException escapes to the caller and the listener is
        // skipped.
        val json = JSONObject(string)
        listener.invoke(json)
    }
}
