/*
 * Room table row for one page item, forming a tree through parentId and tied to a config through
 * configId.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageItemType

/**
 * Two cascades apply: deleting an item removes its children, and deleting a config removes the
 * items pointing at it, so removing a page reaches its configs' items and, through parentId, their
 * descendants. A row whose parentId or configId is null is not constrained by that key.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = PageItemEntity::class,
            parentColumns = ["pageItemId"],
            childColumns = ["parentId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = PageConfigEntity::class,
            parentColumns = ["pageConfigId"],
            childColumns = ["configId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index(value = ["parentId"]),
        Index(value = ["configId"]),
    ],
)
internal data class PageItemEntity(
    @PrimaryKey
    @ColumnInfo("pageItemId")
    val id: String,
    @ColumnInfo("parentId")
    val parentId: String?,
    @ColumnInfo("type")
    val type: PageItemType,
    @ColumnInfo("relativeWidth")
    val relativeWidth: Int?,
    @ColumnInfo("componentId")
    val componentId: String?,
    @ColumnInfo("configId")
    val configId: String? = null,
)
