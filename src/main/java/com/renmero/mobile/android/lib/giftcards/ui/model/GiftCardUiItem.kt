package com.renmero.mobile.android.lib.giftcards.ui.model

/**
 * One gift card payment method in a list: its balance, formatted as a decimal, and the card's key
 * (empty when the card has none).
 */
data class GiftCardUiItem(
    val balance: String,
    val key: String,
)
