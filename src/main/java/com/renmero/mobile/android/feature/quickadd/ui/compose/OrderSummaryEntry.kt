package com.renmero.mobile.android.feature.quickadd.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryViewOrdersData

/**
 * The Kotlin entry of OrderSummaryKt.OrderSummaryContent (compiled form): the total and the order
 * button; while [isUpdating] the button shows loading and is disabled.
 */
@Composable
internal fun OrderSummaryContent(
    total: String,
    showTotal: Boolean,
    orderButtonState: OrderAction,
    onOrderButtonClick: () -> Unit,
    onUnavailableProductsClick: () -> Unit,
    isUpdating: Boolean,
    modifier: Modifier = Modifier,
) {
    OrderSummaryKt.OrderSummaryContent(
        total, showTotal, orderButtonState, isUpdating, androidx.compose.ui.r.of(modifier), onOrderButtonClick,
        onUnavailableProductsClick, r.of(currentComposer), 0, 0,
    )
}

/**
 * The Kotlin entry of SelectedOrderKt.SelectedOrderContent (compiled form).
 */
@Composable
internal fun SelectedOrderContent(
    selectedOrderText: String,
    isSingleOrder: Boolean,
    onSelectedOrderClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SelectedOrderKt.SelectedOrderContent(
        selectedOrderText, isSingleOrder, androidx.compose.ui.r.of(modifier), onSelectedOrderClick, r.of(currentComposer), 0, 0,
    )
}

/**
 * The Kotlin entry of SelectedOrderDropdownKt.SelectedOrderDropdown (compiled form): not enabled
 * while an update is running. The compiled function's third parameter goes to SaltDropdown's
 * error flag (its field can't be opened and is drawn disabled while the flag is set), so it takes
 * [isUpdating].
 */
@Composable
internal fun SelectedOrderDropdown(
    orders: QuickAddSummaryViewOrdersData,
    isUpdating: Boolean,
    onOrderSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    SelectedOrderDropdownKt.SelectedOrderDropdown(
        androidx.compose.ui.r.of(modifier), orders, isUpdating, onOrderSelected, r.of(currentComposer), 0, 0,
    )
}
