package com.renmero.mobile.android.lib.giftcards.ui.model

/**
 * The gift cards that a list mapper found (never empty: the mapper gives null instead).
 */
public data class GiftCardListUiModel(
    val cards: List<*>,
)
