package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.lib.product.domain.model.FontSize

/**
 * The country-of-origin badge of a product card: the country, the sentence read out for it
 * (ProductDescriptions) and the font size the card's configuration gives it.
 */
data class ProductDetails(
    val countryOfOrigin: String,
    val description: String,
    val style: FontSize,
)
