package com.renmero.mobile.android.lib.giftcards.domain.model

/**
 * Why a gift card was not applied (the server's rejection reason), each shown with its own
 * message. A reason the app does not know is [UNKNOWN].
 */
enum class GiftCardError {
    CARD_EXPIRED,
    INVALID_CARD_NUMBER,
    INVALID_EAN,
    TOO_MANY_ATTEMPTS,
    INSUFFICIENT_FUNDS,
    PROMO_RESTRICTION,
    ACCOUNT_INACTIVE,
    ACCOUNT_CLOSED,
    INVALID_MERCHANT,
    NOT_PERMITTED,
    LIMIT_REACHED,
    TOTAL_FULLY_COVERED,
    UNRESTRICTED_PRODUCTS_COVERED,
    GENERIC_ERROR,
    UNKNOWN,
    ;

    companion object {
        /** The reason of that name (any case), else [UNKNOWN]. */
        fun fromValue(value: String?): GiftCardError =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
