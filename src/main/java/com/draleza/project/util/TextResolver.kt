package com.draleza.project.util

import androidx.annotation.StringRes

/** The string resource of a tile's text: the catalogue already stores it as a resource id. */
object TextResolver {
    @StringRes
    fun resolve(@StringRes textRes: Int): Int = textRes
}
