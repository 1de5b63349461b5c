package com.draleza.project.managers.firebase

import android.content.Context
import android.util.Log
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File

object FireBaseStorageManager {

    /**
     * Internal so the request callbacks in this package log under the same tag.
     */
    internal val TAG = javaClass.simpleName
    /**
     * The bucket is fixed when this object first initialises.
     */
    private val storage = FirebaseStorage.getInstance("gs://YOUR_PROJECT_ID.appspot.com")

    internal fun downloadFile(context: Context, pathReference: StorageReference?, listener: (Any?) -> Unit) {
        // The file is saved under filesDir at its bucket path; the listener gets it, or null when
        // there is nothing to download or the download fails.
        if (pathReference == null) return listener(null)
        val file = File(context.filesDir, pathReference.path.removePrefix("/"))
        pathReference.getFile(file)
            .addOnSuccessListener { FireBaseStorageRequestFileSuccess(it); listener(file) }
            .addOnFailureListener { Log.e(TAG, "downloadFile: ${pathReference.path}: ${it.message}"); listener(null) }
    }

}
