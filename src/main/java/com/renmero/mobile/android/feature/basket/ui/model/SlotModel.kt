package com.renmero.mobile.android.feature.basket.ui.model

/**
 * The user action on the remove-items option chosen (RemoveItemsClickedEvent), reported through its value. No file names its values.
 */
data class SlotModel(val value: String)
