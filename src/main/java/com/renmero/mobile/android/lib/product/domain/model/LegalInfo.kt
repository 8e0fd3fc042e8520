package com.renmero.mobile.android.lib.product.domain.model

/**
 * The legal badge of a product, from its first LEGAL icon: the icon's image, its text, and whether
 * the product is available in the catalogue.
 */
public data class LegalInfo(
    val imageUrl: String?,
    val text: String?,
    val isAvailable: Boolean = false,
)
