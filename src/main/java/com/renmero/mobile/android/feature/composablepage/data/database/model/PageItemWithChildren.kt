/*
 * Recursive Room relation: each item row is embedded, and its children are rows whose parentId
 * equals its id, loaded the same way; @JvmOverloads adds an item-only constructor.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.model

import androidx.room.Embedded
import androidx.room.Relation
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageItemEntity

internal data class PageItemWithChildren @JvmOverloads constructor(
    @Embedded
    val item: com.renmero.mobile.android.feature.composablepage.data.database.entity.PageItemEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "parentId",
        entity = PageItemEntity::class
    )
    val children: List<PageItemWithChildren> = emptyList()
)
