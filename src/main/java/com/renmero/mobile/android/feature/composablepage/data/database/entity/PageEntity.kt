package com.renmero.mobile.android.feature.composablepage.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored composable page: only its id; its configs point back to it through pageId.
 */
@Entity
internal data class PageEntity(
    @PrimaryKey
    @ColumnInfo("id")
    val id: String,
)
