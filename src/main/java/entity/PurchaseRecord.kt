package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A purchase already granted on this device (BillingDB), found again by its Play token. */
@Entity(indices = [Index(value = ["purchase_token"], unique = true)])
data class PurchaseRecord(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    @ColumnInfo(name = "purchase_token") val purchaseToken: String
)
