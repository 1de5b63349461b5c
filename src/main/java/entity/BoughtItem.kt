package entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** An item bought with coins (DataBase.EntryDao); one row per item and kind. */
@Entity(primaryKeys = ["type", "children_count"])
data class BoughtItem(
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "children_count") val childrenCount: String
)
