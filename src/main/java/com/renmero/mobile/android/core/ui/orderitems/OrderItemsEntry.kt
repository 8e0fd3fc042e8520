/*
 * Gives Kotlin callers the order items card composable, with defaults for modifier, initial
 * expansion and count display, and forwards everything to OrderItemsKt.OrderItems.
 */
package com.renmero.mobile.android.core.ui.orderitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of OrderItemsKt.OrderItems (compiled form): the order items card. */
@Composable
fun OrderItems(
    modifier: Modifier = Modifier,
    state: OrderItemsUiModel,
    initialIsExpanded: Boolean = false,
    shouldShowCount: Boolean = true,
    onExpandedStateChangeListener: ((Boolean) -> Unit)?,
    onItemClick: () -> Unit,
) {
    // Arguments keep their declared order; the modifier and the current composer are wrapped
    // before passing, and two zeros trail them.
    OrderItemsKt.OrderItems(
        androidx.compose.ui.r.of(modifier), state, initialIsExpanded, shouldShowCount,
        onExpandedStateChangeListener, onItemClick, r.of(currentComposer), 0, 0
    )
}
