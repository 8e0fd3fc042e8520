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
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTracker
import com.renmero.mobile.android.feature.orderdetails.analytics.events.CancelledOrderPurchaseEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.CopyOrderReferenceEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.EditOrderEvent
import com.renmero.mobile.android.feature.orderdetails.domain.mapper.QuantityMapper
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails
import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem
import com.renmero.mobile.android.lib.order.details.ui.mapper.OrderAnalyticsEventMapper
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import java.util.UUID
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant

/**
 * Turns order-details screen actions into analytics events. Most are passed to the
 * EventIdProvider, a few to OrderDetailsTracker, and page views to PageViewTracker. Two feature
 * flags pick between GA4 and legacy event shapes.
 */
class OrderDetailsAnalyticsMapperImpl(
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
     * The page-view id comes from the tracker, so later events for this page can be tied to the
     * same view.
     */
    override fun startPageView(id: PageId, source: PageViewEvent.Source?, orderId: UUID?): UUID {
        val event = PageViewEvent(id, source = source, orderUi = orderId)
        return pageViewTracker.createPageViewId(event)
    }

    override suspend fun reportOrderCheckout(
        checkoutId: String,
        ordersProducts: List<OrderItem>,
        allProducts: List<OrderItem>,
        orderId: UUID?,
        unavailableItemsAlertDisplayed: Boolean,
        userCompletedAdd: Boolean,
        productList: AnalyticsProductList?,
    ) {
        // The add-all page event is sent before any filtering, so it goes out whenever orderId is
        // non-null, even if no basket events follow.
        orderId?.let { trackAddAllToTrolley(it, unavailableItemsAlertDisplayed, userCompletedAdd) }
        // The ordinal is the item's first index in allProducts, found by equality: -1 if absent,
        // and equal items share the lower index.
        var products = ordersProducts.map { item ->
            productAnalyticsMapper.fromProductItem(
                item = item.product,
                ordinal = allProducts.indexOf(element = item),
                listName = productList?.name,
                quantity = quantityMapper.countQuantity(item),
            )
        }
        // Items whose counted quantity is zero or below are dropped, so they never reach the
        // basket events.
        products = products.filter { it.quantity > 0 }
        // If no product has a positive quantity, no basket events are sent, though the page event
        // above may already have been.
        if (products.isEmpty()) {
            return
        }
        // The currency comes from the first ordered item, even if that item was filtered out
        // above. When it is null, no basket events are sent.
        val currency = ordersProducts.firstOrNull()?.product?.currency
        if (currency != null) {
            val events = AddToBasketEventFactory.createEvents(
                orderId = checkoutId,
                addToCartType = AddToCartType.ADD_EVERYTHING_FROM_ORDER_DETAILS,
                products = products,
                currencyCode = currency,
                pageId = PageId.ORDER,
                listProvider = userConsentProvider.getConsentStatus(),
                audienceIds = subscriptionChecker.fetchStatus(),
            )
            // Each created event is dispatched in order. The returned ids are not kept.
            events.forEach { event -> analyticsDispatcher.createEventId(event) }
        }
    }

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

    override fun trackReorderStarted(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.qrCodeFailureEvent(orderId = orderId),
        )
    }

    override fun trackFavouriteToggle(orderId: UUID, favouriteClicked: Boolean) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.downloadReceiptButtonClickedEvent(orderId = orderId, favouriteClicked = favouriteClicked),
        )
    }

    override fun trackInvoiceOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.noMapAppsAvailableEvent(orderId = orderId),
        )
    }

    override fun trackHelpOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.cncComponentExpandedEvent(orderId = orderId),
        )
    }

    override fun trackDeliveryDetailsOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.deliveryComponentExpandedEvent(orderId = orderId),
        )
    }

    override fun trackCancelStarted(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.directionsButtonClickedEvent(orderId = orderId),
        )
    }

    override fun trackReviewOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.qrCodeButtonClickedEvent(orderId = orderId),
        )
    }

    override fun trackItemAction(ospTransactionId: String, action: String?) {
        // Nothing is sent while the GA4_EDIT_ORDER flag is off. The action string is passed as the
        // subscription group id.
        if (featureFlags.isEnabled(FeatureFlag.GA4_EDIT_ORDER)) {
            analyticsDispatcher.createEventId(
                EditOrderEvent(
                    ospTransactionId = ospTransactionId,
                    subscriptionGroupId = action,
                ),
            )
        }
    }

    override fun trackOrderViewed(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.deliveryComponentCollapsedEvent(orderId = orderId),
        )
    }

    suspend fun trackAddProductsToBasket(
        ordersProducts: List<OrderItem>,
        allProducts: List<OrderItem>,
        productList: AnalyticsProductList?,
    ) {
        // One legacy add-to-basket event per item with a positive quantity. Consent and
        // subscription status are fetched again for each item, so a long list suspends once per
        // item.
        ordersProducts.forEach { item ->
            val quantity = quantityMapper.countQuantity(item)
            if (quantity > 0) {
                analyticsDispatcher.createEventId(
                    AddToBasketEventOld(
                        pageId = PageId.ORDER,
                        retailerProductId = item.product.retailerProductId,
                        sku = item.product.description,
                        quantity = quantity.toLong(),
                        price = item.product.price.amount,
                        volume = item.product.productSize,
                        brand = item.product.brand,
                        productListName = productList?.name,
                        listProvider = userConsentProvider.getConsentStatus(),
                        ordinal = allProducts.indexOf(element = item),
                        audienceIds = subscriptionChecker.fetchStatus(),
                        addToCartType = AddToCartType.ADD_EVERYTHING_FROM_ORDER_DETAILS,
                    ),
                )
            }
        }
    }

    /**
     * Both attributes are sent as the strings "true" or "false". Returns the id of the dispatched
     * event.
     */
    fun trackAddAllToTrolley(orderId: UUID, alertDisplayed: Boolean, userCompletedAction: Boolean): UUID {
        return analyticsDispatcher.createEventId(
            PageEvent(
                id = orderId,
                type = PageEvent.Type(
                    event = "ADD_ALL_TO_TROLLEY_BUTTON_CLICKED",
                    description = "User clicked add all to trolley button",
                ),
                pageAttributes = listOf(
                    PageEvent.PageAttribute("unavailableItemsAlertDisplayed", alertDisplayed.toString()),
                    PageEvent.PageAttribute("userCompletedAdd", userCompletedAction.toString()),
                ),
            ),
        )
    }

    override suspend fun reportOrderAgain(
        orderId: UUID,
        ordersProducts: List<OrderItem>,
        alertDisplayed: Boolean,
        userCompletedAction: Boolean,
        allProducts: List<OrderItem>,
        productList: AnalyticsProductList?,
    ) {
        // Product events go out first, then the add-all event. Unlike reportOrderCheckout, the
        // add-all event is sent even when no product has a positive quantity.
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

    override fun trackBasketOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(SummaryCollapsedEvent(orderId))
    }

    override fun trackTrackingOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(SummaryExpandedEvent(orderId))
    }

    override fun trackSupportOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            OrderAnalyticsEventMapper.cncComponentCollapsedEvent(orderId = orderId),
        )
    }

    override fun trackMessage(message: String) {
        analytics.trackProductViewed(message)
    }

    @OptIn(ExperimentalTime::class)
    override fun trackStatusChanged(orderDetails: OrderDetails, status: String) {
        // GA4 purchase event when enabled, legacy purchase event otherwise
        val event = if (featureFlags.isEnabled(FeatureFlag.GA4_PURCHASE)) {
            // The status string is used as the checkout id, and the order total fills both revenue
            // and total. Every product is given ordinal 0 and flagged as purchased.
            OrderCheckoutEvent.create(
                checkoutId = status,
                revenue = orderDetails.summary.totals.total,
                total = orderDetails.summary.totals.total,
                products = orderDetails.items.map {
                    // Quantities come from the same mapper as the basket events, so zero-quantity
                    // items are kept here rather than filtered.
                    productAnalyticsMapper.fromProductItem(item = it.product, ordinal = 0, listName = null, isPurchased = true, quantity = quantityMapper.countQuantity(it))
                },
                deliveryService = orderDetails.summary.deliverySlot?.deliveryMethod,
                discounts = orderDetails.vouchers.map { it.id },
                charges = orderDetails.charges.map { it.amount },
                deliveryCharge = orderDetails.charges.firstOrNull { it.kind == SummaryItem.ChargeKind.Delivery }?.amount,
                loyaltyDiscount = orderDetails.loyalty?.redemption?.money,
                tax = orderDetails.taxSummary?.subTotal,
                deliveryStart = orderDetails.summary.deliverySlot?.timeWindow?.startTimeAlias?.toInstant()?.toKotlinInstant(),
                deliveryEnd = orderDetails.summary.deliverySlot?.timeWindow?.endTimeAlias?.toInstant()?.toKotlinInstant(),
                expectedDeliveryTime = clock.currentTimeMillis(),
            )
        } else {
            // The status string stands in as the order id. The loyalty redemption amount is sent
            // as the coupon value.
            CancelledOrderPurchaseEvent(
                orderId = status,
                revenue = orderDetails.summary.totals.total,
                shipping = orderDetails.shippingCost?.amount,
                products = orderDetails.items.map { productAnalyticsMapper.fromProductItem(item = it.product, ordinal = 0, listName = null, quantity = quantityMapper.countQuantity(it)) },
                coupon = orderDetails.loyalty?.redemption?.money,
            )
        }
        // Exactly one of the two purchase events is dispatched per call.
        analyticsDispatcher.createEventId(event)
    }

    /**
     * Two events are sent per call, in this order: the standalone copy-reference event, then a
     * page event carrying the same type for this order.
     */
    override fun trackRefundOpened(orderId: UUID) {
        analyticsDispatcher.createEventId(
            CopyOrderReferenceEvent(),
        )
        analyticsDispatcher.createEventId(
            PageEvent(
                id = orderId,
                type = copyOrderReferenceEvent,
                pageAttributes = emptyList(),
            ),
        )
    }

    override fun trackDownloadStarted(orderId: UUID) {
        // Always reported as alert shown and action not completed, whatever the screen state.
        trackAddAllToTrolley(
            orderId = orderId,
            alertDisplayed = true,
            userCompletedAction = false,
        )
    }

    override fun trackItemsSelected(orderId: UUID?, selectedItems: List<OrderItem>) {
        analyticsDispatcher.createEventId(
            AnalyticsEvent2(
                orderUi = orderId,
                selectedProducts = selectedItems,
            ),
        )
    }

    override fun trackOrderAgainClick() {
        analytics.trackOrderAgainClick()
    }

    private companion object {

        /**
         * Shared by every refund-opened page event, so the event name and description stay the
         * same across calls.
         */
        private val copyOrderReferenceEvent = PageEvent.Type(
            "COPY_ORDER_REFERENCE_CLICKED",
            "User clicked a copy order reference button",
        )
    }
}
