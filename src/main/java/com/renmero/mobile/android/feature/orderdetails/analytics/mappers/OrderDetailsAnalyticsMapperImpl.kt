/*
 * Turns order-details screen actions into analytics events and hands each one to an event sink, so
 * callers report what happened and this class picks the event. Most methods build one event from
 * the order id and pass it to the EventIdProvider. Some forward string order ids unchanged to the
 * OrderDetailsTracker, and page views go through the PageViewTracker. The reorder paths combine
 * several steps: they count item quantities, drop items with zero quantity, take product indexes
 * from the full item list, and read consent and subscription state at send time. Two feature flags
 * choose between GA4 and legacy events, one for order edits and one for purchases.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.mappers

import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.SummaryCollapsedEvent
import com.renmero.mobile.android.core.analytics.events.SummaryExpandedEvent
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventFactory
import com.renmero.mobile.android.core.analytics.events.addtobasket.AddToBasketEventOld
import com.renmero.mobile.android.core.analytics.events.ordercheckout.OrderCheckoutEvent
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTracker
import com.renmero.mobile.android.feature.orderdetails.analytics.events.CancelledOrderPurchaseEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.CopyOrderReferenceEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.EditOrderEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.OrderInfoClickedEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.OrderOptionsShownEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.OrderSupportClickedEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.TrackOrderClickedEvent
import com.renmero.mobile.android.feature.orderdetails.domain.mapper.QuantityMapper
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2
import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem
import com.renmero.mobile.android.lib.order.details.ui.mapper.OrderAnalyticsEventMapper
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import java.util.UUID
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant

/**
 * The EventIdProvider held as analyticsDispatcher receives most events built here and returns a
 * UUID for each. OrderDetailsTracker receives only the forwarded calls. No field is reassigned, so
 * the class keeps no state between calls.
 */
