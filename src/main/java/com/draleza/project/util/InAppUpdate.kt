/*
 * Runs Google Play flexible in-app updates for one activity. initialize must come first, because
 * every other call uses the lateinit manager and would throw without it.
 * checkForUpdateAvailability fetches the update info and, when a flexible update is available and
 * allowed, starts the flow and registers the install listener. Once the download reaches
 * DOWNLOADED, a snackbar's restart action calls completeUpdate. onResume refreshes the activity
 * reference and shows that snackbar again if the download finished while the user was away.
 * unregister removes the listener.
 */
package com.draleza.project.util

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.draleza.addonsforminecraftpe.R
import java.lang.ref.WeakReference

object InAppUpdate {

    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    private var activityRef: WeakReference<Activity>? = null

    /**
     * A single listener instance, so the same object is passed to registerListener and
     * unregisterListener.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        onInstallStateUpdate(state)
    }

    private fun onInstallStateUpdate(state: InstallState) {
        // Statuses such as pending, downloading, installing or failed are ignored. Only a finished
        // download prompts the user.
        if (state.installStatus() != InstallStatus.DOWNLOADED) return

        // If the activity was collected, no snackbar appears. The next onResume shows it instead.
        val activity = activityRef?.get() ?: return

        popupSnackbarForCompleteUpdate(activity)
    }

    private fun popupSnackbarForCompleteUpdate(activity: Activity){
        // An indefinite snackbar stays until the user taps restart. completeUpdate then installs
        // the downloaded update.
        SnackbarUtil.show(activity, R.string.update_has_been_downloaded, Snackbar.LENGTH_INDEFINITE, false, actionRes = R.string.restart, func = {
            appUpdateManager.completeUpdate()
        })
    }

    private fun startUpdate(info: AppUpdateInfo, activity: Activity){
        appUpdateManager.startUpdateFlowForResult(
            info, activityResultLauncher,
            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
        )
        // The listener is registered only when a flow starts, so progress is observed only for
        // updates started here.
        appUpdateManager.registerListener(installStateListener)
    }

    fun checkForUpdateAvailability(activity: Activity) {
        // appUpdateInfo is an asynchronous Task. Only success is handled, so a failed query starts
        // nothing.
        val resultTask = appUpdateManager.appUpdateInfo
        resultTask.addOnSuccessListener { info->
            if(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE){
                // Updates that do not allow the FLEXIBLE type are not started.
                if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                    startUpdate(info, activity)
                }
            }
        }
    }

    fun initialize(activity: Activity, activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>){
        activityRef = WeakReference(activity)
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        this.activityResultLauncher = activityResultLauncher
    }

    fun unregister(){
        // After this, download completion is noticed only through onResume, until another
        // startUpdate registers the listener again.
        appUpdateManager.unregisterListener(installStateListener)
    }

    fun onResume(activity: Activity){
        // Repoints the reference to the resumed activity, so later listener snackbars target the
        // visible screen.
        activityRef = WeakReference(activity)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { info ->
            if(info.installStatus() == InstallStatus.DOWNLOADED){
                popupSnackbarForCompleteUpdate(activity)
            }
        }
    }

}
