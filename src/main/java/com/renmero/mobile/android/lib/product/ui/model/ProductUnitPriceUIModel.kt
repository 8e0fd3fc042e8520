/*
 * Holds a unit price string and its content description, and EMPTY has both strings blank.
 */
package com.renmero.mobile.android.lib.product.ui.model

data class ProductUnitPriceUIModel(
    val price: String,
    val contentDescription: String,
) {
    companion object {
        val EMPTY = ProductUnitPriceUIModel("", "")
    }
}
