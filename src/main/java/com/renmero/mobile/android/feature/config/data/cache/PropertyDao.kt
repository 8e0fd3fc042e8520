package com.renmero.mobile.android.feature.config.data.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface PropertyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(property: List<ConfigCacheProperty>)

    @Query("SELECT * FROM properties")
    suspend fun load(): List<ConfigCacheProperty>
}
