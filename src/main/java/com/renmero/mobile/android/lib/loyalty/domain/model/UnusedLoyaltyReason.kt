package com.renmero.mobile.android.lib.loyalty.domain.model

/**
 * Why loyalty could not be used on the cart, as the server names it.
 */
enum class UnusedLoyaltyReason {
    APPLICABLE_ITEMS_BELOW_MIN,
    BALANCE_ZERO,
    UNAPPLICABLE_ITEMS_RESTRICTED,
    MAX_USAGE_RESTRICTED,
    ;

    companion object {
        /**
         * The reason of that name; null for a name this app does not know.
         */
        fun fromString(value: String): UnusedLoyaltyReason? = entries.firstOrNull { it.name == value }
    }
}