class OrderDetailsAnalyticsMapperImpl @javax.inject.Inject constructor(
    private val analyticsDispatcher: EventIdProvider,
    private val quantityMapper: QuantityMapper,
    private val productAnalyticsMapper: ProductAnalyticsMapper,
    private val clock: TimeProvider,
    private val userConsentProvider: ConsentPreferences,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val subscriptionChecker: SubscriptionStatusProvider,
    private val pageViewTracker: PageViewTracker,
    private val analytics: OrderDetailsTracker,
) : OrderDetailsAnalyticsMapper {

    /**
     * The order id is stored as the page view's source event id, not as its page id. The returned
     * UUID is whatever the PageViewTracker creates for this event.
     */
    override fun startPageView(id: PageId, source: PageViewEvent.Source?, orderId: UUID?): UUID {
        val event = PageViewEvent(id, source = source, sourceEventId = orderId)
        return pageViewTracker.createPageViewId(event)
    }

    /**
     * Reports an add-everything action from the order in two steps: first the add-all click event
     * when an order id is given, then the basket events for the items.
     */
    override suspend fun reportOrderCheckout(
        checkoutId: String,
        ordersProducts: List<OrderItem>,
        allProducts: List<OrderItem>,
        orderId: UUID?,
        unavailableItemsAlertDisplayed: Boolean,
        userCompletedAdd: Boolean,
        productList: AnalyticsProductList?,
    ) {
        // A null orderId skips only the click event; basket events are still built below.
        orderId?.let { trackAddAllToTrolley(it, unavailableItemsAlertDisplayed, userCompletedAdd) }
        // Each item's index is its position in allProducts, not in ordersProducts, and indexOf
        // gives -1 for an item absent from allProducts. Example: ordersProducts [A, B] with
        // allProducts [X, A, B] gives indexes 1 and 2.
        var products = ordersProducts.map { item ->
            productAnalyticsMapper.fromProductItem(
                item.product, allProducts.indexOf(element = item), productList?.name,
                null, false, quantityMapper.countQuantity(item), null, null, null, null, null,
            )
        }
        // Items whose counted quantity is zero or less are dropped here. An order made only of
        // such items sends nothing beyond the click event above.
        products = products.filter { it.quantity > 0 }
        if (products.isEmpty()) {
            return
        }
        // The currency comes from the first order item even if that item was filtered out above,
        // and it is applied to every product. When it is null, no basket events are sent at all.
        val currency = ordersProducts.firstOrNull()?.product?.currency
        if (currency != null) {
            // The check-out id, the add-everything type and the ORDER page are fixed for every
            // event the factory returns. The consent banner id and the subscription status are
            // read at this moment.
            val events = AddToBasketEventFactory.INSTANCE.createEvents(
                checkoutId,
                AddToCartType.ADD_EVERYTHING_FROM_ORDER_DETAILS,
                products,
                currency,
                PageId.ORDER,
                userConsentProvider.bannerId,
                subscriptionChecker.fetchStatus() as Boolean,
            )
            // The ids returned for these events are discarded.
            events.forEach { event -> analyticsDispatcher.createEventId(event) }
        }
    }

    /**
     * This and the next four methods pass the string order id straight to OrderDetailsTracker
     * without building an event here.
     */
    override fun trackBasketEvent(orderId: String) {
        analytics.trackBasketEvent(orderId)
    }

    override fun trackMergeBasketDialogShown(orderId: String) {
        analytics.trackMergeBasketDialogShown(orderId)
    }

    override fun trackMergeBasketDialogDismissed(orderId: String) {
        analytics.trackMergeBasketDialogDismissed(orderId)
    }

    override fun trackReplaceBasketSelected(orderId: String) {
        analytics.trackReplaceBasketSelected(orderId)
    }

    override fun trackProductClick(orderId: String) {
        analytics.trackProductClick(orderId)
    }

    /**
     * Sends the event that OrderAnalyticsEventMapper builds with qrCodeFailureEvent for this
     * order. Here and in the similar one-line methods below, the event sent is set by the mapper
     * function called, not by the method name.
     */
    override fun trackReorderStarted(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.INSTANCE.qrCodeFailureEvent(orderId),
        )
    }

    /**
     * favouriteClicked goes in as the second argument of downloadReceiptButtonClickedEvent, after
     * the order id.
     */
    override fun trackFavouriteToggle(orderId: UUID, favouriteClicked: Boolean) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.INSTANCE.downloadReceiptButtonClickedEvent(orderId, favouriteClicked),
        )
    }

    override fun trackInvoiceOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.INSTANCE.noMapAppsAvailableEvent(orderId),
        )
    }

    override fun trackHelpOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.INSTANCE.cncComponentExpandedEvent(orderId),
        )
    }

    override fun trackDeliveryDetailsOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.INSTANCE.deliveryComponentExpandedEvent(orderId),
        )
    }

    override fun trackCancelStarted(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.INSTANCE.directionsButtonClickedEvent(orderId),
        )
    }

    override fun trackReviewOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.INSTANCE.qrCodeButtonClickedEvent(orderId),
        )
    }

    /**
     * Sends nothing unless GA4_EDIT_ORDER is enabled. The action string, which may be null,
     * becomes the event's groupId.
     */
    override fun trackItemAction(ospTransactionId: String, action: String?) {
        if (featureFlags.isEnabled(FeatureFlag.GA4_EDIT_ORDER)) {
            analyticsDispatcher.createEventId(
                EditOrderEvent(
                    ospTransactionId = ospTransactionId,
                    groupId = action,
                ),
            )
        }
    }

    override fun trackOrderViewed(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.INSTANCE.deliveryComponentCollapsedEvent(orderId),
        )
    }

    /**
     * Sends one AddToBasketEventOld per item with a positive quantity, instead of the factory
     * events used by reportOrderCheckout, and needs no currency. The banner id and subscription
     * status are read again for each item sent.
     */
    suspend fun trackAddProductsToBasket(
        ordersProducts: List<OrderItem>,
        allProducts: List<OrderItem>,
        productList: AnalyticsProductList?,
    ) {
        ordersProducts.forEach { item ->
            val quantity = quantityMapper.countQuantity(item)
            // Zero-quantity items are skipped. The Int quantity is widened to Long for the event,
            // and the price is the product's final cost.
            if (quantity > 0) {
                analyticsDispatcher.createEventId(
                    AddToBasketEventOld(
                        pageId = PageId.ORDER,
                        retailerProductId = item.product.retailerProductId,
                        name = item.product.description,
                        quantity = quantity.toLong(),
                        price = item.product.price.finalCost,
                        variant = item.product.productSize,
                        brand = item.product.brand,
                        productListName = productList?.name,
                        customerId = userConsentProvider.bannerId,
                        productIndex = allProducts.indexOf(element = item),
                        hasActiveSubscription = subscriptionChecker.fetchStatus() as Boolean,
                        addToCartType = AddToCartType.ADD_EVERYTHING_FROM_ORDER_DETAILS,
                    ),
                )
            }
        }
    }

    /**
     * Builds a PageEvent that uses the order id as its pageViewId and stores both flags as the
     * strings "true" or "false". It returns the id the dispatcher gives that event.
     */
    fun trackAddAllToTrolley(orderId: UUID, alertDisplayed: Boolean, userCompletedAction: Boolean): UUID {
        return analyticsDispatcher.createEventId(
            PageEvent(
                pageViewId = orderId,
                type = PageEvent.Type(
                    name = "ADD_ALL_TO_TROLLEY_BUTTON_CLICKED",
                    description = "User clicked add all to trolley button",
                ),
                attributes = listOf(
                    PageEvent.PageAttribute("unavailableItemsAlertDisplayed", alertDisplayed.toString()),
                    PageEvent.PageAttribute("userCompletedAdd", userCompletedAction.toString()),
                ),
            ),
        )
    }

    /**
     * The order is fixed: all per-item basket events go out before the add-all click event, the
     * reverse of reportOrderCheckout. The click event is always sent because orderId is not
     * nullable here.
     */
    override suspend fun reportOrderAgain(
        orderId: UUID,
        ordersProducts: List<OrderItem>,
        alertDisplayed: Boolean,
        userCompletedAction: Boolean,
        allProducts: List<OrderItem>,
        productList: AnalyticsProductList?,
    ) {
        trackAddProductsToBasket(
            ordersProducts = ordersProducts,
            allProducts = allProducts,
            productList = productList,
        )
        trackAddAllToTrolley(
            orderId = orderId,
            alertDisplayed = alertDisplayed,
            userCompletedAction = userCompletedAction,
        )
    }

    /**
     * Sends SummaryCollapsedEvent for the order; trackTrackingOpened below sends
     * SummaryExpandedEvent.
     */
    override fun trackBasketOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(SummaryCollapsedEvent(orderId))
    }

    override fun trackTrackingOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(SummaryExpandedEvent(orderId))
    }

    override fun trackSupportOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.INSTANCE.cncComponentCollapsedEvent(orderId),
        )
    }

    /**
     * The message string is forwarded to OrderDetailsTracker.trackProductViewed.
     */
    override fun trackMessage(message: String) {
        analytics.trackProductViewed(message)
    }

    /**
     * The status argument, not an id taken from orderDetails, is used as the order id of either
     * event. Exactly one event is dispatched at the end.
     */
    @OptIn(ExperimentalTime::class)
    override fun trackStatusChanged(orderDetails: OrderDetails2, status: String) {
        // GA4 purchase event when enabled, legacy purchase event otherwise
        val event = if (featureFlags.isEnabled(FeatureFlag.GA4_PURCHASE)) {
            // Both value and currentValue take the order total. Every item gets index 0 and true
            // as the fifth mapper argument. A missing delivery slot, time window or time alias
            // leaves the delivery method and times null. The times are converted to
            // kotlin.time.Instant, which needs the ExperimentalTime opt-in above.
            OrderCheckoutEvent.create(
                orderId = status,
                value = orderDetails.placedOrder.totalValue.money,
                currentValue = orderDetails.placedOrder.totalValue.money,
                items = orderDetails.items.map {
                    productAnalyticsMapper.fromProductItem(it.product, 0, null, null, true, quantityMapper.countQuantity(it), null, null, null, null, null)
                },
                deliveryMethod = orderDetails.placedOrder.deliverySlot?.deliveryMethod,
                voucherReferences = orderDetails.vouchers.map { it.id },
                // The order's one charge is its carrier bag charge; it holds no delivery charge.
                allCharges = listOfNotNull(orderDetails.carrierBagCharge).map { it.amount },
                redeemLoyaltyDelta = orderDetails.loyaltyInfo?.redeemed?.money,
                taxDelta = orderDetails.taxDetails?.subTotal,
                deliveryStartTime = orderDetails.placedOrder.deliverySlot?.timeWindow?.startTimeAlias?.toInstant()?.toKotlinInstant(),
                deliveryEndTime = orderDetails.placedOrder.deliverySlot?.timeWindow?.endTimeAlias?.toInstant()?.toKotlinInstant(),
                currentTimeMillis = clock.currentTimeMillis(),
            )
        } else {
            // The legacy event takes positional arguments: the status as id, the order total, the
            // carrier bag charge amount or null, the items with index 0 and false as the fifth
            // mapper argument, then the redeemed loyalty money or null.
            CancelledOrderPurchaseEvent(
                status,
                orderDetails.placedOrder.totalValue.money,
                orderDetails.carrierBagCharge?.amount,
                orderDetails.items.map {
                    productAnalyticsMapper.fromProductItem(it.product, 0, null, null, false, quantityMapper.countQuantity(it), null, null, null, null, null)
                },
                orderDetails.loyaltyInfo?.redeemed?.money,
            )
        }
        // The returned event id is discarded.
        analyticsDispatcher.createEventId(event)
    }

    /**
     * Sends two events for one call. The first is a CopyOrderReferenceEvent carrying no order
     * data. The second is a PageEvent for the order that uses the companion's
     * COPY_ORDER_REFERENCE_CLICKED type and has no attributes.
     */
    override fun trackRefundOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            CopyOrderReferenceEvent(),
        )
        analyticsDispatcher.createEventId(
            PageEvent(
                pageViewId = orderId,
                type = copyOrderReferenceEvent,
                attributes = emptyList(),
            ),
        )
    }

    /**
     * Reuses the add-all click event with fixed flags. It always produces the attributes
     * unavailableItemsAlertDisplayed="true" and userCompletedAdd="false" for this order.
     */
    override fun trackDownloadStarted(orderId: UUID) {
        trackAddAllToTrolley(
            orderId = orderId,
            alertDisplayed = true,
            userCompletedAction = false,
        )
    }

    /**
     * The caller's parameters are passed through unchanged in a generic AnalyticsEvent2 keyed by
     * the order id. This method adds no parameters of its own.
     */
    override fun trackItemsSelected(orderId: UUID, selectedItems: List<AnalyticsEvent2.EventParameter>) {
        analyticsDispatcher.createEventId(
            AnalyticsEvent2(
                pageViewId = orderId,
                parameters = selectedItems,
            ),
        )
    }

    /**
     * This and the next three methods each wrap the order id in their own order-details event
     * class and dispatch it.
     */
    override fun trackOptionsShown(orderId: UUID) {
        analyticsDispatcher.createEventId(OrderOptionsShownEvent(orderId))
    }

    override fun trackTrackOrderClicked(orderId: UUID) {
        analyticsDispatcher.createEventId(TrackOrderClickedEvent(orderId))
    }

    override fun trackInfoClicked(orderId: UUID) {
        analyticsDispatcher.createEventId(OrderInfoClickedEvent(orderId))
    }

    override fun trackSupportClicked(orderId: UUID) {
        analyticsDispatcher.createEventId(OrderSupportClickedEvent(orderId))
    }

    /**
     * Forwarded with no order id, because the tracker method called here takes no arguments.
     */
    override fun trackOrderAgainClick() {
        analytics.trackOrderAgainClick()
    }

    private companion object {

        /**
         * Every trackRefundOpened call uses this as its PageEvent type, so the name and
         * description are the same on every call.
         */
        private val copyOrderReferenceEvent = PageEvent.Type(
            "COPY_ORDER_REFERENCE_CLICKED",
            "User clicked a copy order reference button",
        )
    }
}
