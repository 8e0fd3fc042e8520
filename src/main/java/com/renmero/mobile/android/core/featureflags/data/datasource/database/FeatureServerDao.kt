/*
 * Declares Room access to the FeatureServer table. It offers a bulk insert that replaces rows with
 * the same id, a read of all rows and a delete of all rows. replaceAll is transactional and clears
 * the table before inserting the new list.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class FeatureServerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(features: List<FeatureServer>)

    @Query("SELECT * FROM featureserver")
    abstract suspend fun getAll(): List<FeatureServer>

    @Query("DELETE FROM featureserver")
    abstract suspend fun deleteAll()

    /**
     * Deletes the current snapshot and writes new one
     */
    @Transaction
    open suspend fun replaceAll(features: List<FeatureServer>) {
        deleteAll()
        insertAll(features)
    }

}
