@file:JvmName("GridItems")

package com.renmero.mobile.android.core.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lays [items] out in a lazy list as rows of [columns] equal-width cells, one list item a row. [key] keys a row by
 * its first item (index, item); [modifier] goes on each row. The last row is padded with empty cells so its cells
 * keep the width of the others. [itemContent] gets the item's index, its row's index and the item.
 */
fun <T> LazyListScope.gridItems(
    items: List<T>,
    columns: Int,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    key: ((index: Int, item: T) -> Any)? = null,
    modifier: Modifier = Modifier,
    itemContent: @Composable RowScope.(index: Int, rowIndex: Int, item: T) -> Unit,
) {
    val columnCount = columns.coerceAtLeast(1)
    val rows = items.chunked(columnCount)
    rows.forEachIndexed { rowIndex, row ->
        val firstIndex = rowIndex * columnCount
        item(key = key?.let { k -> k(firstIndex, row.first()) }) {
            Row(
                modifier = modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = horizontalArrangement,
            ) {
                row.forEachIndexed { cell, item ->
                    Box(modifier = Modifier.weight(1f)) {
                        this@Row.itemContent(firstIndex + cell, rowIndex, item)
                    }
                }
                repeat(columnCount - row.size) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
