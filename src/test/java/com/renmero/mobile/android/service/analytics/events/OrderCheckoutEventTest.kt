/*
 * Builds three OrderCheckoutEvent values: a normal one, one through createCancellation, and one
 * with an empty charges list. Each is converted with toFirebaseEvent, and the Bundle payload is
 * read after payload has checked the event name. Arguments are positional: order id, total, items,
 * delivery method, voucher codes, charges, shipping, a source string, two null arguments, slot
 * start and end, and a Long that ends up in the transaction id.
 */
package com.renmero.mobile.android.service.analytics.events

import android.app.Application
import android.os.Bundle
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import com.renmero.mobile.android.testing.unused
import org.joda.money.Money
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The purchase event sent to Firebase: the transaction id carries the time, the charges are summed, the slot is
 * given from its start and end, collection is named click_and_collect; a cancellation negates amounts and
 * quantities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderCheckoutEventTest {

    /**
     * Parses an amount such as 20.00 into GBP Money.
     */
    private fun gbp(amount: String) = Money.parse("GBP $amount")

    private val start = DateTime(2026, 3, 6, 14, 0)

    /**
     * Every test goes through here, so each one also checks that the event name is purchase.
     */
    private fun payload(event: OrderCheckoutEvent): Bundle {
        val firebase = event.toFirebaseEvent(unused<FirebaseReporterServices>())
        assertEquals("purchase", firebase.eventName)
        return firebase.payload
    }

    @Test
    fun purchasePayload() {
        val bundle = payload(
            OrderCheckoutEvent(
                "A1", gbp("20.00"), listOf(AnalyticsProductItem("p1", 2)), DeliveryMethod.CUSTOMER_COLLECTION,
                listOf("v1", "v2"), listOf(gbp("1.50"), gbp("0.50")), gbp("3.00"), "checkout", null, null,
                start, start.plusHours(1), 1700L,
            ),
        )

        assertEquals("A1", bundle.getString("osp_transaction_id"))
        // transaction_id joins the order id and the last argument with an underscore, so A1 and
        // 1700 give A1_1700. osp_transaction_id keeps the bare id.
        assertEquals("A1_1700", bundle.getString("transaction_id"))
        assertEquals("click_and_collect", bundle.getString("fulfillment_method"))
        // Voucher codes are joined with a comma and a space.
        assertEquals("v1, v2", bundle.getString("coupon"))
        // The charges 1.50 and 0.50 sum to 2.0.
        assertEquals(2.0, bundle.getDouble("charges"), 0.0)
        // A slot starting at 14:00 and ending an hour later gives its date plus the times 14:00
        // and 15:00.
        assertEquals(listOf("2026-03-06", "14:00", "15:00"), listOf(bundle.getString("slot_date"), bundle.getString("slot_start_time"), bundle.getString("slot_end_time")))
        assertEquals(2L, bundle.getParcelableArrayList<Bundle>("items")!!.single().getLong("quantity"))
    }

    @Test
    fun cancellationNegatesAmountsAndQuantities() {
        val bundle = payload(
            OrderCheckoutEvent.createCancellation(
                "A1", gbp("20.00"), listOf(AnalyticsProductItem("p1", 2)), DeliveryMethod.HOME_DELIVERY,
                emptyList(), null, gbp("3.00"), null, null, null, null, 1700L,
            ),
        )

        // A total of 20.00 becomes -20.0, and shipping of 3.00 becomes -3.0.
        assertEquals(-20.0, bundle.getDouble("value"), 0.0)
        assertEquals(-3.0, bundle.getDouble("shipping"), 0.0)
        // Home delivery is named home_delivery, just as collection is named click_and_collect in
        // the first test.
        assertEquals("home_delivery", bundle.getString("fulfillment_method"))
        // With no voucher codes, the coupon key is absent.
        assertEquals(false, bundle.containsKey("coupon"))
        // Quantity 2 becomes -2.
        assertEquals(-2L, bundle.getParcelableArrayList<Bundle>("items")!!.single().getLong("quantity"))
    }

    @Test
    fun noChargesLeaveOutTheChargesKey() {
        val bundle = payload(
            OrderCheckoutEvent(
                "A1", gbp("20.00"), listOf(AnalyticsProductItem("p1", 1)), DeliveryMethod.HOME_DELIVERY,
                emptyList(), emptyList(), gbp("3.00"), "checkout", null, null, null, null, 1700L,
            ),
        )

        // An empty charges list leaves the key out rather than sending 0, while shipping is still
        // sent as given.
        assertEquals(false, bundle.containsKey("charges"))
        assertEquals(3.0, bundle.getDouble("shipping"), 0.0)
    }
}
