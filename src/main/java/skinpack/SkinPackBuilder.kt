/*
 * Writes a one-skin pack into a "skinpacks" folder under the app's files directory and returns it.
 * The zip holds four entries: a manifest with fresh random UUIDs for its header and module, a
 * skins list whose single entry picks the slim or the regular humanoid geometry from [blank], a
 * language file, and the texture. Calling again with the same name overwrites the pack, but each
 * call writes new UUIDs.
 */
package skinpack

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Builds a Minecraft skin pack (.mcpack) holding one skin, ready to be handed to Minecraft.
 * A skin with a blank area at the arm's edge (see SkinFragment.loadSkin) uses the slim model.
 */
object SkinPackBuilder {

    fun create(context: Context, name: String, skinFile: File, blank: Boolean): File {
        val packDir = File(context.filesDir, "skinpacks")
        packDir.mkdirs()
        val pack = File(packDir, "$name.mcpack")
        val manifest = JSONObject()
            .put("format_version", 1)
            .put("header", JSONObject()
                .put("name", name)
                .put("uuid", UUID.randomUUID().toString())
                .put("version", JSONArray(listOf(1, 0, 0))))
            .put("modules", JSONArray().put(JSONObject()
                .put("type", "skin_pack")
                .put("uuid", UUID.randomUUID().toString())
                .put("version", JSONArray(listOf(1, 0, 0)))))
        val skins = JSONObject()
            .put("serialize_name", name)
            .put("localization_name", name)
            .put("skins", JSONArray().put(JSONObject()
                .put("localization_name", name)
                .put("geometry", if (blank) "geometry.humanoid.customSlim" else "geometry.humanoid.custom")
                .put("texture", "skin.png")
                .put("type", "free")))
        // Both localization keys, "skinpack.<name>" and "skin.<name>.<name>", map to [name], so
        // the pack and its skin show that name as their display text.
        val lang = "skinpack.$name=$name\nskin.$name.$name=$name\n"
        // use closes the zip even if a write throws; on a normal exit closing it writes the zip's
        // directory.
        ZipOutputStream(pack.outputStream()).use { zip ->
            fun put(entry: String, bytes: ByteArray) {
                zip.putNextEntry(ZipEntry(entry))
                zip.write(bytes)
                zip.closeEntry()
            }
            put("manifest.json", manifest.toString().toByteArray())
            put("skins.json", skins.toString().toByteArray())
            put("texts/en_US.lang", lang.toByteArray())
            // The entry name must match the "texture" value in skins.json.
            put("skin.png", skinFile.readBytes())
        }
        return pack
    }
}
