/*
 * Room database exposing the top tabs DAO; the empty companion object lets extension functions be
 * declared on TopTabsDatabase.Companion.
 */
package com.renmero.mobile.android.feature.toptabs.data.datasource.local

import androidx.room.RoomDatabase
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao.TopTabsDao

internal abstract class TopTabsDatabase : RoomDatabase() {

    abstract fun topTabsDao(): TopTabsDao

    companion object
}
