/*
 * Room relation loading one page config row together with the item whose configId equals its id,
 * as rootItem; that item's descendants come through PageItemWithChildren.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.model

import androidx.room.Embedded
import androidx.room.Relation
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageConfigEntity
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageItemEntity

internal data class PageConfigWithItems(
    @Embedded
    val config: PageConfigEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "configId",
        entity = PageItemEntity::class
    )
    val rootItem: PageItemWithChildren,
)
