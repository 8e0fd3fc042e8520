/*
 * Tests isTrackingAvailableForOrder under both states of ORDER_TRACKING_DEV. The cases show the
 * deciding input switching with the flag. With the flag off, a FUTURE order with an ON_DEMAND slot
 * qualifies. With the flag on, a PICKED order tracked by external updates qualifies even with no
 * slot type.
 */
package com.renmero.mobile.android.lib.order.tracking.domain

import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderItem
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Tracking on the orders list: with ORDER_TRACKING_DEV off only picked or future on-demand orders
 * qualify; with it on only picked or future orders tracked by external updates.
 */
class OrderTrackingAvailabilityTest {

    /**
     * The use case answers true only when devFlag is set and the asked flags include
     * ORDER_TRACKING_DEV, so a query for any other flag reads off in both modes.
     */
    private fun availability(devFlag: Boolean) = OrderTrackingAvailability(
        object : IsFeatureEnabledUseCase {
            override fun isEnabled(vararg featureFlags: FeatureFlag) =
                devFlag && featureFlags.contains(FeatureFlag.ORDER_TRACKING_DEV)
        },
    )

    /**
     * The order is not external, has no dates and has not failed, so only the status, slotType and
     * deliveryTracking can steer the result.
     */
    private fun order(status: OrderStatus, slotType: SlotType?, tracking: DeliveryTracking) = OrderItem(
        isExternal = false,
        id = "order-1",
        retailerRegionId = null,
        status = status,
        statusMessage = "",
        totalPrice = Money.of(CurrencyUnit.EUR, 10.0),
        isFailed = false,
        startDate = null,
        endDate = null,
        addressName = null,
        slotType = slotType,
        deliveryTracking = tracking,
    )

    @Test
    fun withTheDevFlagOffOnlyFutureOnDemandOrdersAreTracked() {
        val rule = availability(devFlag = false)

        assertTrue(rule.isTrackingAvailableForOrder(order(OrderStatus.FUTURE, SlotType.ON_DEMAND, DeliveryTracking.NONE)))
        // Same slot type but DELIVERED, so the status alone rules the order out.
        assertFalse(rule.isTrackingAvailableForOrder(order(OrderStatus.DELIVERED, SlotType.ON_DEMAND, DeliveryTracking.NONE)))
    }

    @Test
    fun withTheDevFlagOnOnlyExternallyUpdatedOrdersAreTracked() {
        val rule = availability(devFlag = true)

        // There is no slot type at all; with the flag on, external updates tracking is enough for
        // a PICKED order.
        assertTrue(rule.isTrackingAvailableForOrder(order(OrderStatus.PICKED, null, DeliveryTracking.EXTERNAL_UPDATES)))
        // The order accepted with the flag off is refused here, because its tracking is NONE.
        assertFalse(rule.isTrackingAvailableForOrder(order(OrderStatus.FUTURE, SlotType.ON_DEMAND, DeliveryTracking.NONE)))
    }
}
