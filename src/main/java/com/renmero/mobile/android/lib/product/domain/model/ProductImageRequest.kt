package com.renmero.mobile.android.lib.product.domain.model

import com.renmero.mobile.android.core.common.reference.ImageReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference

/**
 * A tap on a product image: the product's images and the one to open the image viewer at.
 */
data class ProductImageRequest(
    val startingPosition: Int,
    val retailerProductId: RetailerProductReference,
    val imageIds: List<ImageReference>,
)
