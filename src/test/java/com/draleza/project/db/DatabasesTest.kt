/*
 * Writes and reads rows through the three database singletons, BillingDB, DataBase and StatsDB,
 * each through its DAOs, then checks that each is backed by its own named file. Because the
 * singletons live for the whole JVM, every check is made against what the singleton reports rather
 * than against a fresh instance.
 */
package com.draleza.project.db

import entity.BoughtItem
import entity.DownloadEntity
import entity.DownloadStats
import entity.ImportedItem
import entity.ItemRecord
import entity.PurchaseRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabasesTest {

    @Test
    fun eachDatabaseStoresAndFindsItsRowsInItsOwnFile() {
        val billing = BillingDB.getDatabase()!!.getItemDao()
        billing.insert(PurchaseRecord(null, "token-1"))
        // The same token goes in twice; the check below only proves that a lookup by that token
        // still returns a row, not how many rows it matched.
        billing.insert(PurchaseRecord(null, "token-1"))
        assertEquals("token-1", billing.findByKey("token-1")!!.purchaseToken)
        assertNull(billing.findByKey("token-2"))

        val db = DataBase.getDatabase()!!
        db.getEntryDao().insert(BoughtItem("castle", "maps"))
        assertEquals(BoughtItem("castle", "maps"), db.getEntryDao().query("castle", "maps"))
        db.getRecordDao().insert(DownloadEntity("castle", "castle", "maps", "Castle"))
        assertEquals("Castle", db.getRecordDao().query("castle", "maps")!!.name)
        // Delete takes only the first key, so it removes the row that the two-key query found.
        db.getRecordDao().delete("castle")
        assertNull(db.getRecordDao().query("castle", "maps"))
        db.getHistoryDao().insert(ImportedItem("castle", "maps"))
        assertEquals(ImportedItem("castle", "maps"), db.getHistoryDao().find("castle", "maps"))

        val stats = StatsDB.getDatabase()!!
        // The key joins category and name ("maps" + "castle"); the row starts with 1 download, is
        // read back, raised to 2 and written with update, and the re-read must show 2.
        stats.getStatDao().insert(DownloadStats(null, "mapscastle", 0, 1))
        val row = stats.getStatDao().findByKey("mapscastle")!!
        row.downloads = row.downloads + 1
        stats.getStatDao().update(row)
        assertEquals(2, stats.getStatDao().findByKey("mapscastle")!!.downloads)
        stats.getSessionDao().insert(ItemRecord("castle"))
        assertEquals(ItemRecord("castle"), stats.getSessionDao().findByKey("castle"))
        stats.getSessionDao().delete("castle")
        assertNull(stats.getSessionDao().findByKey("castle"))

        // the singletons may have been opened by an earlier test of this JVM: ask each for its own file
        val files = listOf(BillingDB.getDatabase()!!, db, stats).map { java.io.File(it.openHelper.writableDatabase.path!!) }
        files.forEach { assertTrue("$it", it.exists()) }
        // The file names must come in the order of the list: billing, app, stats.
        assertEquals(listOf("billing-db", "app-db", "stats-db"), files.map { it.name })
        // The two open helpers name different databases, so billing rows never share the app's
        // file.
        assertNotEquals(BillingDB.getDatabase()!!.openHelper.databaseName, DataBase.getDatabase()!!.openHelper.databaseName)
    }
}
