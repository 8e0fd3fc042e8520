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
)
