package com.renmero.mobile.android.lib.advertisement.domain.model

import kotlinx.serialization.Serializable

/**
 * What an advert's target opens. Values not shown by any caller are the constant's own name.
 */
@Serializable
public enum class SearchType(public val value: String, public val analyticsName: String) {
    UNKNOWN("UNKNOWN", "UNKNOWN"),
    KEYWORD("KEYWORD", "KEYWORD"),
    CATEGORY("CATEGORY", "CATEGORY"),
    FOP("FOP", "FOP"),
    BOP("BOP", "BOP"),
    SHOP_IN_SHOP("SHOP_IN_SHOP", "SHOP_IN_SHOP"),
    SHOP_IN_SHOP_TEMPLATED("SHOP_IN_SHOP_TEMPLATED", "SHOP_IN_SHOP_TEMPLATED"),
    ORDERS("ORDERS", "ORDERS"),
    SLOT_BOOKING("SLOT_BOOKING", "SLOT_BOOKING"),
    ;

    public companion object {
        /** UNKNOWN for a null or unknown value; case is ignored. */
        @JvmStatic
        public fun fromValue(value: String?): SearchType =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN

        @JvmStatic
        public fun get(value: String?): SearchType = fromValue(value)
    }
}

/** AdTarget's type is the search type its callers pass. */
public typealias TargetType = SearchType
