/*
 * Checks three order tracking presentation rules. OrderTrackingConfigFactory picks EC_6960 when
 * ORDER_TRACKING_DEV is on and LEGACY otherwise, and createConfig also carries whether
 * PLANNED_DELIVERY_WINDOW is on. TrackingTypeResolver returns DIRECT_TO_CUSTOMER only for that
 * delivery tracking in EC_6960 mode, and STANDARD in every other case. DeliveryTimeDisplayResolver
 * returns TIMELESS only in EC_6960 mode with tracking present.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The order tracking presentation rules: the mode follows ORDER_TRACKING_DEV, and only that mode
 * with direct-to-customer tracking gives the direct tracking type and the timeless display.
 */
class OrderTrackingModeRulesTest {

    /**
     * The use case reports a query as on only if every asked flag is among enabled, so factory()
     * with no arguments reads every flag as off.
     */
    private fun factory(vararg enabled: FeatureFlag) =
        OrderTrackingConfigFactory(IsFeatureEnabledUseCase { flags -> flags.all { it in enabled } })

    @Test
    fun modeAndPlannedWindowFollowTheirFlags() {
        assertEquals(RetailerType.EC_6960, factory(FeatureFlag.ORDER_TRACKING_DEV).resolveMode())
        assertEquals(RetailerType.LEGACY, factory().resolveMode())
        // Only the planned window flag is on, so the mode stays LEGACY while the window setting
        // comes out true.
        val config = factory(FeatureFlag.PLANNED_DELIVERY_WINDOW).createConfig()
        assertEquals(RetailerType.LEGACY, config.mode)
        assertEquals(true, config.plannedDeliveryWindowEnabled)
    }

    @Test
    fun directTrackingTypeNeedsTheNewModeAndDirectToCustomer() {
        val resolver = TrackingTypeResolver()
        assertEquals(TrackingType.DIRECT_TO_CUSTOMER, resolver.resolveTrackingType(DeliveryTracking.DIRECT_TO_CUSTOMER, RetailerType.EC_6960))
        assertEquals(TrackingType.STANDARD, resolver.resolveTrackingType(DeliveryTracking.DIRECT_TO_CUSTOMER, RetailerType.LEGACY))
        // EC_6960 alone is not enough; any other delivery tracking, here MULTI_STOP_ROUTE, stays
        // STANDARD.
        assertEquals(TrackingType.STANDARD, resolver.resolveTrackingType(DeliveryTracking.MULTI_STOP_ROUTE, RetailerType.EC_6960))
    }

    @Test
    fun timelessDisplayNeedsAKnownDeliveryTime() {
        val resolver = DeliveryTimeDisplayResolver()
        val config = OrderTrackingPresentationConfig(RetailerType.EC_6960, false)
        // Uses the first state and status and a point time of now; the next call passes null
        // tracking instead and gets WITH_TIME.
        val tracking = OrderTracking(OrderTracking.State.values().first(), OrderTracking.Status.values().first(), ZonedDateTime.now(), null)
        assertEquals(TrackingMode.TIMELESS, resolver.resolveTimeDisplay(DeliveryTracking.DIRECT_TO_CUSTOMER, tracking, config))
        assertEquals(TrackingMode.WITH_TIME, resolver.resolveTimeDisplay(DeliveryTracking.DIRECT_TO_CUSTOMER, null, config))
        // A LEGACY config gives WITH_TIME even with tracking present, so the mode is also
        // required.
        assertEquals(
            TrackingMode.WITH_TIME,
            resolver.resolveTimeDisplay(DeliveryTracking.DIRECT_TO_CUSTOMER, tracking, OrderTrackingPresentationConfig(RetailerType.LEGACY, false)),
        )
    }
}
