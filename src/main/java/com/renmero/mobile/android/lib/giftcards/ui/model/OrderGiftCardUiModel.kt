package com.renmero.mobile.android.lib.giftcards.ui.model

/**
 * One gift card used on an order, as the order's gift card section lists it: a title line and a
 * description line.
 */
data class OrderGiftCardUiModel(
    val title: String,
    val description: String,
) {
    companion object {
        /** The changed flags the section passes for an item: none known yet. */
        const val VERSION: Int = 0
    }
}
