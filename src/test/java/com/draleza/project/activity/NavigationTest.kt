/*
 * Walks MainActivity's screens the way a user taps them and checks, after each step, which
 * BaseFragment is the single visible one. The helpers find a tile by searching the shown screen's
 * view tree for visible RecyclerViews, waiting through BucketRule until the wanted position has a
 * bound holder. Category tiles are found by title across the pager's pages. The tests cover the
 * home tiles and tools, opening screens again after back with and without ads, a store
 * notification intent, and the drawer under xxhdpi.
 */
package com.draleza.project.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.craftGuide.activity.GuideMainActivity
import com.draleza.project.dialogs.StoreBonusCoinsDialog
import com.draleza.project.fragment.BaseFragment
import com.draleza.project.fragment.BucketRule
import com.draleza.project.fragment.CategoryFragment
import com.draleza.project.fragment.HomeFragment
import com.draleza.project.fragment.ItemFragment
import com.draleza.project.fragment.MyFilesFragment
import com.draleza.project.fragment.SearchFragment
import com.draleza.project.fragment.SettingsFragment
import com.draleza.project.fragment.StoreFragment
import com.draleza.project.fragment.SubCategoryFragment
import com.draleza.project.adapter.RecyclerViewAdapter
import app.ui.binding.MainPagerBinding
import model.ContentItem
import com.draleza.project.util.AppPreferences
import catalog.ItemLookup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Every screen reached from MainActivity as a user does: tabs, tiles, items, back, and again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NavigationTest {
    @get:Rule val bucket = BucketRule()

    @Before
    fun allowNotifications() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Builds and sets up the activity, then drains the looper once; the optional intent carries
     * extras such as from.
     */
    private fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The one screen that shows. */
    private fun shown(activity: MainActivity): BaseFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().single { it.isVisible }

    /**
     * Collects RecyclerViews under view; a ViewPager2's inner RecyclerView is not returned but
     * searched through, so only the page lists count.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> if (view.parent !is ViewPager2) listOf(view) else (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the tile at [position] of the shown screen's list ([clickable]: the tile's view that takes the tap). */
    private fun tap(activity: MainActivity, position: Int, clickable: Int? = null, root: () -> View = { shown(activity).requireView() }) {
        // Set inside the await condition, so the tile found on the passing attempt is the one
        // tapped.
        var tile: View? = null
        bucket.await {
            // Of the shown lists with more than position items, the first whose holder binds
            // supplies the tile; it scrolls there first so a row off screen can get a holder.
            tile = lists(root()).filter { it.isShown && (it.adapter?.itemCount ?: 0) > position }
                .firstNotNullOfOrNull { it.scrollToPosition(position); it.findViewHolderForAdapterPosition(position)?.itemView }
            tile != null
        }
        (clickable?.let { tile!!.findViewById(it) } ?: tile!!).performClick()
    }

    /** Taps the tile of [title] in the shown category, on the page that holds it. */
    private fun tapTile(activity: MainActivity, title: String) {
        // Throws ClassCastException if the shown screen is not a category.
        val category = shown(activity) as CategoryFragment
        // Lambdas, so each await round rereads the pages with views and their current titles;
        // items are cast to ContentItem, so any other item type throws.
        val pages = { category.childFragmentManager.fragments.filterIsInstance<SubCategoryFragment>().filter { it.view != null } }
        val titles = { page: SubCategoryFragment ->
            (page.binding.recyclerView.adapter as? RecyclerViewAdapter)?.items.orEmpty().map { (it as ContentItem).title } }
        bucket.await { pages().any { title in titles(it) } }
        val page = pages().first { title in titles(it) }
        (category.binding as MainPagerBinding).viewPager.currentItem = category.childFragmentManager.fragments.indexOf(page)
        // The tap then searches only this page's list, not the whole screen.
        tap(activity, titles(page).indexOf(title)) { page.binding.recyclerView }
    }

    private fun selectTab(activity: MainActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle()
    }

    @Test
    fun theHomeTabReachesEveryCategoryAndTool() {
        val activity = start()
        // Tile positions follow ItemLookup's category order, so indexOf gives the position to tap.
        val tiles = ItemLookup.getCategories().map { it.id }
        for (id in listOf("maps", "skins", "bundles", "buildings", "textures", "packs", "seeds", "servers", "new")) {
            // Reselected each round, because the previous tile left a category showing.
            selectTab(activity, R.id.home_fragment)
            assertTrue(shown(activity) is HomeFragment)
            tap(activity, tiles.indexOf(id), R.id.clickable_view)
            idle()
            val category = shown(activity)
            assertTrue(id, category is CategoryFragment && category.tag == id)
        }
        for ((id, screen) in listOf("skin stealer" to SkinStealerActivity::class.java, "pixel art" to PixelArtActivity::class.java,
                "craft" to GuideMainActivity::class.java)) {
            selectTab(activity, R.id.home_fragment)
            tap(activity, tiles.indexOf(id), R.id.clickable_view)
            // Tools start separate activities; the next started intent's component must name the
            // expected class.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun itemsSearchAndTabsOpenAgainAfterBack() {
        // No ads, so taps open items without the interstitial step checked in the next test.
        AppPreferences.setNoAds(true)
        val activity = start()
        // no ads: every tap opens its item at once, the second one included
        var item: BaseFragment? = null
        repeat(3) {
            tapTile(activity, "Sample mod 3")
            val next = shown(activity)
            assertTrue(next is ItemFragment)
            // Each open must build a fresh ItemFragment; assertNotSame against the initial null
            // passes on the first round.
            assertNotSame(item, next)
            item = next
            // Back follows only the first two opens, leaving the third item shown for the
            // related-items part.
            if (it < 2) activity.onBackPressed()
        }
        // a related item opens over the item
        bucket.await { (item as ItemFragment).relatedAdapter.items.isNotEmpty() }
        tap(activity, 0) { (item as ItemFragment).binding.relatedViewLayout.recyclerView }
        assertTrue(shown(activity) is ItemFragment && shown(activity) !== item)
        activity.onBackPressed()
        // Back from the related item returns to the very same item instance.
        assertSame(item, shown(activity))
        activity.onBackPressed()

        repeat(2) {
            activity.findViewById<View>(R.id.search_button).performClick()
            val search = shown(activity) as SearchFragment
            // The search list must fill before leaving; the second round shows that search opens
            // again after back.
            bucket.await { (search.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
            activity.onBackPressed()
        }
        repeat(2) {
            selectTab(activity, R.id.store_fragment)
            assertTrue(shown(activity) is StoreFragment)
            activity.onBackPressed()
        }
        // After back from the store tab, the category screen is what remains.
        assertTrue(shown(activity) is CategoryFragment)
    }

    @Test
    fun withAdsTheSecondItemOpensAfterTheInterstitial() {
        val activity = start()
        tapTile(activity, "Sample mod 3")
        val first = shown(activity) as ItemFragment
        bucket.await { first.relatedAdapter.items.isNotEmpty() }
        tap(activity, 0) { first.binding.relatedViewLayout.recyclerView }
        // the interstitial shows first; the item once it is closed
        assertSame(first, shown(activity))
        idle()
        assertTrue(shown(activity) is ItemFragment && shown(activity) !== first)
    }

    @Test
    fun aStoreNotificationOpensTheStoreWithItsBonus() {
        // The from extra set to mods_store is the intent a store notification delivers.
        val activity = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("from", "mods_store"))
        assertTrue(shown(activity) is StoreFragment)
        assertTrue(activity.supportFragmentManager.fragments.any { it is StoreBonusCoinsDialog })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aWideScreenReachesEveryTabThroughTheDrawer() {
        val activity = start()
        val drawer = activity.findViewById<NavigationView>(R.id.navigation_drawer)
        assertTrue(drawer.isShown)
        for ((id, screen) in listOf(R.id.store_fragment to StoreFragment::class.java, R.id.downloaded_fragment to MyFilesFragment::class.java,
                R.id.settings_fragment to SettingsFragment::class.java, R.id.home_fragment to HomeFragment::class.java)) {
            // Triggers each menu entry as a tap would, without opening the drawer; the last entry
            // returns to home.
            drawer.menu.performIdentifierAction(id, 0)
            idle()
            assertTrue(screen.isInstance(shown(activity)))
        }
    }
}
