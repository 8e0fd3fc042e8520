package com.renmero.mobile.android.lib.basket.ui.unavailable

/**
 * Why an item is unavailable: the text shown under it and the reason's code (the name of the
 * domain reason).
 */
data class UnavailableReasonUIModel(
    val text: String,
    val code: String,
)
