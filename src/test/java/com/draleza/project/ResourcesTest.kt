/*
 * Checks that every resource the app's sources name can be loaded under Robolectric. The scan
 * reads the files under src/main/java, resolves each R.type.name by reflection on the generated R
 * classes, and loads each one in the way its type needs. A second test waits for the raw animation
 * to load into a Lottie view.
 */
package com.draleza.project

import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.draleza.addonsforminecraftpe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Strings the code fills with format arguments; no other string may hold a '%'. */
    private val formatted = setOf("open_for_coins", "n_coins", "n_bonus", "successfully_received_coins",
        "still_need_coins_to_unlock", "term_of_use_desc")

    @Test
    fun everyResourceTheSourcesNameResolves() {
        val used = File("src/main/java").walk().filter { it.isFile }.flatMap {
            // The lookbehind drops android.R references; each match becomes a (type, name) pair,
            // and toSet removes duplicates across files.
            Regex("""(?<!android\.)R\.(string|dimen|color|drawable|raw|menu|style|xml)\.(\w+)""").findAll(it.readText())
                .map { m -> m.groupValues[1] to m.groupValues[2] }
        }.toSet()
        // Without this guard, a scan that found nothing (from a wrong working directory, say)
        // would let the loop pass vacuously.
        assertTrue(used.size > 100)
        val res = activity.resources
        for ((type, name) in used) {
            // R\$type names the nested class, such as R$string; getField throws if the sources
            // name a resource the build lacks.
            val id = Class.forName("com.draleza.addonsforminecraftpe.R\$$type").getField(name).getInt(null)
            when (type) {
                "drawable" -> assertNotNull(name, ContextCompat.getDrawable(activity, id))
                "menu" -> PopupMenu(ContextThemeWrapper(activity, R.style.PopupItemStyle), activity.window.decorView)
                    .run { inflate(id); assertTrue(name, menu.size() >= 2) }
                "string" -> {
                    // A '%' must appear exactly when the name is in formatted; either mismatch
                    // fails with the name as the message.
                    assertEquals(name, name in formatted, '%' in res.getString(id))
                    if (name in formatted) {
                        // term_of_use_desc takes two string arguments and the rest take one
                        // number; each argument must appear in the result.
                        val args: Array<Any> = if (name == "term_of_use_desc") arrayOf("<a>", "<b>") else arrayOf(37)
                        val text = res.getString(id, *args)
                        args.forEach { assertTrue(name, text.contains(it.toString())) }
                    }
                }
                "dimen" -> assertTrue(name, res.getDimension(id) > 0)
                "color" -> assertTrue(name, ContextCompat.getColor(activity, id) != 0)
                "style" -> AlertDialog.Builder(activity, id).setMessage(name).show().run {
                    assertTrue(name, isShowing); dismiss()
                }
                "raw" -> res.openRawResource(id).use { assertTrue(name, it.available() > 0) }
                "xml" -> res.getXml(id).use { assertTrue(name, it.next() >= 0) }
            }
        }
    }

    @Test
    fun rawAnimationLoadsInLottieView() {
        val view = LottieAnimationView(activity)
        view.setAnimation(R.raw.animation)
        // Polls up to 100 times, sleeping 20 ms and draining the main looper each round, so it
        // waits about two seconds at most for the composition.
        repeat(100) {
            if (view.composition == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        }
        assertNotNull(view.composition)
        assertTrue(view.composition!!.duration > 0)
    }
}
