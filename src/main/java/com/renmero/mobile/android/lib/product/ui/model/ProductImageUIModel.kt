/*
 * Product image display state; the restriction and blur flags default to false and the overlay to
 * null.
 */
package com.renmero.mobile.android.lib.product.ui.model

data class ProductImageUIModel(
    val imageUrl: String?,
    val imagePaddings: CardPaddings?,
    val imageSize: Int,
    val restrictImage: Boolean = false,
    val imageOverlayRes: Int? = null,
    val shouldBlur: Boolean = false
)
