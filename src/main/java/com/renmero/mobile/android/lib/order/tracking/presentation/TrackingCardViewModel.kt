package com.renmero.mobile.android.lib.order.tracking.presentation

/**
 * What a visible tracking card shows: its text and how strongly it is emphasised.
 */
internal data class TrackingCardViewModel(
    val text: String,
    val emphasis: Emphasis,
)
