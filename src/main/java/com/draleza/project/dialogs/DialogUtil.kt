package com.draleza.project.dialogs

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity

object DialogUtil {

    /** A plain message with a title and an OK button. */
    fun showMessage(activity: FragmentActivity, title: String, message: String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
