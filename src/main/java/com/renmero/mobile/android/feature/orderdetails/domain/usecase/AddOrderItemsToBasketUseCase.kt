/*
 * Re-adds the items of a past order to the basket. Unavailable products are dropped, each
 * remaining item becomes a basket update carrying page analytics metadata, and the whole list goes
 * to the update-items use case in one call. Only a successful update is reported to analytics,
 * through one of two events chosen by a feature flag; the update result is returned either way.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.core.common.data.datasource.network.dto.AnalyticsDtoMapper
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.orderdetails.analytics.mappers.OrderDetailsAnalyticsMapper
import com.renmero.mobile.android.feature.orderdetails.domain.mapper.QuantityMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketPageAnalyticsMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.UpdateItemsUseCase
import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem
import com.renmero.mobile.core.basket.data.BasketUpdateResult
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import java.util.UUID

internal class AddOrderItemsToBasketUseCase @javax.inject.Inject constructor(
    private val orderLineMapper: QuantityMapper,
    private val analyticsMapper: BasketPageAnalyticsMapper,
    private val addToBasketUseCase: UpdateItemsUseCase,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val orderDetailsAnalytics: OrderDetailsAnalyticsMapper,
) {

    suspend fun addToBasket(
        orderItems: List<OrderItem>,
        isVirtualOrder: Boolean,
        orderId: UUID,
        analyticsData: AnalyticsProductList,
    ): Result<BasketUpdateResult, Throwable> {
        // Only items whose product reports itself available are sent, but the full list is still
        // passed on to the analytics events alongside it.
        val availableItems = orderItems.filter { it.product.isAvailable() }
        val productsToBasket = availableItems.map {
            it.toBasketProduct(
                analyticsMapper.mapPageEvent(PageId.ORDER, it.product, analyticsData.name, orderId),
            )
        }

        val updateResult = addToBasketUseCase.updateItems(orderId, productsToBasket, false) as Result<BasketUpdateResult, Throwable>
        if (updateResult is Result.Success) {
            // The basket id reported is the one in the update response, not the order id.
            trackAddToBasket(updateResult.data.basket.orderId, orderId, isVirtualOrder, orderItems, availableItems, analyticsData)
        }

        return updateResult
    }

    private suspend fun trackAddToBasket(
        basketId: String,
        orderId: UUID?,
        isVirtualOrder: Boolean,
        orderItems: List<OrderItem>,
        addedItems: List<OrderItem>,
        analyticsData: AnalyticsProductList,
    ) {
        // With the flag on, the checkout event is sent with the basket id; with it off, the
        // order-again event is sent, and only when orderId is not null.
        if (featureFlags.isEnabled(FeatureFlag.GA4_ADD_TO_BASKET)) {
            orderDetailsAnalytics.reportOrderCheckout(basketId, addedItems, orderItems, orderId, isVirtualOrder, true, analyticsData)
        } else {
            orderId?.let {
                orderDetailsAnalytics.reportOrderAgain(it, addedItems, isVirtualOrder, true, orderItems, analyticsData)
            }
        }
    }

    /**
     * The quantity change per product comes from the quantity mapper applied to the whole order
     * item.
     */
    private fun OrderItem.toBasketProduct(analytics: AnalyticsMetadata): BasketUpdateDto = BasketUpdateDto.create(
        retailerProductId = product.retailerProductId,
        delta = orderLineMapper.countQuantity(this),
        meta = AnalyticsDtoMapper.toNetworkDto(analytics),
    )
}
