package com.renmero.mobile.android.lib.order.history.domain.model

import com.renmero.mobile.android.core.common.domain.Taxation

/**
 * One page of past orders as OrderHistoryConverter reads it: the orders grouped under their label,
 * the title over them, the taxation of their totals, and a message that is present only while
 * more orders remain to be loaded.
 */
data class MobileDataBanner(
    val orders: Map<String, List<OrderHistoryItem>>,
    val title: String?,
    val taxation: Taxation?,
    val message: CharSequence?,
) {

    /**
     * Builds a page from a response: its grouped orders, the token of the next page (the message,
     * null on the last page), its retention period (the title) and the taxation of its totals.
     */
    fun interface Factory {
        fun create(
            orders: Map<String, List<OrderHistoryItem>>,
            pageToken: String?,
            retentionPeriod: String,
            taxation: Taxation?,
        ): MobileDataBanner
    }
}
