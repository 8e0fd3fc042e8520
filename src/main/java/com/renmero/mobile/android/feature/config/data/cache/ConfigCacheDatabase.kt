/*
 * Declares a version-1 Room database whose only table stores ConfigCacheProperty rows, read and
 * written through PropertyDao.
 */
package com.renmero.mobile.android.feature.config.data.cache

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Changing the entity list or columns needs a version bump and a migration.
 */
@Database(
    version = 1,
    entities = [
        ConfigCacheProperty::class,
    ],
)
internal abstract class ConfigCacheDatabase : RoomDatabase() {

    abstract fun getPropertyDao(): PropertyDao

    companion object
}
