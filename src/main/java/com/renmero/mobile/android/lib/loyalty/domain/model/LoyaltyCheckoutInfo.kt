package com.renmero.mobile.android.lib.loyalty.domain.model

/**
 * The loyalty texts of the checkout summary: the card label and the points-earned subtitle.
 */
data class LoyaltyCheckoutInfo(
    val cardLabel: String,
    val earnedSubtitle: String,
)
