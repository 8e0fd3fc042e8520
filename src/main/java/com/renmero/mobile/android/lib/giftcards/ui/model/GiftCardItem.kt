package com.renmero.mobile.android.lib.giftcards.ui.model

/**
 * Sealed, so a when over GiftCardItem must cover both RedeemedGiftCard and RemovableGiftCard; the shared fields let
 * either be rendered alike.
 */
sealed interface GiftCardItem {
    val cardNumber: String
    val amount: String
    val fundingInstrumentId: String
    val cardInfo: String

    data class RedeemedGiftCard(
        override val fundingInstrumentId: String,
        override val amount: String,
        override val cardNumber: String,
        override val cardInfo: String,
        val canUseRemainingBalance: Boolean,
        val isApplyingRemainingBalance: Boolean = false,
    ) : GiftCardItem

    /**
     * isRemoving defaults to false, so a new RemovableGiftCard item starts idle.
     */
    data class RemovableGiftCard(
        override val fundingInstrumentId: String,
        override val amount: String,
        override val cardNumber: String,
        override val cardInfo: String,
        val removeLabel: String,
        val isRemoving: Boolean = false,
    ) : GiftCardItem
}
