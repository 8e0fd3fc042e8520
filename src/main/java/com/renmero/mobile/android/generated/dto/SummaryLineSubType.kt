package com.renmero.mobile.android.generated.dto

import kotlinx.serialization.Serializable

/** The kind of an order summary line, one constant for each OrderSummaryLine.SubType that SummaryLineSubTypeMapper maps it to. */
@Serializable
enum class SummaryLineSubType {
    ITEMS,
    SAVINGS,
    PROMOTIONS,
    VOUCHERS,
    DELIVERY,
    BAGS,
    PREPARATION_COST,
    LOYALTY,
    DEPOSIT,
    ADDITIONAL_PRODUCT,
    INVOICE,
    SPLITS_SUMMARY,
    SMALL_ORDER_CHARGE,
}
