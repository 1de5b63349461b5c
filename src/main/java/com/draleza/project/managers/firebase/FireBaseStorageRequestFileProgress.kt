/*
 * Turns download progress snapshots into a whole percentage, logs it and passes it to the
 * listener.
 */
package com.draleza.project.managers.firebase

import android.util.Log
import com.google.firebase.storage.FileDownloadTask.TaskSnapshot

private class FireBaseStorageRequestFileProgress(
    private val progressListener: (Any?) -> Unit
) : (TaskSnapshot) -> Unit {

    override fun invoke(progress: TaskSnapshot) {
        // Multiplying before dividing keeps precision: 512 of 2048 bytes gives 25, and a total
        // that is not positive gives 0.
        val percent = if (progress.totalByteCount > 0) (progress.bytesTransferred * 100 / progress.totalByteCount).toInt() else 0
        Log.d(FireBaseStorageManager.TAG, StringBuilder().append("requestFile: progress ").append(percent).append('%').toString())
        progressListener(percent)
    }
}
