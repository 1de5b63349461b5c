package com.draleza.project.managers.firebase

import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import com.draleza.project.managers.json.JsonCacheObject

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
        throw NullPointerException()
    }
}
