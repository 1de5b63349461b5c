/*
 * Starts MainActivity under Robolectric with native graphics on a fixed 360x640 dp screen and
 * drives it as a user would: the first screen, a double back to exit, the age gate in portrait and
 * landscape, the notification prompt and the dark theme. Preferences outlive a test, so the Before
 * hook grants notifications and the After hook resets the age-gate flag and the theme. Waits on
 * conditions go through BucketRule's await. When app.outDir is set, as LaunchMain sets it, the
 * first test saves a screenshot and a view dump.
 */
package com.draleza.project.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.draleza.addonsforminecraftpe.R
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draleza.project.App
import com.draleza.project.dialogs.TermOfUseDatePickerDialog
import com.draleza.project.fragment.BaseFragment
import com.draleza.project.fragment.BucketRule
import com.draleza.project.fragment.CategoryFragment
import com.draleza.project.fragment.SettingsFragment
import com.draleza.project.fragment.SubCategoryFragment
import com.draleza.project.managers.SharedPreferenceManager
import com.draleza.project.monetization.admob.AdMobRequest
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.ThemeUtil
import java.util.Calendar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** The app's start: MainActivity opens the mods list under the bottom navigation. Run by LaunchMain too. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    /**
     * Five rounds of draining the main looper with a 20 ms sleep between them, so work posted from
     * other threads gets to run.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    // The user allows notifications (Robolectric would otherwise pause and resume for every request).
    @org.junit.Before
    fun allowNotifications() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Supplies await, which is used below to wait until the mods list has items.
     */
    @get:Rule val bucket = BucketRule()

    // the preferences outlive a test: the next one starts in the system theme again, before the age gate
    @org.junit.After
    fun systemTheme() {
        // Reset so the next test's first start shows the age gate again, as
        // theAgeGateShowsOnceAndStoresAYoungAge expects.
        SharedPreferenceManager.getInstance().putBoolean("date_picker_dialog_pref", false)
        AppPreferences.setTheme("system_theme")
        // The theme test changes the process-wide default night mode; this puts it back to
        // following the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun theAppStartsToTheModsList() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            idle()
            val first = activity.supportFragmentManager.findFragmentByTag("mods")
            assertTrue(first is CategoryFragment && first.isVisible)
            // Passes once an attached SubCategoryFragment page has an adapter with items; a
            // missing binding, view or adapter counts as zero.
            bucket.await { (first!!.childFragmentManager.fragments.filterIsInstance<SubCategoryFragment>().firstOrNull { it.view != null }
                ?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0 }
            val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            assertTrue(navigation.isShown)
            // Not premium: the menu with the store tab.
            assertNotNull(navigation.menu.findItem(R.id.store_fragment))
            // Written only when the property is set; a plain test run skips the files.
            System.getProperty("app.outDir")?.let { screenshot(activity.window.decorView, File(it)) }
        }
    }

    @Test
    fun backOnTheFirstScreenExitsOnlyWhenPressedTwice() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            idle()
            // The first press only arms the exit, so isFinishing stays false until the second.
            activity.onBackPressed()
            assertFalse(activity.isFinishing)
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
        }
    }

    /** Scrolls the age gate to [firstRow] (just past its top) and confirms the year in the middle. */
    private fun confirmAgeGate(activity: MainActivity, firstRow: Int) {
        val gate = activity.supportFragmentManager.findFragmentByTag("term_of_use_dialog") as TermOfUseDatePickerDialog
        val years = gate.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)
        (years.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(firstRow, 0)
        // Lets layout apply the new position before scrolling by a pixel.
        idle()
        years.scrollBy(0, 1)
        gate.dialog!!.findViewById<View>(R.id.button).performClick()
        idle()
    }

    @Test
    fun theAgeGateShowsOnceAndStoresAYoungAge() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            idle()
            // the middle row, the third in portrait, is the year ten years ago
            confirmAgeGate(controller.get(), Calendar.getInstance()[Calendar.YEAR] - 1911)
            // A year ten years back gives an age under the age of consent, and ads then use the
            // pre-teen rating.
            assertTrue(AppPreferences.isUnderAgeOfConsent())
            assertEquals(AdMobRequest.getInstance().ratingPreTeen, AppPreferences.getMaxAdContentRating())
        }
        // A second start, with the preferences the first one left, must not show the gate.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            idle()
            assertNull(controller.get().supportFragmentManager.findFragmentByTag("term_of_use_dialog"))
        }
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    fun theAgeGateOnALandscapePhoneStoresTheAgeOfTheMiddleRow() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            idle()
            // the middle row, the second in landscape, is the year sixteen years ago
            confirmAgeGate(controller.get(), Calendar.getInstance()[Calendar.YEAR] - 1916)
            // Unlike ten in the portrait test, sixteen is not under the age of consent.
            assertEquals(16, AppPreferences.getUserAge())
            assertFalse(AppPreferences.isUnderAgeOfConsent())
        }
    }

    @Test
    fun aDeniedNotificationPermissionIsNotAskedForAgainWhenTheAppResumes() {
        // Overrides the Before hook's grant for this test, so the activity asks for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            idle()
            val asked = shadowOf(controller.get()).lastRequestedPermission
            assertNotNull(asked)
            // the user says no on the system's prompt, which leaves the app and comes back
            controller.pause().resume()
            idle()
            assertSame(asked, shadowOf(controller.get()).lastRequestedPermission)
        }
    }

    @Test
    fun theDarkThemeKeepsTheSettingsScreenAndIsAppliedAtTheNextStart() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            idle()
            controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.settings_fragment
            idle()
            controller.get().findViewById<View>(R.id.layout_app_theme).performClick()
            idle()
            // single fails if the click opened no theme dialog or more than one.
            val dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<SettingsFragment.ThemeDialog>().single()
            dialog.dialog!!.findViewById<RadioButton>(R.id.dark_radio).isChecked = true
            dialog.dialog!!.findViewById<View>(R.id.button).performClick()
            idle()
            // the activity is recreated in the dark theme: only the settings screen shows, and back leaves it
            val activity = controller.get()
            assertTrue(ThemeUtil.isDarkTheme(activity))
            // A lambda, so each call rereads the visible BaseFragments after back.
            val shown = { activity.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().filter { it.isVisible } }
            assertTrue(shown().single() is SettingsFragment)
            activity.onBackPressed()
            idle()
            assertTrue(shown().single() is CategoryFragment)
        }
        // a new start reads the stored theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        App.instance.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    private fun screenshot(root: View, outDir: File) {
        outDir.mkdirs()
        // Sized to the laid-out decor view, so the window must already be measured; native
        // graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(File(outDir, "main.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(outDir, "views.txt").writeText(dump(root))
        println("screenshot ${bitmap.width}x${bitmap.height} -> ${File(outDir, "main.png").absolutePath}")
    }

    private fun dump(v: View, depth: Int = 0, sb: StringBuilder = StringBuilder()): String {
        // Ids with no resource entry fall back to #number; views with no id print none.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("#${v.id}") else ""
        val text = (v as? android.widget.TextView)?.text?.let { " \"$it\"" } ?: ""
        sb.append("  ".repeat(depth)).append(v.javaClass.name).append(if (id.isNotEmpty()) " id/$id" else "")
            .append(" [${v.left},${v.top},${v.right},${v.bottom}]").append(if (v.visibility != View.VISIBLE) " (hidden)" else "")
            .append(text).append('\n')
        // Recurses depth first, indenting two spaces per level into the shared builder; only the
        // top call's returned text is used.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, sb)
        return sb.toString()
    }
}
