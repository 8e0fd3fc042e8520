package com.renmero.mobile.android.feature.basket.ui.model

/**
 * The user action on a product's checkbox (ProductCheckboxClickedEvent), reported through its value. No file names its values.
 */
data class BasketProductModel(val value: String)
