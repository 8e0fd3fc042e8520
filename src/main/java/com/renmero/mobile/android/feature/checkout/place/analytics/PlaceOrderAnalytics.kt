/*
 * Sends checkout and 3-D Secure analytics. trackCheckout picks a new-order or edit-order type and
 * fires a confirmation event at once. It hands the purchase event to a coroutine on the io scope,
 * which fetches the recent order count and a feature flag before choosing between two event
 * shapes. Both shapes take their items from the order delta, with each item's list index as its
 * position, and their voucher ids from the order, with null vouchers becoming an empty list. The
 * 3-D Secure methods record a page view and, for the framed flow, an event tied to that page view
 * id.
 */
package com.renmero.mobile.android.feature.checkout.place.analytics

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.CheckoutType
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.ordercheckout.OrderCheckoutEvent
import com.renmero.mobile.android.core.analytics.events.ordercheckout.OrderCheckoutEventOld as OrderCheckoutEvent2
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.voucher.Voucher
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.checkout.analytics.events.CheckoutConfirmationEvent
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult.Complete as CheckoutOrder
import com.renmero.mobile.android.lib.order.history.domain.usecase.FetchOrderHistoryUseCase
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import kotlinx.coroutines.launch
import kotlin.time.ExperimentalTime
import kotlin.time.toKotlinInstant
import javax.inject.Inject

/**
 * Holds no mutable state of its own, so each call builds its events from its arguments and from
 * the injected providers.
 */
