/*
 * Top of the stored page graph: the page row plus every config row whose pageId matches its id,
 * each loading its own item tree through PageConfigWithItems.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.model

import androidx.room.Embedded
import androidx.room.Relation
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageConfigEntity
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageEntity

internal data class PageWithConfigs(
    @Embedded
    val page: PageEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "pageId",
        entity = PageConfigEntity::class
    )
    val configs: List<PageConfigWithItems>
)
