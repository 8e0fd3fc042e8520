package com.renmero.mobile.android.core.common.domain.model

import org.joda.money.Money

/**
 * One line of a placed order's summary: its [label] and optional [subtitle], the [amount], whether
 * it is a charge or a saving ([type]) and what it is for ([subType]). [id] is the server's id of
 * the line, when it sent one.
 */
data class OrderSummaryLine(
    val label: String,
    val subtitle: String? = null,
    val amount: Money,
    val type: Type,
    val subType: SubType?,
    val id: String? = null,
) {
    enum class Type {
        Charge,
        Saving,
    }

    enum class SubType {
        Items,
        Savings,
        Promotions,
        Vouchers,
        Delivery,
        Bags,
        PreparationCost,
        Loyalty,
        Deposit,
        AdditionalProduct,
        Invoice,
        SplitsSummary,
        SmallOrderCharge,
    }
}
