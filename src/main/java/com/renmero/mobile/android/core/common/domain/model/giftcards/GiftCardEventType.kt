package com.renmero.mobile.android.core.common.domain.model.giftcards

/** What happened to a gift card on the order; the feature mapper gives each its message and severity. */
enum class GiftCardEventType {
    FUNDS_FROM_GIFT_CARD_CHANGED,
    GIFT_CARD_REMOVED,
    GENERIC_ERROR,
    UNKNOWN,
    CARD_EXPIRED,
    INSUFFICIENT_FUNDS,
    INVALID_MERCHANT,
    NOT_PERMITTED,
    ACCOUNT_CLOSED,
    ;

    companion object {
        /** The type a change of the response names; a name it does not know is UNKNOWN. */
        fun fromString(value: String?): GiftCardEventType = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
