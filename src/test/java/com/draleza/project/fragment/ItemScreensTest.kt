package com.draleza.project.fragment

import android.content.pm.PackageInfo
import android.view.View
import androidx.core.os.bundleOf
import com.draleza.project.activity.MainActivity
import com.draleza.project.db.DataBase
import com.draleza.project.db.StatsDB
import com.draleza.project.managers.CoinsManager
import com.draleza.project.util.AppPreferences
import constants.ArgumentKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.ContentItem2
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ItemScreensTest {
    @get:Rule val bucket = BucketRule()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun <T : BaseFragment> open(fragment: T, type: String, id: String): T {
        val items = JSONArray(File("stubs/bucket/content/$type.json").readText())
        val json = (0 until items.length()).map { items.getJSONObject(it) }.first { it.getString("id") == id }
        fragment.arguments = bundleOf(ArgumentKeys.itemKey to json.toString())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun installMinecraft() =
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.mojang.minecraftpe" })

    private fun <T> db(query: () -> T): T = runBlocking(Dispatchers.IO) { query() }

    @Test
    fun downloadsImportsAndLikesAnItem() {
        AppPreferences.unlockContentForAds()
        val fragment = open(ItemFragment(), "mods", "mo1")
        val b = fragment.binding
        bucket.await { b.retryButton.text == "Download" }
        b.retryButton.performClick()
        bucket.await { b.buttonsLayout.visibility == View.VISIBLE }
        assertTrue(File(activity.filesDir, "files/mods/mo1.mcaddon").exists())
        assertNotNull(db { DataBase.getDatabase()!!.getRecordDao().query("Mods 1", fragment.item.key) })

        installMinecraft()
        b.moreButton.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("application/octet-stream", started.type)
        assertTrue(started.data.toString().endsWith("/files/mods/mo1.mcaddon"))

        b.floatingButton.performClick()
        bucket.await { b.counterText.text == "${fragment.item.likes + 1}" }
        assertNotNull(db { StatsDB.getDatabase()!!.getSessionDao().findByKey("Mods 1") })
    }

    @Test
    fun paidItemIsBoughtWithCoinsOnlyWhenTheyCoverThePrice() {
        CoinsManager.addCoins(130 - (CoinsManager.balance.value ?: 0))
        val b = open(ItemFragment(), "mods", "mo2").binding
        bucket.await { b.retryButton.text == "Open for 100 coins" }
        b.retryButton.performClick()
        assertEquals(30, CoinsManager.balance.value)
        assertEquals("Download", b.retryButton.text)
        // the purchase is kept: a new screen for the item offers the download at once
        bucket.await { db { DataBase.getDatabase()!!.getEntryDao().getAll() }.isNotEmpty() }
        val again = open(ItemFragment(), "mods", "mo2").binding
        bucket.await { again.retryButton.text == "Download" }

        // 30 coins do not cover another 100-coin item: nothing is spent
        val maps = open(ItemFragment(), "maps", "ma2").binding
        bucket.await { maps.retryButton.text == "Open for 100 coins" }
        maps.retryButton.performClick()
        assertEquals(30, CoinsManager.balance.value)
        assertEquals("Open for 100 coins", maps.retryButton.text)

        // premium users are not asked to pay (buying premium also unlocks content)
        AppPreferences.setPremium(true)
        AppPreferences.unlockContentForAds()
        val premium = open(ItemFragment(), "maps", "ma2").binding
        bucket.await { premium.retryButton.text == "Download" }
        assertEquals("Download", premium.retryButton.text)
    }

    @Test
    fun relatedItemsShareATagAndPaidOnesComeFirst() {
        val fragment = open(ItemFragment(), "mods", "mo3")
        bucket.await { fragment.relatedAdapter.items.isNotEmpty() }
        assertEquals(listOf("Mods 2", "Mods 1"), fragment.relatedAdapter.items.map { (it as ContentItem2).name })
    }

    @Test
    fun bundleDownloadsItsMapAndSkinAndImportsTheSkinAsAPack() {
        AppPreferences.unlockContentForAds()
        val b = open(BundleFragment(), "bundles", "bu1").binding
        bucket.await { b.confirmButton.isEnabled && b.emptyLayout.visibility == View.GONE }
        b.confirmButton.performClick()
        b.shareButton.performClick()
        bucket.await { b.editButton.visibility == View.VISIBLE && b.saveButton.visibility == View.VISIBLE }
        installMinecraft()
        b.saveButton.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().endsWith(".mcpack"))
    }

    @Test
    fun skinIsDownloadedAndImportedAsAPack() {
        AppPreferences.unlockContentForAds()
        val b = open(SkinFragment(), "skins", "sk1").binding
        bucket.await { b.mainButton.text == "Download" }
        b.mainButton.performClick()
        bucket.await { b.importButton.visibility == View.VISIBLE }
        installMinecraft()
        b.importButton.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().endsWith(".mcpack"))
    }
}
