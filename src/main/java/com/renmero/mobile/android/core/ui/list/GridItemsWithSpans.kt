package com.renmero.mobile.android.core.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lays [items] out in rows of [columns] cells inside a lazy list; each cell spans an equal share of
 * the row, and a short last row keeps its cells at the same width. A row's key is the list of its
 * items' keys.
 */
fun <T> LazyListScope.itemsAsGridWithSpans(
    items: List<T>,
    columns: Int,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable (index: Int, rowIndex: Int, item: T) -> Unit,
) {
    val columnCount = columns.coerceAtLeast(1)
    val rows = items.indices.chunked(columnCount)
    items(
        count = rows.size,
        key = key?.let { itemKey -> { rowIndex: Int -> rows[rowIndex].map { itemKey(it, items[it]) } } },
    ) { rowIndex ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = horizontalArrangement) {
            rows[rowIndex].forEach { index ->
                Box(Modifier.weight(1f)) { itemContent(index, rowIndex, items[index]) }
            }
            repeat(columnCount - rows[rowIndex].size) { Spacer(Modifier.weight(1f)) }
        }
    }
}
