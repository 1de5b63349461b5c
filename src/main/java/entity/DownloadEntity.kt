package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A downloaded item (DataBase.RecordDao). */
@Entity
data class DownloadEntity(
    @PrimaryKey @ColumnInfo(name = "unique_id") val id: String,
    @ColumnInfo(name = "download_id") val downloadId: String,
    @ColumnInfo(name = "downloading_id") val downloadingId: String,
    @ColumnInfo(name = "name") val name: String
)
