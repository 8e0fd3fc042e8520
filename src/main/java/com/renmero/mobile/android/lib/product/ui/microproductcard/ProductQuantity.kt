/*
 * Pairs a quantity with its creation time, so equal values made at different moments compare
 * unequal.
 */
package com.renmero.mobile.android.lib.product.ui.microproductcard

data class ProductQuantity(
    val value: Int,
    val timestamp: Long = System.currentTimeMillis(),
)
