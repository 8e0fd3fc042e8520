/*
 * Room access to the experiments table. replaceAll runs deleteAll and then insertAll in one
 * transaction, so the old rows are cleared and the new list is written together.
 */
package com.renmero.mobile.android.feature.experiment.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.renmero.mobile.android.feature.experiment.data.local.entity.ExperimentEntity
import kotlinx.coroutines.flow.Flow

@Dao
internal interface ExperimentDao {
    @Transaction
    suspend fun replaceAll(experiments: List<ExperimentEntity>) {
        deleteAll()
        insertAll(experiments)
    }

    /**
     * With REPLACE, a row whose key already exists is overwritten, so a duplicate key in the list
     * keeps its last entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(experiments: List<ExperimentEntity>)

    /**
     * Emits null while no row has the key.
     */
    @Query("SELECT * FROM experiments WHERE `key` = :key LIMIT 1")
    fun observeExperiment(key: String): Flow<ExperimentEntity?>

    @Query("DELETE FROM experiments")
    suspend fun deleteAll()
}
