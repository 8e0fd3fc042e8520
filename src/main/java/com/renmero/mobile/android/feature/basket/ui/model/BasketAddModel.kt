package com.renmero.mobile.android.feature.basket.ui.model

/**
 * The user action on the top checkbox that selects or deselects all products (AllProductsCheckboxClickedEvent), reported through its value. No file names its values.
 */
data class BasketAddModel(val value: String)
