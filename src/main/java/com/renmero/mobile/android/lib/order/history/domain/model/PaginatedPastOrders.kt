/*
 * Groups one page of past orders keyed by string with a nullable page token, retention period and
 * optional taxation; Factory builds such pages.
 */
package com.renmero.mobile.android.lib.order.history.domain.model

import com.renmero.mobile.android.core.common.domain.Taxation

data class PaginatedPastOrders(
    val orders: Map<String, Order>,
    val pageToken: String?,
    val retentionPeriod: String,
    val totalPriceTaxation: Taxation?
) {

    interface Factory {
        fun create(
            orders: Map<String, Order>,
            pageToken: String?,
            retentionPeriod: String,
            totalPriceTaxation: Taxation?
        ): PaginatedPastOrders
    }
}
