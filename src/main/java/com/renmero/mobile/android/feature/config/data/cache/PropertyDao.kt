/*
 * Room implements the config cache over the properties table: save writes rows keyed by name, and
 * load reads every row back, giving an empty list when none are stored.
 */
package com.renmero.mobile.android.feature.config.data.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface PropertyDao : ConfigCache {

    /**
     * A property whose name is already stored has its value overwritten rather than added as a
     * second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun save(property: List<ConfigCacheProperty>)

    @Query("SELECT * FROM properties")
    override suspend fun load(): List<ConfigCacheProperty>
}
