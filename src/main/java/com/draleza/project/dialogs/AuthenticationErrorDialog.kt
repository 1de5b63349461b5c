/*
 * Shows an authentication-failed alert on an activity that is not finishing or destroyed; pressing
 * OK recreates that activity.
 */
package com.draleza.project.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.util.ActivityUtils

object AuthenticationErrorDialog {
    fun showAuthenticationError(activity: Activity) {
        if (ActivityUtils.isFinishingOrDestroyed(activity)) {
            return
        }
        // A BadTokenException, raised when the activity's window is no longer valid, is swallowed,
        // so the alert is simply not shown.
        try {
            AlertDialog.Builder(activity, R.style.AlertDialogTheme).setTitle(R.string.error)
                .setMessage(R.string.authentification_failed)
                .setPositiveButton(R.string.ok_button) { _: DialogInterface?, _: Int ->
                    activity.recreate()
                }.create().show()
        } catch (ignore: WindowManager.BadTokenException) {
        }
    }
}
