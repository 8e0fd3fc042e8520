package com.renmero.mobile.android.lib.giftcards.ui.model

/**
 * Sealed, so a when over GiftCardItem must cover both Redeemed and Pending; the shared fields let
 * either be rendered alike.
 */
sealed interface GiftCardItem {
    val cardNumber: String
    val amount: String
    val fundingInstrumentId: String
    val cardInfo: String

    data class Redeemed(
        override val fundingInstrumentId: String,
        override val amount: String,
        override val cardNumber: String,
        override val cardInfo: String,
        val canUseRemainingBalance: Boolean,
        val isApplyingRemainingBalance: Boolean = false,
    ) : GiftCardItem

    /**
     * isRemoving defaults to false, so a new Pending item starts idle.
     */
    data class Pending(
        override val fundingInstrumentId: String,
        override val amount: String,
        override val cardNumber: String,
        override val cardInfo: String,
        val removeContentDescription: String,
        val isRemoving: Boolean = false,
    ) : GiftCardItem
}
