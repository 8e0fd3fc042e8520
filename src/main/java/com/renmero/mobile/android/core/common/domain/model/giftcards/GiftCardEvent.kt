package com.renmero.mobile.android.core.common.domain.model.giftcards

/** A gift card event of a checkout: its type and the number of the card it concerns. */
data class GiftCardEvent(
    val type: GiftCardEventType,
    val cardNumber: String,
)
