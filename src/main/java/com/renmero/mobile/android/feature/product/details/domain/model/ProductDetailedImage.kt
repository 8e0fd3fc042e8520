/*
 * Holds one detailed product image with its URL, alt text, height and width.
 */
package com.renmero.mobile.android.feature.product.details.domain.model

data class ProductDetailedImage(
    val imageUrl: String,
    val altText: String,
    val height: Int,
    val width: Int,
)
