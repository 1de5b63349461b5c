/*
 * Builds one process-wide Room database of purchase records on first request, stored as
 * "billing-db". Callers get it through Provider.getDatabase and reach the table through ItemDao,
 * which inserts records and finds one by its purchase token.
 */
package com.draleza.project.db

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import com.draleza.project.App
import entity.PurchaseRecord

abstract class BillingDB {

    @Database(entities = [PurchaseRecord::class], version = 1)
    abstract class AppDatabase : RoomDatabase() {
        abstract fun getItemDao(): ItemDao
    }
    @Dao
    interface ItemDao {
        /**
         * With IGNORE, a record that clashes with an existing row's key is dropped and the stored
         * row stays as it was.
         */
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        fun insert(record: PurchaseRecord)
        @Query("SELECT * FROM PurchaseRecord WHERE purchase_token = :key")
        fun findByKey(key: String): PurchaseRecord?
    }

    companion object Provider {

        private var instance: AppDatabase? = null

        /**
         * A build failure with a RuntimeException yields null and leaves instance unset, so the
         * next call tries again; the second check inside the lock stops a thread that waited from
         * building another database.
         */
        fun getDatabase(): AppDatabase? {
            return instance ?: synchronized(this) {
                instance ?: try {
                    Room.databaseBuilder(App.instance, AppDatabase::class.java, "billing-db")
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
