/*
 * Builds one process-wide Room database named "app-db" on first request, holding three tables,
 * each reached through its own DAO. EntryDao stores and queries BoughtItem rows, RecordDao stores,
 * finds and deletes DownloadEntity rows, and HistoryDao does the same for ImportedItem rows. Every
 * caller shares the single AppDatabase from Provider.getDatabase, which may return null.
 */
package com.draleza.project.db

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import com.draleza.project.App
import entity.BoughtItem
import entity.DownloadEntity
import entity.ImportedItem

abstract class DataBase {

    /**
     * If the stored schema version differs from 3, Room drops and recreates all tables because the
     * builder enables destructive fallback and supplies no migrations.
     */
    @Database(entities = [BoughtItem::class, DownloadEntity::class, ImportedItem::class], version = 3)
    abstract class AppDatabase : RoomDatabase() {
        abstract fun getEntryDao(): EntryDao
        abstract fun getRecordDao(): RecordDao
        abstract fun getHistoryDao(): HistoryDao
    }
    @Dao
    interface EntryDao {
        /**
         * REPLACE deletes any row with the same key before inserting, so saving an item twice
         * keeps only the newer copy.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(record: BoughtItem)
        @Query("SELECT * FROM BoughtItem WHERE type = :key AND children_count = :entryId")
        fun query(key: String, entryId: String): BoughtItem?
        @Query("SELECT * FROM BoughtItem")
        fun getAll(): List<BoughtItem>
    }
    @Dao
    interface RecordDao {
        /**
         * This insert uses Room's default ABORT strategy, so a key clash throws instead of
         * replacing the row.
         */
        @Insert
        fun insert(record: DownloadEntity)
        /**
         * LIKE treats % and _ in entryId as wildcards; without them it compares the whole value,
         * case-insensitively for ASCII letters in SQLite.
         */
        @Query("SELECT * FROM 'DownloadEntity' where download_id = :key AND downloading_id like :entryId")
        fun query(key: String, entryId: String): DownloadEntity?
        @Query("DELETE FROM 'DownloadEntity' where unique_id = :key")
        fun delete(key: String)
        @Query("SELECT * FROM 'DownloadEntity'")
        fun getAll(): List<DownloadEntity>
    }
    @Dao
    interface HistoryDao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(record: ImportedItem)
        /**
         * Room deletes the row whose primary key matches the given record; other fields are not
         * compared.
         */
        @Delete
        fun delete(record: ImportedItem)
        @Query("SELECT * FROM 'ImportedItem'")
        fun getAll(): List<ImportedItem>
        @Query("SELECT * FROM 'ImportedItem' where unique_id = :key AND uuid like :entryId")
        fun find(key: String, entryId: String): ImportedItem?
    }

    companion object Provider {

        @Volatile private var instance: AppDatabase? = null

        fun getDatabase(): AppDatabase?{
            return instance ?: synchronized(this) {
                instance ?: try {
                    Room.databaseBuilder(App.instance, AppDatabase::class.java, "app-db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                        .build()
                        .also { instance = it }
                } catch (e: RuntimeException) {
                    null
                }
            }
        }
    }
}
