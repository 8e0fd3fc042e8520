package com.renmero.mobile.android.lib.advertisement.domain.model

/**
 * The screen (or grid place) an advert is shown on. No caller shows the wire values, so each
 * value is its own name.
 */
public enum class AdPlacement(public val value: String, public val analyticsName: String) {
    LIHP("LIHP", "LIHP"),
    LOHP("LOHP", "LOHP"),
    CATEGORY("CATEGORY", "CATEGORY"),
    SEARCH("SEARCH", "SEARCH"),
    FAVOURITE("FAVOURITE", "FAVOURITE"),
    PROMOTIONS("PROMOTIONS", "PROMOTIONS"),
    PROMOTION_DETAILS("PROMOTION_DETAILS", "PROMOTION_DETAILS"),
    PRODUCT_DETAILS("PRODUCT_DETAILS", "PRODUCT_DETAILS"),
    SLOT_BOOKING("SLOT_BOOKING", "SLOT_BOOKING"),
    ORDER_CONFIRMATION("ORDER_CONFIRMATION", "ORDER_CONFIRMATION"),
    ABOVE_GRID("ABOVE_GRID", "above_grid"),
    BELOW_GRID("BELOW_GRID", "below_grid"),
    WITHIN_GRID("WITHIN_GRID", "within_grid"),
    ;

    public companion object {
        /** Null for a null or unknown value; case is ignored. */
        @JvmStatic
        public fun fromValue(value: String?): AdPlacement? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

        @JvmStatic
        public fun getByName(name: String?): AdPlacement? =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
