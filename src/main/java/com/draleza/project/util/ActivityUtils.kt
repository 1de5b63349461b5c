package com.draleza.project.util

import android.app.Activity

object ActivityUtils {

    /** True once the activity is finishing or destroyed, when no dialog may be shown on it. */
    fun isFinishingOrDestroyed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
