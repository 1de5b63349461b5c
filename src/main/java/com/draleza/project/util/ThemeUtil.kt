package com.draleza.project.util

import android.app.Activity
import android.content.res.Configuration

object ThemeUtil {

    /** True when the activity is drawn in night mode (the dark theme, chosen or from the system). */
    fun isDarkTheme(activity: Activity): Boolean =
        (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
