package com.renmero.mobile.android.lib.slot.ui.model

/**
 * The impression of one carrier option on the slot screen: its impression key, the carrier's name
 * and the price range text shown with it.
 */
data class SlotImpression(
    val key: String,
    val name: String,
    val priceRange: String,
)
