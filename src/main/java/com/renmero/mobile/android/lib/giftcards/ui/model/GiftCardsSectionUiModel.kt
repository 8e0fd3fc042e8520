/*
 * Groups redeemed and pending gift cards, each list with an optional label, plus an optional
 * disclaimer and restriction texts.
 */
package com.renmero.mobile.android.lib.giftcards.ui.model

data class GiftCardsSectionUiModel(
    val redeemedGiftCards: List<GiftCardItem.RedeemedGiftCard>,
    val pendingGiftCards: List<GiftCardItem.RemovableGiftCard>,
    val redeemedLabel: String?,
    val pendingLabel: String?,
    val disclaimer: String?,
    val addGiftCardRestrictions: List<String>,
)
