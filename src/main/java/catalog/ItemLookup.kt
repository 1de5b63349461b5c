package catalog

import com.draleza.addonsforminecraftpe.R
import com.draleza.project.util.AppPreferences
import model.CategoryItemData

/** The static catalogue of categories: home tiles, content types and the bucket file of each type. */
object ItemLookup {

    private fun tile(id: String, textRes: Int, imageRes: Int = R.drawable.template) =
        CategoryItemData(id, id, id, textRes, imageRes)

    private val tiles: List<CategoryItemData> by lazy {
        listOf(
            tile("new", R.string.content_tile_new),
            tile(ProductCatalog.getPremiumId(), R.string.content_tile_premium, R.drawable.premium_dialog_image),
            tile("reward_video", R.string.coins_for_ads, R.drawable.get_coins_bg),
            tile("mods", R.string.content_tile_mods),
            tile("maps", R.string.content_tile_maps),
            tile("skins", R.string.content_tile_skins, R.drawable.template_skins),
            tile("buildings", R.string.content_tile_buildings),
            tile("textures", R.string.content_tile_textures),
            tile("packs", R.string.content_tile_packs),
            tile("seeds", R.string.content_tile_seeds),
            tile("servers", R.string.content_tile_servers),
            tile("bundles", R.string.content_tile_bundles),
            tile("no_ads", R.string.no_ads, R.drawable.v3_no_ads),
            tile("skin stealer", R.string.content_tile_skin_stealer, R.drawable.template_skins),
            tile("pixel art", R.string.content_tile_pixel_art),
            tile("craft", R.string.content_tile_craft),
        )
    }

    /** The home tiles; an owned no-ads is not offered again. */
    fun getCategories(): List<CategoryItemData> = tiles.filter { it.id != "no_ads" || !AppPreferences.isNoAds() }

    /** The tiles above the category grid: the "new" and "best" lists. */
    fun getPreviewItems(): List<CategoryItemData> = listOf(findByType("new"), tile("best", R.string.best))

    /** The category of a content type; a type not in the catalogue gets a plain tile of its own. */
    fun findByType(type: String?): CategoryItemData =
        tiles.firstOrNull { it.type == type } ?: tile(type ?: "", R.string.content_tile_new)

    fun findById(id: String?): CategoryItemData = findByType(id)

    /** Bucket path of a content type's item file (also its cache path under filesDir). */
    fun getFilePath(type: String): String = "content/$type.json"
}
