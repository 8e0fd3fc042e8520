package com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored top tab: one row of the top_tabs table, keyed by the tab id.
 */
@Entity(tableName = "top_tabs")
data class TopTabEntity(
    @PrimaryKey val id: String,
    val label: String,
    @ColumnInfo(name = "icon_url") val iconUrl: String,
    @ColumnInfo(name = "target_uri") val targetUri: String,
)
