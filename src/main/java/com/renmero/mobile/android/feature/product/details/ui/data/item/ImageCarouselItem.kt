/*
 * Holds the carousel's product images, which may include nulls, and a new-product flag.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item

import com.renmero.mobile.android.core.common.domain.model.ProductImage

data class ImageCarouselItem(
    val images: List<ProductImage?>,
    val isNew: Boolean
)
