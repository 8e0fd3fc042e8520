package com.renmero.mobile.android.core.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Composable function for displaying a list of `ListItem` with customizable layout options.
 *
 * @param list The list of `ListItem` to be displayed.
 * @param modifier The modifier for styling the list.
 * @param state The state object for controlling the list's behavior.
 * @param verticalArrangement Defines how items are positioned vertically within the list.
 */
@Composable
internal fun LazyComponentList(
    list: List<ListItem>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
) {
    // remember compares the list with equals, so the same or an equal list keeps the old lambda
    // and the items are not rebuilt.
    val content: LazyListScope.() -> Unit = remember(list) { { addListItems(list, this) } }
    LazyColumn(
        modifier = modifier.testTag(LAZY_COL_TAG),
        state = state,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

private fun addListItems(
    list: List<ListItem>,
    scope: LazyListScope,
) {
    list.forEach { item ->
        when (item) {
            is ListItem.Item -> if (item.sticky) {
                // Keys must be unique across the whole LazyColumn, since duplicate keys throw at
                // runtime; a null key falls back to the item's position.
                scope.stickyHeader(key = item.key) { renderItemContent(item, this) }
            } else {
                scope.item(key = item.key) { renderItemContentAlternate(item, this) }
            }
            is ListItem.Scope -> item.content(scope, item.key)
        }
    }
}

@Composable
private fun renderItemContent(item: ListItem.Item, itemScope: LazyItemScope) {
    item.content(item.key)
}

@Composable
private fun renderItemContentAlternate(item: ListItem.Item, itemScope: LazyItemScope) {
    item.content(item.key)
}

internal fun indexOfKey(
    key: Any,
    list: List<ListItem>,
): Int? {
    // Returns the first match only, and a null key matches the first item whose key is null.
    val index = list.indexOfFirst { it.key == key }
    return if (index != -1) index else null
}

internal fun MutableList<ListItem>.addItem(
    key: Any? = null,
    sticky: Boolean = false,
    content: @Composable (key: Any?) -> Unit,
) {
    add(ListItem.Item(key, sticky, content))
}

internal fun MutableList<ListItem>.addScopeItem(
    key: Any?,
    content: LazyListScope.(key: Any?) -> Unit,
) {
    add(ListItem.Scope(key, content))
}

private const val LAZY_COL_TAG = "lazy_parent_test_tag"
