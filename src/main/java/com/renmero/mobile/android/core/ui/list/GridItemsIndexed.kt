@file:JvmName("GridItemsIndexed")

package com.renmero.mobile.android.core.ui.list

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

/**
 * Adds [items] to a lazy grid of [columns] columns, one cell an item. [key] keys a cell by its index. [itemContent]
 * gets the item's index, its row's index and the item, as [gridItems] hands them to its rows.
 */
fun <T> LazyGridScope.itemsIndexed(
    items: List<T>,
    columns: Int,
    key: ((index: Int) -> Any)? = null,
    itemContent: @Composable LazyGridItemScope.(index: Int, rowIndex: Int, item: T) -> Unit,
) {
    val columnCount = columns.coerceAtLeast(1)
    items(count = items.size, key = key) { index ->
        itemContent(index, index / columnCount, items[index])
    }
}
