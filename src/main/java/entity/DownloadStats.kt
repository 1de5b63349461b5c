package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Local download count of one item (StatsDB.StatDao). */
@Entity
data class DownloadStats(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    @ColumnInfo(name = "unique_id") val key: String,
    @ColumnInfo(name = "likes") var likes: Int,
    @ColumnInfo(name = "downloads") var downloads: Int
)
