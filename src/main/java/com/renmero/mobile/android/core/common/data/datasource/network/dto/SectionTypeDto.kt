package com.renmero.mobile.android.core.common.data.datasource.network.dto

/** The subtype key of a summary line; SectionTypeMapper maps each to the SummaryItem.ChargeKind of the same name. */
enum class SectionTypeDto {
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
    REMAINING_BALANCE,
    PAYMENT_CHECK,
    SAVINGS_BY_PAYMENT_METHOD,
    UNKNOWN;

    companion object {
        /** Matches the name ignoring case and underscores ("ITEMS", "smallOrderCharge"); anything else, null included, is UNKNOWN. */
        @JvmStatic
        fun fromValue(value: String?): SectionTypeDto {
            val key = value?.replace("_", "")
            return entries.firstOrNull { it.name.replace("_", "").equals(key, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
