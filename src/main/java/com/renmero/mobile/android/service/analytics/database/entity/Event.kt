package com.renmero.mobile.android.service.analytics.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each stored row is one analytics payload kept as an opaque string.
 */
@Entity
data class Event(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val data: String,
)
