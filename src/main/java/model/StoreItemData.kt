package model

import com.draleza.project.managers.backblaze.CloudStorageManager

/** A store tile: the product it sells and the bucket path of its picture. */
class StoreItemData(val productId: String, private val imagePath: String) {
    val imageUrl: String get() = CloudStorageManager.getFileUrl(imagePath)
}
