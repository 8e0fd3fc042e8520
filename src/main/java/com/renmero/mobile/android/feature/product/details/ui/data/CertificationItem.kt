package com.renmero.mobile.android.feature.product.details.ui.data

/**
 * A certification shown on the product details screen: its title and the URL of its image, as
 * CertificationItemMapper takes them from the product's certification icons.
 */
data class CertificationItem(
    val title: String,
    val imageUrl: String,
)
