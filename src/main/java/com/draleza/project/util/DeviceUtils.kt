package com.draleza.project.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

object DeviceUtils {

    /** Width of the activity's display in pixels. */
    fun getWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** A screen whose shorter side is at least 600dp. */
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Columns for a grid that has [base] columns on a phone held upright: [base] more on a tablet
     * and [base] more in landscape.
     */
    fun getColumnCount(base: Int, context: Context): Int {
        var columns = base
        if (isTablet(context)) columns += base
        if (isLandscape(context)) columns += base
        return columns
    }

    /** [dp] in pixels on this screen. */
    fun convertDp(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
