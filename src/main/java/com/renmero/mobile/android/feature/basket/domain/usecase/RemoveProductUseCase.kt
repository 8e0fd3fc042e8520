/*
 * Removes a product from the basket entirely and records the removal. It first logs an
 * empty-product button click event when an event id and basket analytics data are both present. It
 * then passes the negated quantity to the basket item use case as a REMOVE_PRODUCT_FROM_BASKET
 * action on the smart basket page.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.basket.analytics.event.EmptyProductButtonClickedEvent
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketAnalyticsProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.ItemCountUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.TrackItemUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import java.util.UUID

internal class RemoveProductUseCase @Inject constructor(
    private val productTracker: BasketItemUseCase,
    private val basketQuantity: ItemCountUseCase,
    private val basketAnalyticsSource: BasketAnalyticsProvider,
    private val analyticsLogger: EventIdProvider,
    private val config: ConfigModel
) : TrackItemUseCase {

    companion object {}

    override fun trackItem(
        eventId: UUID?,
        product: ProductItem,
        isAutoAdd: Boolean,
        productListAnalyticsData: AnalyticsProductListData
    ) {
        trackRemoval(eventId, product)

        // Remove the whole basket quantity, falling back to the product's and then the configured quantity.
        val quantity =
            basketQuantity.countItems(product.retailerProductId).toPositiveOrNull()
                ?: product.basketInfo.itemQuantity.toPositiveOrNull()
                ?: config.defaultQuantity.toPositiveOrNull()
                ?: 1

        // For example, a basket count of 0, an item quantity of 3 and a default of 2 give 3, sent
        // here as -3. If all three are null or not positive, -1 is sent.
        productTracker.invoke(
            PageId.SMART_BASKET.id,
            eventId,
            product,
            isAutoAdd,
            -quantity,
            null,
            productListAnalyticsData,
            AddToCartType.REMOVE_PRODUCT_FROM_BASKET.value,
            true
        )
    }

    private fun trackRemoval(eventId: UUID?, product: ProductItem) {
        // Without an event id or analytics data nothing is logged, but the removal itself still
        // goes ahead.
        eventId ?: return
        val trackingData = basketAnalyticsSource() ?: return
        // The logged quantity is the product's own item quantity, which can differ from the
        // quantity actually removed.
        analyticsLogger.createEventId(
            EmptyProductButtonClickedEvent(
                pageViewId = eventId,
                orderId = trackingData.orderId,
                checkoutCorrelationId = trackingData.checkoutCorrelationId,
                productId = product.productId,
                retailerProductId = product.retailerProductId,
                quantity = product.basketInfo.itemQuantity,
                isProductSelected = product.isSelected
            )
        )
    }

    /**
     * Keeps only values above zero, so null, zero and negative counts fall through to the next
     * source.
     */
    private fun Int?.toPositiveOrNull(): Int? = takeIf { it != null && it > 0 }
}
