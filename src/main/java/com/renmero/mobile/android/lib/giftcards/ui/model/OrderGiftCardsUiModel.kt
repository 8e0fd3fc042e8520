package com.renmero.mobile.android.lib.giftcards.ui.model

/**
 * The gift cards used on an order, in the order the section shows them.
 */
data class OrderGiftCardsUiModel(
    val items: List<OrderGiftCardUiModel>,
)

/** The order confirmation and order details states name the same model GiftCardsUiModel. */
typealias GiftCardsUiModel = OrderGiftCardsUiModel
