package com.draleza.project.managers.firebase

import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import com.draleza.project.App
import com.draleza.project.managers.json.JsonCacheObject
import org.json.JSONArray

/**
 * Keeps the cache entry, file name, reference and listener from construction until the metadata
 * arrives.
 */
internal class FireBaseStorageRequestJsonArrayMetadata(
    private val jsonCacheObject: JsonCacheObject,
    private val fileName: String,
    private val pathReference: StorageReference?,
    private val listener: (Any?) -> Unit
) : (StorageMetadata) -> Unit {

    override fun invoke(storageMetadata: StorageMetadata) {
        // A bucket file newer than the cached one is downloaded (and cached by the bytes callback);
        // otherwise the listener gets the cached array.
        val updateTime = storageMetadata.updatedTimeMillis
        if (updateTime > jsonCacheObject.updateTime && pathReference != null) {
            pathReference.getBytes(Long.MAX_VALUE).addOnSuccessListener {
                FireBaseStorageRequestJsonArrayBytes(updateTime, App.instance, fileName, listener).invoke(it)
            }
        } else {
            listener.invoke(JSONArray(jsonCacheObject.text))
        }
    }
}
