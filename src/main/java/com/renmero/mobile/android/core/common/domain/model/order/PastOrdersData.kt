/*
 * Bundles past orders grouped in a map by string key, together with their retention period, price
 * taxation, a more-to-load flag and any loading error.
 */
package com.renmero.mobile.android.core.common.domain.model.order

import com.renmero.mobile.android.core.common.domain.Taxation

data class PastOrdersData(
    val pastOrders: Map<String, List<OrderItem>> = emptyMap(),
    val pastOrdersRetentionPeriod: String? = null,
    val totalPriceTaxation: Taxation? = null,
    val hasMorePastOrders: Boolean = false,
    val loadingError: Throwable? = null
) {

    val isFullyLoaded = hasMorePastOrders && loadingError == null
}
