package com.renmero.mobile.android.feature.quickadd.ui.orders.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrderItem

/**
 * The Kotlin entry of OrdersListKt.OrdersList (compiled form): the orders to choose from, handing
 * the chosen order's id to [onItemSelected].
 */
@Composable
internal fun OrdersList(
    items: List<OrderItem>,
    modifier: Modifier = Modifier,
    onItemSelected: (String) -> Unit,
) {
    OrdersListKt.OrdersList(items, androidx.compose.ui.r.of(modifier), onItemSelected, r.of(currentComposer), 0, 0)
}
