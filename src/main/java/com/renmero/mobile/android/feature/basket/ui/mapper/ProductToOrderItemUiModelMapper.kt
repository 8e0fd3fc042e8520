package com.renmero.mobile.android.feature.basket.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.VisibilityChecks
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel
import com.renmero.mobile.android.network.ImageUrlProvider
import javax.inject.Inject

/**
 * Turns a basket product into the small order item row the split basket's group previews show.
 */
class ProductToOrderItemUiModelMapper @Inject constructor(
    private val imageUrlProvider: ImageUrlProvider,
    private val resources: Resources,
) {
    /**
     * Only the first image id is used; with none, the image URL is "". Age-restricted products
     * (BLURRED_FOP) are flagged, and blurred while the age is not verified.
     */
    fun map(item: ProductItem): OrderItemUiModel = OrderItemUiModel(
        itemId = item.productId,
        itemTitle = item.description,
        itemQuantity = item.basketInfo.itemQuantity,
        itemImageUrl = item.imageIds.firstOrNull()
            ?.let { imageUrlProvider.getUrl(it, resources.getDimensionPixelSize(DimenIds.orderItemImageSize)) }
            .orEmpty(),
        requiresAgeVerification = VisibilityChecks.isBlurredFop(item.restrictedVisibility),
        blurImage = item.isFullyVisible,
    )
}
