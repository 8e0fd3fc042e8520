/*
 * Declares the Room database that holds composable page layouts in three tables (pages, their
 * configs and config items) and exposes the single DAO that reads and writes them.
 */
package com.renmero.mobile.android.feature.composablepage.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.renmero.mobile.android.feature.composablepage.data.database.converters.ComposablePageConverters
import com.renmero.mobile.android.feature.composablepage.data.database.dao.ComposablePageDao
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageConfigEntity
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageEntity
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageItemEntity

@Database(
    entities = [
        PageEntity::class,
        PageConfigEntity::class,
        PageItemEntity::class,
    ],
    version = 1,
    exportSchema = true,
)
/**
 * Registered at database level, so every enum column in the three entities is stored as an integer
 * through these converters.
 */
@TypeConverters(ComposablePageConverters::class)
internal abstract class ComposablePageDatabase : RoomDatabase() {
    abstract fun composablePageDao(): ComposablePageDao

    companion object
}
