/*
 * Builds one process-wide Room database named "stats-db" on first request, holding DownloadStats
 * and ItemRecord tables. StatDao saves, finds and updates stats by unique id, and SessionDao
 * offers insert, update, list, lookup and delete for ItemRecord rows. Callers share the
 * AppDatabase from Provider.getDatabase, which returns null if building fails.
 */
package com.draleza.project.db

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Update
import com.draleza.project.App
import entity.DownloadStats
import entity.ItemRecord

abstract class StatsDB {

    @Database(entities = [DownloadStats::class, ItemRecord::class], version = 1)
    abstract class AppDatabase : RoomDatabase() {
        abstract fun getStatDao(): StatDao
        abstract fun getSessionDao(): SessionDao
    }
    @Dao
    interface StatDao {
        /**
         * REPLACE overwrites an existing row with the same key instead of failing.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(stats: DownloadStats)
        @Query("SELECT * FROM 'DownloadStats' where unique_id = :key")
        fun findByKey(key: String): DownloadStats?
        @Update
        fun update(entry: DownloadStats)
    }
    @Dao
    interface SessionDao {
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insert(record: ItemRecord)
        @Update
        fun update(record: ItemRecord)
        @Query("SELECT * FROM 'ItemRecord'")
        fun getAll(): List<ItemRecord>
        @Query("SELECT * FROM 'ItemRecord' where unique_id = :key")
        fun findByKey(key: String): ItemRecord?
        @Query("DELETE FROM 'ItemRecord' where unique_id = :key")
        fun delete(key: String)
    }

    companion object Provider {

        @Volatile private var instance: AppDatabase? = null

        /**
         * The check inside the lock stops a second build by a thread that was waiting; a
         * RuntimeException during the build gives null, and instance stays unset for a retry.
         */
        fun getDatabase(): AppDatabase?{
            return instance ?: synchronized(this) {
                instance ?: try {
                    Room.databaseBuilder(App.instance, AppDatabase::class.java, "stats-db")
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
