package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A liked item (StatsDB.SessionDao). */
@Entity
data class ItemRecord(
    @PrimaryKey @ColumnInfo(name = "unique_id") val id: String
)
