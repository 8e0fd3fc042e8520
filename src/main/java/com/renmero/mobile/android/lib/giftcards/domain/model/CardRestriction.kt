package com.renmero.mobile.android.lib.giftcards.domain.model

/** A change made to one of the order's gift cards ([type], as the server names it), and the card's last four digits. */
data class CardRestriction(
    val type: String,
    val lastFourDigits: String,
)
