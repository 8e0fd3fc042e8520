/*
 * Holds a reference price text plus Int labels for the product and the product details.
 */
package com.renmero.mobile.android.lib.product.ui.model

data class ReferencePriceUIModel(
    val value: String,
    val productLabel: Int,
    val productDetailsLabel: Int
)
