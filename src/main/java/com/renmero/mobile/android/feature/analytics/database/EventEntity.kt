package com.renmero.mobile.android.feature.analytics.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A database entity representing an analytics event.
 *
 * This class defines the structure of an analytics event table in the database.
 *
 * @property id The event's unique identifier within the database.
 * @property data The event's data as a `String`.
 */
@Entity(tableName = "Event")
internal data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val data: String,
)
