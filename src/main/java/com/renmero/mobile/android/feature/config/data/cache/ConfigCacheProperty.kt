package com.renmero.mobile.android.feature.config.data.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached config property: a row of the `properties` table, keyed by its name.
 */
@Entity(tableName = "properties")
internal data class ConfigCacheProperty(
    @PrimaryKey
    val name: String,
    val value: String,
)
