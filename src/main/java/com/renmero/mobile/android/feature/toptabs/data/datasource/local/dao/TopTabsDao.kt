/*
 * Room DAO for top tabs: getTabs emits them ordered by index, and replaceAll swaps the whole
 * table.
 */
package com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity.TopTabEntity
import kotlinx.coroutines.flow.Flow

@Dao
internal interface TopTabsDao {

    @Query("SELECT * FROM TopTabEntity ORDER BY [index]")
    fun getTabs(): Flow<List<TopTabEntity>>

    @Insert
    suspend fun insertAll(list: List<TopTabEntity>)

    /**
     * Delete and insert share one transaction, so a failing insert rolls back the delete and the
     * table is not left empty.
     */
    @Transaction
    suspend fun replaceAll(list: List<TopTabEntity>) {
        deleteAll()
        insertAll(list)
    }

    @Query("DELETE FROM TopTabEntity")
    suspend fun deleteAll()
}
