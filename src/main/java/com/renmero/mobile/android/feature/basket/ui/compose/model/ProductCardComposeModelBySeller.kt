/*
 * Groups product card models under one seller, whose name may be null.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.model

data class ProductCardComposeModelBySeller(
    val seller: String?,
    val models: List<ProductCardComposeModel>
)
