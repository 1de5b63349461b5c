/*
 * Checks the active network through ConnectivityManager and shows an indefinite no-connection
 * snackbar that logs an analytics event.
 */
package com.draleza.project.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.managers.firebase.AnalyticsLogger

object NetworkUtil {

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // False when there is no active network or it is not connected.
        return activeNetwork != null && activeNetwork.isConnected
    }

    fun showMessageIsNotConnected(view: View?, activity: Activity) {
        AnalyticsLogger.logEvent(activity,"open_no_connection_dialog")
        // view must be non-null, since !! throws otherwise. The retry action shows a centered
        // toast.
        SnackbarUtil.show(view!!, R.string.error_connect_message, Snackbar.LENGTH_INDEFINITE, false, actionRes = R.string.retry, func = {
            Toast.makeText(activity, R.string.connecting_init, Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        })
    }


}
