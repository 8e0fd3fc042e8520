/*
 * Declares the Room database that stores a single SearchHistory entity table at schema version 1
 * and exposes its DAO through an abstract accessor.
 */
package com.renmero.mobile.android.feature.search.entry.model.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.renmero.mobile.android.feature.search.entry.model.database.dao.SearchEntryDao
import com.renmero.mobile.android.feature.search.entry.model.database.entity.SearchHistory

@Database(
    entities = [SearchHistory::class],
    version = 1
)
abstract class SearchHistoryDatabase : RoomDatabase() {

    abstract fun searchHistoryDao(): SearchEntryDao

    companion object
}
