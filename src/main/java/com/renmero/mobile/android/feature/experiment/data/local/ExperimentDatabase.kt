/*
 * Declares a Room database at schema version 2 whose single entity is ExperimentEntity, and
 * exposes its DAO. exportSchema = false stops Room from writing a schema file.
 */
package com.renmero.mobile.android.feature.experiment.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.renmero.mobile.android.feature.experiment.data.local.dao.ExperimentDao
import com.renmero.mobile.android.feature.experiment.data.local.entity.ExperimentEntity

@Database(
    entities = [
        ExperimentEntity::class
    ],
    version = 2,
    exportSchema = false
)
internal abstract class ExperimentDatabase : RoomDatabase() {

    abstract fun getExperimentDao(): ExperimentDao

    companion object
}
