package com.draleza.project.managers.firebase

import android.content.Context
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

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
        // Downloading is not supported; every call fails.
        throw NullPointerException()
    }

}
