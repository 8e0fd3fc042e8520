/*
 * Turns quick-add basket and checkout actions into analytics events and passes each one to
 * AnalyticsManager.track. Add-to-basket can be reported in two ways. reportQuickAddToBasket wraps
 * an already mapped product item in an AddToBasketEvent, while trackAddToBasket builds
 * AddToBasketEventOld from raw product fields plus the stored consent status. trackCheckout checks
 * the GA4_PURCHASE flag on each call and picks one of two checkout event shapes, and both shapes
 * map the order's delta items through AnalyticsProductItemMapper. The class keeps no state of its
 * own between calls.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import javax.inject.Inject
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.AddToBasketEvent
import com.renmero.mobile.android.service.analytics.events.AddToBasketEventOld
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductItemMapper
import com.renmero.mobile.android.service.analytics.events.CheckoutType
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEvent
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEventOld
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.joda.time.DateTime

/**
 * Consent status is loaded inside each legacy method that needs it, not once here, so each event
 * gets whatever the store returns at that moment.
 */
class QuickAddAnalyticsReporter @Inject constructor(
    private val analyticsProductItemMapper: AnalyticsProductItemMapper,
    private val consentedPreferencesStore: ConsentedPreferencesStore,
    private val analyticsManager: AnalyticsManager,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val timeProvider: TimeProvider,
) {
    /**
     * The action type is fixed to QUICK_ADD and the single item is wrapped in a one-element list.
     * A null basket order id or currency is passed to the event unchanged.
     */
    fun reportQuickAddToBasket(basketOrderId: OrderReference?, currency: CurrencyUnit?, productItem: AnalyticsProductItem) {
        val event = AddToBasketEvent(
            basketOrderId,
            AddRemoveProductActionType.QUICK_ADD,
            currency,
            listOf(productItem),
        )
        analyticsManager.track(event)
    }

    /**
     * Legacy add-to-basket path. Quantity is widened to Long for the event, the second event
     * argument is always null, and the action type is fixed to QUICK_ADD whatever pageId says.
     */
    fun trackAddToBasket(
        pageId: PageId,
        retailerProductId: RetailerProductReference,
        name: String,
        quantity: Int,
        price: Money?,
        variant: String,
        brand: String,
        productListName: String?,
        index: Int,
        ordersCountForLast90Days: Int?,
        hasActiveSubscription: Boolean,
    ) {
        // The consent status is read at call time so that it travels with this event.
        val consentStatus = consentedPreferencesStore.loadConsentStatus()
        analyticsManager.track(
            AddToBasketEventOld(
                pageId,
                null,
                retailerProductId,
                name,
                quantity.toLong(),
                price,
                variant,
                brand,
                productListName,
                consentStatus,
                index,
                ordersCountForLast90Days,
                hasActiveSubscription,
                AddRemoveProductActionType.QUICK_ADD,
            ),
        )
    }

    /**
     * Both branches take the total, loyalty and tax from result.delta. Both index the delta items
     * from zero, so items [a, b] become map(a, 0) and map(b, 1). A null deliveryInfo leaves the
     * delivery method null, and in the GA4 branch it also leaves both window times null. Window
     * times are converted to Joda DateTime through their epoch milliseconds.
     */
    fun trackCheckout(
        result: CheckoutResult.Complete,
        checkoutType: CheckoutType,
    ) {
        // GA4 purchase event when the flag is on, legacy checkout event otherwise
        val checkoutEvent: Event =
            if (isFeatureEnabled(FeatureFlag.GA4_PURCHASE)) {
                // The order id is sent here as a string. Only this event carries the charges list,
                // the delivery window start and end, and the current time. Basket items are
                // indexed from zero in basket order.
                OrderCheckoutEvent(
                    result.orderId.toString(),
                    result.delta.deltaTotal,
                    result.delta.deltaItems.mapIndexed { index, item -> analyticsProductItemMapper.map(item, index) },
                    result.deliveryInfo?.deliveryMethod,
                    result.vouchers.map { it.id },
                    result.allCharges?.map { it.amount },
                    result.deliveryCharge?.amount,
                    checkoutType.analyticsName,
                    result.delta.deltaRedeemedLoyalty,
                    result.delta.deltaTax,
                    result.deliveryInfo?.timeWindow?.startTime?.let { DateTime(it.toInstant().toEpochMilli()) },
                    result.deliveryInfo?.timeWindow?.endTime?.let { DateTime(it.toInstant().toEpochMilli()) },
                    timeProvider.currentTimeMillis(),
                )
            } else {
                // Unlike the GA4 event, this one wraps orderId in OrderReference, sends only the
                // carrier bag charge rather than every charge, and passes the CheckoutType object
                // instead of its analyticsName. It also adds deliveryPass and a freshly loaded
                // consent status, and always leaves its third-from-last argument null.
                OrderCheckoutEventOld(
                    OrderReference(result.orderId),
                    result.delta.deltaTotal,
                    result.delta.deltaItems.mapIndexed { index, item -> analyticsProductItemMapper.map(item, index) },
                    result.deliveryInfo?.deliveryMethod,
                    result.vouchers.map { it.id },
                    result.carrierBagCharge?.amount,
                    result.deliveryCharge?.amount,
                    checkoutType,
                    result.deliveryPass,
                    result.delta.deltaRedeemedLoyalty,
                    result.delta.deltaTax,
                    null,
                    consentedPreferencesStore.loadConsentStatus(),
                )
            }
        // Exactly one of the two checkout events is tracked on each call.
        analyticsManager.track(checkoutEvent)
    }
}
