package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A category tile: [id] and [name] name the tile, [type] the content type whose file it lists. */
class CategoryItemData(
    val id: String,
    val name: String,
    val type: String,
    @StringRes val textRes: Int,
    @DrawableRes val imageRes: Int,
) {
    fun getCategoryId(): String = type
}
