package com.draleza.project.managers.firebase

import com.google.firebase.storage.c_2

/**
 * Private to this file, so only code here can create one.
 */
private class FireBaseStorageRequestFileProgress(
    private val progressListener: (Any?) -> Unit
) : (c_2) -> Unit {

    override fun invoke(progress: c_2) {
        val tag = FireBaseStorageManager.TAG
        val message = StringBuilder().append("requestFile: progress ")
        throw NullPointerException()
    }
}
