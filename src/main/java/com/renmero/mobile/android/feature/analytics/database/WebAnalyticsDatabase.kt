/*
 * Room database at schema version 1 whose only entity is EventEntity, exposing its DAO through
 * analyticsDao.
 */
package com.renmero.mobile.android.feature.analytics.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database for storing web analytics.
 */
@Database(entities = [EventEntity::class], version = 1)
internal abstract class WebAnalyticsDatabase : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao

    companion object
}
