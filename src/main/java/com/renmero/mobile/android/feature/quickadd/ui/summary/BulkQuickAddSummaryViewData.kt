/*
 * Immutable data behind the summary screen, built by BulkQuickAddSummaryMapper.toSuccessState and
 * copied with a new order selection by toUpdateLoadingState; orders is null when no order picker
 * is offered.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

import com.renmero.mobile.android.core.ui.productview.ProductItem
import com.renmero.mobile.android.feature.quickadd.ui.compose.OrderAction

data class BulkQuickAddSummaryViewData(
    val selectedOrderText: String,
    val isSingleOrder: Boolean,
    val shouldShowProductUnavailableBanner: Boolean,
    val shouldShowNoProductsAvailableBanner: Boolean,
    val shouldShowPricesAndAvailabilityText: Boolean,
    val unavailableProductItems: List<ProductItem>?,
    val unavailableProductItemsQuantity: Int?,
    val orders: QuickAddSummaryViewOrdersData?,
    val orderButtonState: OrderAction,
)
