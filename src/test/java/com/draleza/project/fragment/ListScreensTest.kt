/*
 * Tests MainActivity's list screens against a local HTTP server that serves a temporary copy of
 * stubs/bucket. The copy is edited before the activity starts: every mod is placed on a "top mods"
 * page with only the first one promoted, the new items are dated one day back, and a stats file
 * gives the mods download and like counts that disagree. The activity is built only after the
 * server runs, the base URL points at it and notifications are allowed. waitFor fails with a label
 * on timeout, and idle advances the main looper's clock by 20 ms, so delayed posts run too.
 */
package com.draleza.project.fragment

import android.Manifest
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MainPagerBinding
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.activity.WebViewActivity
import com.draleza.project.adapter.RecyclerViewAdapter
import com.draleza.project.dialogs.RewardedInterstitialDialog
import com.draleza.project.dialogs.VersionsDialog
import com.draleza.project.managers.backblaze.CloudStorageManager
import com.draleza.project.util.AppPreferences
import com.draleza.project.viewmodel.MyFilesViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.ContentItem
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.time.Duration

/** The list screens in MainActivity, on a copy of stubs/bucket served on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    /**
     * Each test instance gets its own temporary directory, which stop deletes.
     */
    private val bucket: File = Files.createTempDirectory("bucket").toFile()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The edits below change only the copy, never stubs/bucket.
        File("stubs/bucket").copyRecursively(bucket)
        // All three mods on one page: mo1 promoted, mo2 and mo3 not; likes and downloads disagree.
        val mods = JSONArray(File(bucket, "content/mods.json").readText())
        // Index 0 gets priority 1 and every other mod gets 0; all of them get the single
        // subcategory "top mods".
        for (i in 0 until mods.length()) mods.getJSONObject(i).put("subcategories", JSONArray().put("top mods")).put("priority", if (i == 0) 1 else 0)
        File(bucket, "content/mods.json").writeText(mods.toString())
        val news = JSONArray(File(bucket, "content/new.json").readText())
        // Dates are in seconds: the current time divided by 1000, minus 86400 (one day).
        for (i in 0 until news.length()) news.getJSONObject(i).put("date", System.currentTimeMillis() / 1000 - 86400)
        File(bucket, "content/new.json").writeText(news.toString())
        // Concatenated objects with string counts; the sort test reads f1_ as downloads (3000 for
        // mo3 beats 2000 for mo2) and f2_ as likes (300 for mo2 beats 200 for mo3).
        File(bucket, "stats/downloaded_liked_mods_000000000000.json").writeText(
            """{"f0_":"mo1","f1_":"1","f2_":"1"}{"f0_":"mo2","f1_":"2000","f2_":"300"}{"f0_":"mo3","f1_":"3000","f2_":"200"}""")
        // Serves the temporary copy the same way BucketRule serves the stubs: 404 for a missing
        // file, and an ETag built from time and length.
        server.createContext("/") { ex ->
            val file = File(bucket, ex.requestURI.path.removePrefix("/"))
            if (!file.isFile) ex.sendResponseHeaders(404, -1) else {
                ex.responseHeaders.add("ETag", "${file.lastModified()}-${file.length()}")
                if (ex.requestMethod == "HEAD") ex.sendResponseHeaders(200, -1)
                else { ex.sendResponseHeaders(200, file.length()); ex.responseBody.write(file.readBytes()) }
            }
            ex.close()
        }
        server.start()
        CloudStorageManager.baseUrl = "http://127.0.0.1:${server.address.port}/"
        // The user allows notifications (Robolectric would otherwise pause and resume for the request).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // Stops the server and deletes the copy, so the next test starts from freshly copied
        // stubs.
        server.stop(0)
        bucket.deleteRecursively()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Ten seconds in all; each round sleeps 20 ms of real time, then advances the looper by 20
        // ms.
        val end = System.currentTimeMillis() + 10000
        while (!cond()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun page(category: CategoryFragment, title: String): SubCategoryFragment {
        // The last matching page wins, because older pages with the same title can remain in the
        // fragment manager.
        val find = { category.childFragmentManager.fragments.filterIsInstance<SubCategoryFragment>().lastOrNull { it.getTitle() == title } }
        waitFor("page $title") { find() != null }
        return find()!!
    }

    private fun titles(list: RecyclerView) = ((list.adapter as RecyclerViewAdapter).items as List<*>).map { (it as ContentItem).title }

    private fun modsPage(): SubCategoryFragment {
        // MainActivity opens the mods category at start, so its fragment already exists under the
        // tag "mods".
        val category = activity.supportFragmentManager.findFragmentByTag("mods") as CategoryFragment
        waitFor("pages") { category.childFragmentManager.fragments.any { it is SubCategoryFragment && it.view != null } }
        val page = page(category, "top mods")
        // The page counts as ready once its view exists and its adapter is set.
        waitFor("page items") { page.view != null && page.binding.recyclerView.adapter != null }
        return page
    }

    /** Picks [title] in the category's sort menu (a popup list). */
    private fun sortMenu(title: String) {
        activity.findViewById<View>(R.id.sort_button).performClick()
        idle()
        // The sort menu is a popup whose content is a ListView of MenuItems.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // first throws if no entry has this title.
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }, 0)
        idle()
    }

    @Test
    fun categoryPageSortsMostFirstAfterThePromotedItem() {
        val page = modsPage()
        // The promoted mod is first before any sort, and the empty-state text is hidden.
        assertEquals("Sample mod 1", titles(page.binding.recyclerView).first())
        assertEquals(View.GONE, page.binding.textView.visibility)
        sortMenu("By likes")
        // By likes, the promoted mod 1 stays first, then mod 2 (300) before mod 3 (200).
        waitFor("by likes") { titles(page.binding.recyclerView) == listOf("Sample mod 1", "Sample mod 2", "Sample mod 3") }
        sortMenu("By downloads")
        // By downloads, mod 3 (3000) comes before mod 2 (2000), again after the promoted mod 1.
        waitFor("by downloads") { titles(page.binding.recyclerView) == listOf("Sample mod 1", "Sample mod 3", "Sample mod 2") }
    }

    @Test
    fun categoryPagesLoadAgainWhenItsViewIsMadeAgain() {
        val category = activity.supportFragmentManager.findFragmentByTag("mods") as CategoryFragment
        modsPage()
        // Detach and attach rebuild the category's view, whose loading bar must hide again once
        // the pages are reloaded.
        activity.supportFragmentManager.beginTransaction().detach(category).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(category).commitNow()
        waitFor("pages again") { (category.binding as MainPagerBinding).loadingBar.visibility == View.GONE }
    }

    @Test
    fun versionsDialogFiltersTheCategoryPagesAfterAnItemScreen() {
        // an item screen loads other lists (offers, related): back on the mods, the mods' versions count
        val tiles = modsPage().binding.recyclerView
        waitFor("tile") { tiles.findViewHolderForAdapterPosition(0) != null }
        // Opens the first tile's item screen, which loads its own lists before the test goes back.
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val item = activity.supportFragmentManager.fragments.filterIsInstance<ItemFragment>().single()
        waitFor("offers") { item.binding.offersViewLayout.recyclerView.adapter != null }
        activity.onBackPressed()
        waitFor("leave dialog") { activity.supportFragmentManager.fragments.any { it is RewardedInterstitialDialog } }
        activity.supportFragmentManager.fragments.filterIsInstance<RewardedInterstitialDialog>().single()
            .dialog!!.findViewById<View>(R.id.skip_button).performClick()
        waitFor("mods again") { !item.isAdded }
        // Opens the Versions entry of the sort menu, takes the newest VersionsDialog and clicks
        // the row whose text equals the label.
        val choose = { label: String ->
            sortMenu("Versions")
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<VersionsDialog>().last()
            val list = dialog.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)
            waitFor("versions") { list.childCount > 0 }
            (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == label }.performClick()
        }
        choose("1.20+")
        // Only mod 1 is left for 1.20+; choosing All restores all three.
        waitFor("1.20 only") { titles(modsPage().binding.recyclerView) == listOf("Sample mod 1") }
        choose("All")
        waitFor("all again") { titles(modsPage().binding.recyclerView).size == 3 }
    }

    @Test
    fun newCategoryMarksNewTabs() {
        // The maps flag is cleared first, so the maps tab is expected to carry no badge.
        AppPreferences.setNewCategoryFlag("maps", false)
        activity.openCategory("new")
        val category = activity.supportFragmentManager.findFragmentByTag("new") as CategoryFragment
        val tabs = (category.binding as MainPagerBinding).layoutTab.tabLayout
        // The new category shows 8 tabs, and the first two are mods and maps.
        waitFor("tabs") { tabs.tabCount == 8 }
        assertEquals(listOf("mods", "maps"), (0..1).map { tabs.getTabAt(it)!!.text })
        // The mods tab shows a badge, while the maps tab, whose flag was cleared, has none.
        assertTrue(tabs.getTabAt(0)!!.badge!!.isVisible)
        assertEquals(null, tabs.getTabAt(1)!!.badge)
    }

    @Test
    fun searchFindsItemsOfTheCategory() {
        activity.openSearchFragment("mods")
        val search = activity.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // With no query, the search lists all three mods of the category.
        waitFor("results") { search.binding.recyclerView.adapter!!.itemCount == 3 }
        activity.findViewById<SearchView>(R.id.search_view).setQuery("mod 2", false)
        // "mod 2" narrows the results to Sample mod 2; a query that matches nothing shows the
        // empty-state text.
        waitFor("one result") { titles(search.binding.recyclerView) == listOf("Sample mod 2") }
        activity.findViewById<SearchView>(R.id.search_view).setQuery("nothing like it", false)
        waitFor("empty state") { search.binding.textView.visibility == View.VISIBLE }
    }

    @Test
    fun myFilesShownAgainListDownloadLikeAndImport() {
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.downloaded_fragment
        val files = activity.supportFragmentManager.fragments.filterIsInstance<MyFilesFragment>().single()
        // Opens the unlocked files category first, which the marker check at the end relies on.
        files.binding.unlockedLayout.performClick()
        // Download, like and import the first mod from its item screen.
        AppPreferences.unlockContentForAds()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.mojang.minecraftpe" })
        // My files look items up in the file cache; the lists' cache outlives this test's files in the JVM.
        runBlocking { CloudStorageManager.fetchFileAsync("content/mods.json", null) }
        activity.openCategory("mods")
        val list = modsPage().binding.recyclerView
        waitFor("tile") { list.findViewHolderForAdapterPosition(0) != null }
        // The first tile is the promoted Sample mod 1.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // a second item of the run opens after the interstitial
        waitFor("item") { activity.supportFragmentManager.fragments.any { it is ItemFragment } }
        val item = activity.supportFragmentManager.fragments.filterIsInstance<ItemFragment>().single().binding
        // Waits until the screen offers the download and no earlier download is shown as complete.
        waitFor("download") { item.mainButton.text == "Download" && item.completeButtonLayout.visibility == View.GONE }
        item.mainButton.performClick()
        waitFor("downloaded") { item.completeButtonLayout.visibility == View.VISIBLE }
        item.importButton.performClick()
        item.likeButton.performClick()
        val vm = MyFilesViewModel.getInstance()
        // All three stores must hold exactly one file each (unlocked, liked and imported) before
        // the counts are checked.
        waitFor("stored") { runBlocking(Dispatchers.IO) { listOf("unlocked", "liked", "imported").all { vm.countFiles(it) == 1 } } }
        tabs.selectedItemId = R.id.downloaded_fragment
        // The opened category's page must list only Sample mod 1.
        waitFor("the open category's rows") {
            files.childFragmentManager.fragments.filterIsInstance<DownloadedSubFragment>().any { page ->
                page.view != null && page.binding.recyclerView.adapter != null && titles(page.binding.recyclerView) == listOf("Sample mod 1") }
        }
        activity.onBackPressed()
        // Back from the category page, each of the three counts reads 1.
        waitFor("counts") { listOf(files.binding.unlockedCount, files.binding.likedCount, files.binding.importedCount).all { it.text == "1" } }
        // shown again: the opened category's marker goes, the marker of the liked file not yet seen stays
        tabs.selectedItemId = R.id.home_fragment
        tabs.selectedItemId = R.id.downloaded_fragment
        waitFor("markers") { files.binding.unlockedCircle.visibility == View.GONE && files.binding.likedCircle.visibility == View.VISIBLE }
    }

    @Test
    fun settingsOpensThePrivacyPolicy() {
        // Switches to the settings tab, then idles so its view exists before the row is clicked.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.settings_fragment
        idle()
        activity.findViewById<View>(R.id.layout_privacy_policy).performClick()
        val web = shadowOf(activity).nextStartedActivity
        // The privacy policy opens WebViewActivity with the policy URL string as its "url" extra.
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(activity.getString(R.string.privacy_policy_url), web.getStringExtra("url"))
    }
}
