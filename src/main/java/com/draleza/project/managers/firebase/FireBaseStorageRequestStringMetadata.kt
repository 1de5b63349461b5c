package com.draleza.project.managers.firebase

import android.util.Log
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import com.draleza.project.App

internal class FireBaseStorageRequestStringMetadata(
    private val fileName: String,
    private val pathReference: StorageReference?,
    private val listener: (Any?) -> Unit
) : (StorageMetadata) -> Unit {

    override fun invoke(storageMetadata: StorageMetadata) {
        Log.d(FireBaseStorageManager.TAG, "requestJsonArray: JsonArray in Firebase Storage: $fileName")
        // The metadata only triggers the download and its contents are not read. The application
        // context stands in for a caller context.
        FireBaseStorageManager.downloadFile(App.instance, pathReference, listener)
    }
}
