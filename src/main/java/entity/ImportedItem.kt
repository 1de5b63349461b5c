package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An item imported into the game (DataBase.HistoryDao). */
@Entity
data class ImportedItem(
    @PrimaryKey @ColumnInfo(name = "unique_id") val id: String,
    @ColumnInfo(name = "uuid") val uuid: String
)
