/*
 * Stateless helpers for process cleanup and exit, package and process lookups, and the current
 * locale. Failures in the lookups turn into false instead of being thrown.
 */
package com.draleza.project.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppUtil {

    /**
     * Returns immediately. It runs pending finalizers at once, then waits 500 ms on a new
     * Default-dispatcher coroutine and requests garbage collection on the main thread. That scope
     * is never cancelled.
     */
    fun cleanAll(){
        System.runFinalization()
        CoroutineScope(Dispatchers.Default).launch {
            delay(500)
            withContext(Dispatchers.Main){
                System.gc()
            }
        }
    }

    /** Ends the app's process (after the last activity has finished). */
    fun exit() {
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * True only when getPackageInfo succeeds. NameNotFoundException or any other exception prints
     * a stack trace and gives false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getLocale(context: Context): Locale {
        // API 24 and later read the first entry of the locale list. Older versions read the single
        // locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
    }

    /**
     * A null name returns false without querying the system. A null or empty process list also
     * gives false. Exceptions are sent to Crashlytics and reported as false.
     */
    fun isProcessRunning(context: Context, processName: String?): Boolean {
        var flag = false
        try {
            if (processName != null) {
                val manager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processes = manager.runningAppProcesses
                if (processes != null && processes.isNotEmpty()) {
                    for (process in processes) {
                        if (processName == process.processName) {
                            flag = true
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics. getInstance().recordException(e)
            e.printStackTrace()
        }
        return flag
    }

}
