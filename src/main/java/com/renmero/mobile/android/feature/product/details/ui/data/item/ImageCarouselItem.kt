package com.renmero.mobile.android.feature.product.details.ui.data.item

/**
 * Holds image data only. Entries may be null, and it draws nothing itself.
 */
data class ImageCarouselItem(
    val images: List<ProductImageUiModel?>,
    val isNew: Boolean
)
