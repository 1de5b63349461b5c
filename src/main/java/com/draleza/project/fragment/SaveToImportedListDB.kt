package com.draleza.project.fragment

import com.draleza.project.db.DataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  Looks up the history DAO on the IO dispatcher; fails with a NullPointerException
 *  whether the DAO is available or not.
 */
private suspend fun BaseItemFragment.saveToImportedListDB(): Unit = withContext(Dispatchers.IO) {
    val database = DataBase.getDatabase()

    // A null database instance and a null DAO both skip this branch and reach the throw below.
    if (database?.getHistoryDao() != null) {
        throw NullPointerException()
    }
    throw NullPointerException()
}
