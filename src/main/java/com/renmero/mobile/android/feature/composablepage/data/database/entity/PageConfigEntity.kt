/*
 * Room table row for one layout config of a page, holding its size and width enums stored as
 * integers and keyed by pageConfigId.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageConfigSize
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageConfigWidth

/**
 * Deleting a page cascades to its configs, and the index on pageId keeps lookups by page from
 * scanning the whole table.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = PageEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("pageId"),
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index(value = ["pageId"]),
    ],
)
internal data class PageConfigEntity(
    @PrimaryKey
    @ColumnInfo("pageConfigId")
    val id: String,
    @ColumnInfo("pageId")
    val pageId: String,
    @ColumnInfo("size")
    val size: PageConfigSize,
    @ColumnInfo("width")
    val width: PageConfigWidth,
)
