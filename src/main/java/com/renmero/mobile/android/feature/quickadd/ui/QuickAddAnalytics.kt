/*
 * Builds analytics events for quick-add basket additions and order checkouts, and passes each
 * built event to the injected EventIdProvider through createEventId. Adding to the basket can go
 * two ways: a factory that may return several events for one item, or a single older-style event.
 * Checkout first fetches the order count, then a feature flag chooses between a richer event and a
 * leaner one. The richer event adds seller, meta and category data taken from the matching product
 * for each line. Every event carries the banner id read from consent preferences at the moment of
 * the call.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.CheckoutType
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventFactory
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventOld
import com.renmero.mobile.android.core.analytics.events.ordercheckout.OrderCheckoutEvent
import com.renmero.mobile.android.core.analytics.events.ordercheckout.OrderCheckoutEvent2
import com.renmero.mobile.android.core.common.datamodel.lightweight.OrderItem
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutOrder
import com.renmero.mobile.android.lib.order.history.domain.usecase.FetchOrderHistoryUseCase
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import kotlin.time.toKotlinInstant
import org.joda.money.CurrencyUnit
import org.joda.money.Money

class QuickAddAnalytics(
    private val productAnalytics: ProductAnalyticsMapper,
    private val userConsent: ConsentPreferences,
    private val analyticsTracker: EventIdProvider,
    private val featureFlagChecker: IsFeatureEnabledUseCase,
    private val timeProvider: TimeProvider,
    private val orderHistoryUseCase: FetchOrderHistoryUseCase,
) {
    /**
     * Matches on retailerProductId and returns the first match. An empty list or no match gives
     * null, and when ids repeat, the earliest item in the list wins.
     */
    fun findMatchingProduct(
        productItems: List<ProductItem>,
        orderItem: OrderItem,
    ): ProductItem? = productItems.find { it.retailerProductId == orderItem.retailerProductId }

    /**
     * The single item is wrapped in a one-element list and the method is fixed to QUICK_ADD. The
     * totalValue here is a CurrencyUnit, not an amount, and goes to the factory unchanged.
     */
    fun trackAddToBasket(
        orderId: String?,
        totalValue: CurrencyUnit,
        productItem: AnalyticsProductItem,
        pageId: PageId,
        isBulk: Boolean,
    ) {
        val addToCartEvents =
            AddToBasketEventFactory.createEvents(
                orderId = orderId,
                method = AddToCartType.QUICK_ADD,
                items = listOf(productItem),
                totalValue = totalValue,
                pageId = pageId,
                userId = userConsent.getBannerId(),
                isBulk = isBulk,
            )
        // Each event the factory returns is sent in list order, so an empty list sends nothing.
        addToCartEvents.forEach { events -> analyticsTracker.createEventId(events) }
    }

    /**
     * Sends exactly one older-style event. totalValue1 may be null and is passed on as the event's
     * totalValue.
     */
    fun trackQuickAddEvent(
        pageId: PageId,
        uuid: String,
        productId: String,
        quantity: Int,
        totalValue1: Money?,
        orderId: String,
        selectedOption: String,
        listingId: String?,
        sellerId: Int,
        isAddedFromSlot: Boolean,
    ) {
        // The built event is sent inside also, and the returned object is discarded.
        AddToBasketEventOld(
            pageId = pageId,
            uuid = uuid,
            productId = productId,
            quantity = quantity,
            totalValue = totalValue1,
            orderId = orderId,
            selectedOption = selectedOption,
            listingId = listingId,
            userId = userConsent.getBannerId(),
            sellerId = sellerId,
            isAddedFromSlot = isAddedFromSlot,
            addToCartType = AddToCartType.QUICK_ADD,
        ).also { analyticsTracker.createEventId(it) }
    }

    /**
     * This is a suspend function only because the order-history fetch below can suspend.
     */
    suspend fun recordOrderCheckout(
        checkout: CheckoutOrder,
        checkoutType: CheckoutType,
    ) {
        // The count is fetched before the flag check, so both event kinds carry the same
        // orderCount. An exception thrown here ends the call before any event is sent.
        val orderCount = orderHistoryUseCase.invoke()
        val analyticsEvent =
            if (featureFlagChecker.isEnabled(FeatureFlag.GA4_PURCHASE)) {
                // When deliveryInfo is null the window is null, so both delivery start and end
                // times below become null.
                val deliveryWindowInfo = checkout.deliveryInfo?.timeWindow
                OrderCheckoutEvent(
                    checkoutId = checkout.checkoutId,
                    checkoutType = checkoutType,
                    totalValue = checkout.totals.totalValue,
                    chargeTotal = checkout.chargeTotals.allCharges,
                    products =
                        checkout.totals.items.mapIndexed { idx, orderItem ->
                            val productItem = findMatchingProduct(checkout.productItems, orderItem)
                            // The index is the position in checkout.totals.items, so the first
                            // line gets 0. When no product matches, the seller id, meta and
                            // category path are passed as null.
                            productAnalytics.fromLightweightItem(
                                orderItem,
                                idx,
                                productItem?.seller?.id,
                                productItem?.meta,
                                productItem?.categoryPath,
                            )
                        },
                    deliveryMethod = checkout.deliveryInfo?.deliveryMethod,
                    vouchers = checkout.vouchers.map { voucherDetails -> voucherDetails.id },
                    orderTotalsList = checkout.orderTotalsList?.map { priceCashback -> priceCashback.amount },
                    orderTotals = checkout.orderTotals?.amount,
                    deliveryCharge = checkout.totals.deliveryCharge,
                    redeemLoyaltyDelta = checkout.totals.redeemLoyaltyDelta,
                    deliveryStartTime = deliveryWindowInfo?.startTimeAlias?.toInstant()?.toKotlinInstant(),
                    deliveryEndTime = deliveryWindowInfo?.endTimeAlias?.toInstant()?.toKotlinInstant(),
                    timestamp = timeProvider.currentTimeMillis(),
                    orderId = checkout.orderId,
                    userId = userConsent.getBannerId(),
                    orderCount = orderCount,
                )
            } else {
                // With the flag off, products get no seller, meta or category. chargeTotal comes
                // from chargeTotalPrice instead of chargeTotals, and paymentMethod is added. The
                // timestamp, delivery times and orderTotalsList are left out.
                OrderCheckoutEvent2(
                    checkoutId = checkout.checkoutId,
                    checkoutType = checkoutType,
                    totalValue = checkout.totals.totalValue,
                    products =
                        checkout.totals.items.mapIndexed { index, orderItem ->
                            productAnalytics.fromLightweightItem(orderItem, index, null, null, null)
                        },
                    deliveryMethod = checkout.deliveryInfo?.deliveryMethod,
                    vouchers = checkout.vouchers.map { it.id },
                    chargeTotal = checkout.chargeTotalPrice?.amount,
                    orderTotals = checkout.orderTotals?.amount,
                    orderId = checkout.orderId,
                    deliveryCharge = checkout.totals.deliveryCharge,
                    redeemLoyaltyDelta = checkout.totals.redeemLoyaltyDelta,
                    paymentMethod = checkout.paymentMethod,
                    userId = userConsent.getBannerId(),
                    orderCount = orderCount,
                )
            }
        // Exactly one checkout event is sent per call, whichever branch built it.
        analyticsTracker.createEventId(analyticsEvent)
    }
}
