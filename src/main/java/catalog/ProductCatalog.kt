package catalog

import com.draleza.project.util.AppPreferences
import model.StoreItemData

/**
 * The catalogue's fixed keys: content type keys with a meaning of their own, the premium tile and
 * the in-app products sold in the store.
 */
object ProductCatalog {

    private const val PREMIUM = "premium"

    /** Coin packs, largest last; the store shows them after the reward and no-ads tiles. */
    private val coinProducts = listOf("100_coins", "500_coins", "2000_coins", "6000_coins", "20000_coins", "50000_coins")

    /** The "new" type: one page per content type, items younger than the view model's window. */
    fun getNewType(): String = "new"

    /** The type whose pages keep only promoted items (servers and seeds: marker "[0]"). */
    fun filteredType(): String = "best"

    /** The type whose sub-category names are themselves content types to load. */
    fun getCategoriesType(): String = PREMIUM

    /** Id of the premium category tile. */
    fun getPremiumId(): String = PREMIUM

    /** Name of the premium category tile (same tile as [getPremiumId]). */
    fun getCategoryName(): String = PREMIUM

    /** Product id of the premium in-app purchase. */
    fun getPremiumSku(): String = PREMIUM

    /** Every in-app product id queried from billing. */
    fun getProductIds(): List<String> = listOf("no_ads") + coinProducts + PREMIUM

    /** Store tiles in display order, no-ads left out once owned (stored by AppPreferences.setNoAds); the image of each lies in the bucket under store/. */
    fun products(): List<StoreItemData> =
        (listOf("reward_video", "no_ads") + coinProducts + PREMIUM)
            .filter { it != "no_ads" || !AppPreferences.isNoAds() }
            .map { StoreItemData(it, "store/$it.png") }
}
