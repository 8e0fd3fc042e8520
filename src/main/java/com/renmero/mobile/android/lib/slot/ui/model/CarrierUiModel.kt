package com.renmero.mobile.android.lib.slot.ui.model

/**
 * A carrier as the slot screen's impression logging reports it: its id, its name and its delivery
 * price text.
 */
data class CarrierUiModel(
    val id: String,
    val name: String,
    val deliveryPrice: String,
)
