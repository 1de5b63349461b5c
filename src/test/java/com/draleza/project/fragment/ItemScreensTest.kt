/*
 * Opens item, bundle, skin and server screens as a user would, through their category tiles in a
 * lazily built MainActivity, against the BucketRule stub server. openTile waits for a page that
 * lists the title, switches the pager to it and taps the tile; leave goes back, skips the coins
 * dialog that back opens and waits for the screen to go. Results are checked as files under
 * filesDir, database rows read through db, coin balances and the intents that the activity
 * started. Premium, content unlock and the coin balance outlive a test, so relock resets the first
 * two and the coin tests set the balance themselves.
 */
package com.draleza.project.fragment

import android.content.pm.PackageInfo
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.MainPagerBinding
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.db.DataBase
import com.draleza.project.db.StatsDB
import com.draleza.project.dialogs.RewardedInterstitialDialog
import com.draleza.project.managers.CoinsManager
import com.draleza.project.managers.SharedPreferenceManager
import com.draleza.project.util.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.ContentItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Item, bundle, skin and server screens, opened from their category's tiles in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ItemScreensTest {
    @get:Rule val bucket = BucketRule()
    // started once the bucket serves: the app opens the mods list at once
    val activity: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    // The preferences object outlives a test: premium and the content unlock are taken back.
    @After
    fun relock() {
        AppPreferences.setPremium(false)
        (SharedPreferenceManager.getInstance() as SharedPreferenceManager).putBoolean("unlock_content_for_ads", false)
    }

    /** Opens [category] as its home tile does, selects the tab holding [title] and taps its tile. */
    inline fun <reified T : Fragment> openTile(category: String, title: String): T {
        // openCategory is called before the category fragment is fetched by its tag.
        activity.openCategory(category)
        val pager = activity.supportFragmentManager.findFragmentByTag(category)!! as CategoryFragment
        // Only pages with a view count, because the child fragment manager can also hold pages
        // whose views are not made.
        val pages = { pager.childFragmentManager.fragments.filterIsInstance<SubCategoryFragment>().filter { it.view != null } }
        // A page whose adapter is not set yet yields no items instead of failing the cast.
        val items = { page: SubCategoryFragment -> (page.binding.recyclerView.adapter as? RecyclerViewAdapter)?.items.orEmpty() }
        // Waits until some page lists the title, then takes the first page that does.
        bucket.await { pages().any { page -> items(page).any { (it as ContentItem).title == title } } }
        val page = pages().first { page -> items(page).any { (it as ContentItem).title == title } }
        (pager.binding as MainPagerBinding).viewPager.currentItem = pager.childFragmentManager.fragments.indexOf(page)
        val list = page.binding.recyclerView
        // The title's position in the adapter; its view holder exists only once the list has laid
        // that row out, hence the wait below.
        val position = items(page).indexOfFirst { (it as ContentItem).title == title }
        bucket.await { list.findViewHolderForAdapterPosition(position) != null }
        // Fragments of type T that already exist are remembered, so a screen opened earlier in the
        // same test is never returned.
        val before = activity.supportFragmentManager.fragments.filterIsInstance<T>()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val opened = { activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it !in before && it.view != null } }
        bucket.await { opened() != null }
        // The !! fails here if the await timed out before a new screen appeared.
        return opened()!!
    }

    /** Back from an item: skips the coins dialog that back offers and waits for [item] to go. */
    private fun leave(item: Fragment) {
        activity.onBackPressed()
        // Back from an item opens a RewardedInterstitialDialog, and it must exist before its skip
        // button can be pressed.
        bucket.await { activity.supportFragmentManager.fragments.any { it is RewardedInterstitialDialog } }
        activity.supportFragmentManager.fragments.filterIsInstance<RewardedInterstitialDialog>().single()
            .dialog!!.findViewById<View>(R.id.skip_button).performClick()
        // Waits for the item fragment to be removed, so the next openTile starts from the
        // category.
        bucket.await { !item.isAdded }
    }

    /** The data of every activity the app started since the last call. */
    private fun started() = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.dataString.orEmpty() }.toList()

    /**
     * Registering the package makes the app treat Minecraft as installed, which the import buttons
     * need.
     */
    private fun installMinecraft() =
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.mojang.minecraftpe" })

    /**
     * Runs the query on Dispatchers.IO and blocks until it returns, keeping the database calls off
     * the main thread.
     */
    private fun <T> db(query: () -> T): T = runBlocking(Dispatchers.IO) { query() }

    @Test
    fun modIsDownloadedImportedLikedAndLeft() {
        // Unlocked content offers the download at once, with no price.
        AppPreferences.unlockContentForAds()
        val fragment = openTile<ItemFragment>("mods", "Sample mod 1")
        val b = fragment.binding
        bucket.await { b.mainButton.text == "Download" }
        b.mainButton.performClick()
        bucket.await { b.completeButtonLayout.visibility == View.VISIBLE }
        // The download lands under filesDir at files/mods, using the item's file name.
        assertTrue(File(activity.filesDir, "files/mods/mo1.mcaddon").exists())
        // The download record is keyed by the item's name ("Mods 1") and its key.
        assertNotNull(db { DataBase.getDatabase()!!.getRecordDao().query("Mods 1", fragment.item.key) })

        installMinecraft()
        b.importButton.performClick()
        // The import starts an activity whose type is octet-stream and whose data points at the
        // downloaded file.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("application/octet-stream", started.type)
        assertTrue(started.data.toString().endsWith("/files/mods/mo1.mcaddon"))

        b.likeButton.performClick()
        // The liked count shown must be the item's likes plus one.
        bucket.await { b.likedText.text == "${fragment.item.likes + 1}" }
        // The like is stored as a session row keyed by the item's name.
        assertNotNull(db { StatsDB.getDatabase()!!.getSessionDao().findByKey("Mods 1") })

        leave(fragment)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("mods")!!.isVisible)
    }

    @Test
    fun paidItemIsBoughtWithCoinsOnlyWhenTheyCoverThePrice() {
        // Sets the balance to 130 by adding the difference; for example, 50 coins get 80 added.
        CoinsManager.addCoins(130 - (CoinsManager.balance.value ?: 0))
        val mod = openTile<ItemFragment>("mods", "Sample mod 2")
        val b = mod.binding
        bucket.await { b.mainButton.text == "Open for 100 coins" }
        b.mainButton.performClick()
        // 130 - 100 leaves 30, and the button turns into Download.
        assertEquals(30, CoinsManager.balance.value)
        assertEquals("Download", b.mainButton.text)
        // the purchase is kept: a new screen for the item offers the download at once
        bucket.await { db { DataBase.getDatabase()!!.getEntryDao().getAll() }.isNotEmpty() }
        leave(mod)
        val again = openTile<ItemFragment>("mods", "Sample mod 2")
        bucket.await { again.binding.mainButton.text == "Download" }
        leave(again)

        // 30 coins do not cover another 100-coin item: nothing is spent
        val map = openTile<ItemFragment>("maps", "Sample map 2")
        val maps = map.binding
        bucket.await { maps.mainButton.text == "Open for 100 coins" }
        maps.mainButton.performClick()
        // 30 coins are below the 100-coin price, so the balance and the price label both stay
        // unchanged.
        assertEquals(30, CoinsManager.balance.value)
        assertEquals("Open for 100 coins", maps.mainButton.text)
        leave(map)

        // premium users are not asked to pay (buying premium also unlocks content)
        AppPreferences.setPremium(true)
        AppPreferences.unlockContentForAds()
        val premium = openTile<ItemFragment>("maps", "Sample map 2").binding
        bucket.await { premium.mainButton.text == "Download" }
        assertEquals("Download", premium.mainButton.text)
    }

    @Test
    fun relatedItemsShareATagAndPaidOnesComeFirst() {
        val fragment = openTile<ItemFragment>("mods", "Sample mod 3")
        bucket.await { fragment.relatedAdapter.items.isNotEmpty() }
        // Both related items share a tag with mod 3; Mods 2, which has a coin price, comes before
        // the free Mods 1.
        assertEquals(listOf("Mods 2", "Mods 1"), fragment.relatedAdapter.items.map { (it as ContentItem).name })
    }

    @Test
    fun bundleDownloadsItsMapAndSkinWithProgressAndImportsTheSkinAsAPack() {
        // locked: no stray import row, and a tap on a locked part reaches its lock
        val locked = openTile<BundleFragment>("bundles", "Sample bundle 1")
        // The lock must be visible and laid out (height above 0) before tap can compute where its
        // middle is.
        bucket.await { locked.binding.skinDarkForeground.visibility == View.VISIBLE && locked.binding.skinDarkForeground.height > 0 }
        assertEquals(View.GONE, locked.binding.completeButtonLayout.visibility)
        // A real touch through the window, rather than performClick, so the tap reaches whatever
        // view is on top at that point.
        tap(locked.binding.skinDarkForeground)
        assertEquals(activity.getString(R.string.unlock_it_first), ShadowToast.getTextOfLatestToast())
        leave(locked)

        AppPreferences.unlockContentForAds()
        val b = openTile<BundleFragment>("bundles", "Sample bundle 1").binding
        bucket.await { b.bundleMapDownloadButton.isEnabled && b.emptyLayout.visibility == View.GONE }
        // A bundle shows no main button; each part has its own download and import buttons.
        assertEquals(View.GONE, b.mainButtonLayout.visibility)
        // The map is downloaded first, then the skin, and each is done when its import button
        // appears.
        for ((download, done) in listOf(b.bundleMapDownloadButton to b.bundleMapImportButton, b.bundleSkinDownloadButton to b.bundleSkinImportButton)) {
            // Resetting the bar makes the check below reflect this download rather than the
            // previous one.
            b.downloadingBinding.progressBar.progress = 0
            download.performClick()
            assertEquals(View.VISIBLE, b.progressLayout.visibility)
            bucket.await { done.visibility == View.VISIBLE }
            // After the download ends, the bar still holds a partial value between 1 and 99, while
            // the progress layout is hidden.
            assertTrue(b.downloadingBinding.progressBar.progress in 1..99)
            assertEquals(View.GONE, b.progressLayout.visibility)
        }
        installMinecraft()
        b.bundleSkinImportButton.performClick()
        assertTrue(started().any { it.endsWith(".mcpack") })
    }

    /** A finger's tap at the middle of [view], scrolled into sight, dispatched from the window. */
    private fun tap(view: View) {
        // With immediate set to true, the view is scrolled into sight; the await { true } then
        // runs the posted layout work once.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        bucket.await { true }
        // Window coordinates, so the centre computed below is where the decor view receives the
        // touch.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // DOWN, then UP at the same point, both with time 0, make a tap that is dispatched
            // from the top of the view hierarchy.
            activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        bucket.await { true }
    }

    @Test
    fun nextSkinIsDownloadedAndImportedAsAPack() {
        AppPreferences.unlockContentForAds()
        // the skins, a mod elsewhere (other lists load), then the skins shown again
        activity.openCategory("skins")
        // Waits until the skins category has created its pages before moving to another category.
        bucket.await { activity.supportFragmentManager.findFragmentByTag("skins")!!.childFragmentManager.fragments.isNotEmpty() }
        leave(openTile<ItemFragment>("mods", "Sample mod 3"))
        val fragment = openTile<SkinFragment>("skins", "Sample skin 3")
        val b = fragment.binding
        // The skin preview must have a height above 0 before the next button is used.
        bucket.await { b.lnrrLayout.height > 0 }
        assertTrue(b.lnrrLayout.height > 0)
        b.nextButton.performClick()
        // skins go newest first, and the newest follows the oldest
        bucket.await { fragment.item.title == "Sample skin 1" && b.mainButton.text == "Download" }
        b.mainButton.performClick()
        bucket.await { b.importButton.visibility == View.VISIBLE }
        // The skin is saved as files/skins/sk1.png under filesDir.
        assertTrue(File(activity.filesDir, "files/skins/sk1.png").exists())
        installMinecraft()
        b.importButton.performClick()
        assertTrue(started().any { it.endsWith(".mcpack") })
        // a view made again draws through a renderer of its own
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertNotNull(fragment.binding.surfaceView.getRenderer())
    }

    @Test
    fun addServerCarriesTheServersAddress() {
        val b = openTile<ItemFragment>("servers", "Sample server 1").binding
        bucket.await { b.mainButton.text == "Download" }
        b.mainButton.performClick()
        b.importButton.performClick()
        assertTrue(started().any { it.startsWith("minecraft://?addExternalServer=") && it.endsWith("play.sample1.example:19132") })
    }
}
