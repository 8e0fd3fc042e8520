/*
 * Models lazy list entries: Scope adds its own entries to the LazyListScope, Item is one
 * composable entry, optionally a sticky header, and both carry a lookup key.
 */
package com.renmero.mobile.android.core.ui.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

internal sealed class ListItem {

    abstract val key: Any?

    data class Scope(
        override val key: Any?,
        val content: LazyListScope.(key: Any?) -> Unit,
    ) : ListItem()

    data class Item(
        override val key: Any?,
        val sticky: Boolean,
        val content: @Composable (key: Any?) -> Unit,
    ) : ListItem()
}
