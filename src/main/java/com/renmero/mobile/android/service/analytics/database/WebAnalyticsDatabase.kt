/*
 * Declares the Room database at schema version 1, whose only table is Event. EventDao is the way
 * other code reads and writes that table.
 */
package com.renmero.mobile.android.service.analytics.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.renmero.mobile.android.service.analytics.database.dao.EventDao
import com.renmero.mobile.android.service.analytics.database.entity.Event

@Database(entities = [Event::class], version = 1)
abstract class WebAnalyticsDatabase : RoomDatabase() {

    abstract fun eventDao(): EventDao

    companion object
}
