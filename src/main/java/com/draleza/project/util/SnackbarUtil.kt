package com.draleza.project.util

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

object SnackbarUtil {

    /**
     * Shows [text] for [duration] (a Snackbar.LENGTH_ value) on [view]. [longText] lets the text
     * wrap to five lines instead of two. With [actionRes] and [func] the bar gets a button that runs
     * [func].
     */
    fun show(
        view: View,
        @StringRes text: Int,
        duration: Int,
        longText: Boolean,
        @StringRes actionRes: Int? = null,
        func: (() -> Unit)? = null
    ) {
        val snackbar = Snackbar.make(view, text, duration)
        if (longText) {
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 5
        }
        if (actionRes != null && func != null) {
            snackbar.setAction(actionRes) { func() }
        }
        snackbar.show()
    }

    /** The same on the activity's content view. */
    fun show(
        activity: Activity,
        @StringRes text: Int,
        duration: Int,
        longText: Boolean,
        @StringRes actionRes: Int? = null,
        func: (() -> Unit)? = null
    ) {
        show(activity.findViewById<View>(android.R.id.content), text, duration, longText, actionRes, func)
    }
}