class PlaceOrderAnalytics @Inject constructor(
    private val analyticsTracker: EventIdProvider,
    private val pageViewTracker: PageViewTracker,
    private val productAnalytics: ProductAnalyticsMapper,
    private val consentManager: ConsentPreferences,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val timeProvider: TimeProvider,
    private val orderHistory: FetchOrderHistoryUseCase,
    private val dispatcherProvider: AppCoroutinesScope,
    private val basketUseCase: BasketSnapshotProvider
) {

    fun trackCheckout(checkoutOrder: CheckoutOrder) {
        // The editingOrder flag alone decides the type, and both events below are sent with that
        // type.
        val checkoutType = if (checkoutOrder.editingOrder) CheckoutType.EDIT_ORDER else CheckoutType.NEW_ORDER
        trackCheckoutEvent(
            orderCheckoutType = checkoutType,
            checkoutOrder = checkoutOrder
        )

        // Created synchronously, while the purchase event is created later inside a launched
        // coroutine, so this event may reach the tracker first.
        analyticsTracker.createEventId(
            CheckoutConfirmationEvent(
                checkoutType
            )
        )
    }

    /**
     * The opt-in covers toKotlinInstant, which converts the delivery window times to Kotlin
     * instants.
     */
    @OptIn(ExperimentalTime::class)
    private fun trackCheckoutEvent(orderCheckoutType: CheckoutType, checkoutOrder: CheckoutOrder) {
        // Read on the calling thread before the launch, so the coroutine uses the correlation id
        // present at call time; a null snapshot gives a null groupId.
        val correlationId = basketUseCase()?.checkoutCorrelationId
        // Fire-and-forget: the job is not kept or awaited, so trackCheckout returns before the
        // order history fetch or flag check completes.
        dispatcherProvider.io.launch {
            // The fetched history result is cast to Int? and passed to either event shape as
            // recentOrdersCount.
            val orderHistory = orderHistory() as Int?
            val ga4Purchase = featureFlags.isEnabled(FeatureFlag.GA4_PURCHASE)
            // With the flag on, the event carries allCharges, delivery window times, the current
            // time and groupId. With it off, it carries carrierBagCharge and the first payment
            // method instead.
            val event = if (ga4Purchase) {
                val delivery = checkoutOrder.deliveryInfo
                // A null deliveryInfo or timeWindow makes both delivery times null through the
                // safe-call chain.
                val tw = delivery?.timeWindow

                OrderCheckoutEvent(
                    orderId = checkoutOrder.orderId,
                    value = checkoutOrder.delta.deltaTotal,
                    items = checkoutOrder.delta.deltaItems.mapIndexed { index, item ->
                        item.toAnalyticsItem(index)
                    },
                    deliveryMethod = delivery?.deliveryMethod,
                    voucherReferences = checkoutOrder.vouchers.toVoucherIds(),
                    allCharges = checkoutOrder.allCharges?.map { it.amount },
                    deliveryCharge = checkoutOrder.deliveryCharge?.amount,
                    checkoutType = orderCheckoutType,
                    deliveryPass = checkoutOrder.deliveryPass,
                    redeemLoyaltyDelta = checkoutOrder.delta.deltaRedeemedLoyalty,
                    taxDelta = checkoutOrder.delta.deltaTax,
                    deliveryStartTime = tw?.startTimeAlias?.toInstant()?.toKotlinInstant(),
                    deliveryEndTime = tw?.endTimeAlias?.toInstant()?.toKotlinInstant(),
                    currentTimeMillis = timeProvider.currentTimeMillis(),
                    customerId = consentManager.getBannerId(),
                    groupId = correlationId,
                    recentOrdersCount = orderHistory
                )
            } else {
                // paymentMethodType is the first entry of paymentMethods, or null when that list
                // is empty.
                OrderCheckoutEvent2(
                    orderId = checkoutOrder.orderId,
                    value = checkoutOrder.delta.deltaTotal,
                    items = checkoutOrder.delta.deltaItems.mapIndexed { index, item -> item.toAnalyticsItem(index) },
                    deliveryMethod = checkoutOrder.deliveryInfo?.deliveryMethod,
                    voucherReferences = checkoutOrder.vouchers.toVoucherIds(),
                    carrierBagCharge = checkoutOrder.carrierBagCharge?.amount,
                    deliveryCharge = checkoutOrder.deliveryCharge?.amount,
                    checkoutType = orderCheckoutType,
                    deliveryPass = checkoutOrder.deliveryPass,
                    redeemLoyaltyDelta = checkoutOrder.delta.deltaRedeemedLoyalty,
                    taxDelta = checkoutOrder.delta.deltaTax,
                    paymentMethodType = checkoutOrder.paymentMethods.firstOrNull(),
                    customerId = consentManager.getBannerId(),
                    recentOrdersCount = orderHistory
                )
            }
            // Whichever shape was built is sent through the same tracker call.
            analyticsTracker.createEventId(event)
        }
    }

    /**
     * The page view id is created first so that the event below can reference it.
     */
    fun trackThreeDSecure(externalPayment: Boolean) {
        val pageViewId = if (externalPayment) {
            pageViewTracker.createPageViewId(PageViewEvent(PageId.THREE_D_SECURE_FRAME_EXTERNAL))
        } else {
            pageViewTracker.createPageViewId(PageViewEvent(PageId.THREE_D_SECURE_FRAME))
        }
        // The flag is sent as the string "true" or "false" in a single-value parameter list.
        analyticsTracker.createEventId(
            AnalyticsEvent2(
                pageViewId = pageViewId,
                parameters = listOf(
                    AnalyticsEvent2.EventParameter(
                        key = AnalyticsEvent2.EventParameter.EventParameterKey.IS_EXTERNAL_PAYMENT,
                        values = listOf(externalPayment.toString())
                    )
                )
            )
        )
    }

    /**
     * Records only a page view; the returned id is not used and no event is created.
     */
    fun trackThreeDSecureNative() {
        pageViewTracker.createPageViewId(PageViewEvent(PageId.THREE_D_SECURE_NATIVE))
    }

    /**
     * The position comes from mapIndexed, so three delta items get positions 0, 1 and 2; the
     * remaining arguments are fixed for every item.
     */
    private fun ProductItem.toAnalyticsItem(position: Int) = ProductAnalyticsMapper.fromProductItemDefaults(
        productAnalytics, this, position, null, null, false, 0, null, null, null, null, null, 0x7f4, null,
    )

    /**
     * A null list yields an empty list rather than null, so both event shapes always receive a
     * list; for example, two vouchers give their two ids in order.
     */
    private fun List<Voucher>?.toVoucherIds() =
        this?.map(Voucher::id)
            ?: emptyList()

}
