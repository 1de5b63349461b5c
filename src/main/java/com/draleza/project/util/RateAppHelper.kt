package com.draleza.project.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.draleza.project.dialogs.ReviewDialog

/**
 * Asks for a rating after a finished download, until the review dialog turned the review
 * permission off.
 */
object RateAppHelper {
    fun showRate(activity: Activity) {
        if (!AppPreferences.isReviewPermission() || activity !is AppCompatActivity) return
        ReviewDialog().show(activity.supportFragmentManager, "review")
    }
}
