/*
 * Bundles what the product details screen needs once loading has succeeded: the product, its
 * sections, promotions, images and description state, plus optional related and similar products
 * and notifications.
 */
package com.renmero.mobile.android.feature.product.details.ui.data

import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.product.InfoSource
import com.renmero.mobile.android.feature.product.details.domain.model.ProductDetailedImage
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection
import com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsDescriptionState
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel

/**
 * Only the first six values are required; the product lists default to empty, quick add to off and
 * both notification fields to null, so callers may omit whatever is unavailable.
 */
data class ProductDetailsSuccessUIData(
    val item: ProductItem,
    val sections: List<ProductSection>,
    val promotions: List<ItemPromotion>,
    val detailedImages: List<ProductDetailedImage>,
    val verifyMode: InfoSource?,
    val descriptionState: ProductDetailsDescriptionState,
    val showQuickAdd: Boolean = false,
    val relatedProductsUiModels: List<ProductItem> = emptyList(),
    val similarProductsUiModels: List<ProductItem> = emptyList(),
    val timeRestrictedNotificationText: String? = null,
    val addToBasketNotification: AddToBasketNotificationModel? = null,
)
