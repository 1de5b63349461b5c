/*
 * Logs how many bytes a finished Firebase Storage file download transferred;
 * FireBaseStorageManager invokes it on success.
 */
package com.draleza.project.managers.firebase

import android.util.Log
import com.google.firebase.storage.FileDownloadTask.TaskSnapshot

internal object FireBaseStorageRequestFileSuccess : (TaskSnapshot) -> Unit {
    override fun invoke(success: TaskSnapshot) {
        Log.d(FireBaseStorageManager.TAG, StringBuilder().append("requestFile: success ").append(success.bytesTransferred).append(" bytes").toString())
    }
}
