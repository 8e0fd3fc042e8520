/*
 * Groups the data for one product's details: the common item, its content sections, a share link,
 * detailed images and a nullable verify mode.
 */
package com.renmero.mobile.android.feature.product.details.domain.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.InfoSource

data class ProductDetails(
    val item: ProductItem,
    val sections: List<ProductSection>,
    val shareLink: String,
    val detailedImages: List<ProductDetailedImage>,
    val verifyMode: InfoSource?,
)
