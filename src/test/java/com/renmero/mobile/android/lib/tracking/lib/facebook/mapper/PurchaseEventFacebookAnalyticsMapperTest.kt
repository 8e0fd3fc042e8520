package com.renmero.mobile.android.lib.tracking.lib.facebook.mapper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.facebook.appevents.cloudbridge.CustomEventField
import com.renmero.mobile.android.core.BuildProvider
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.feature.order.domain.usecase.GetOrdersCountForLast90DaysUseCaseImpl
import com.renmero.mobile.android.lib.order.domain.repository.OrdersRepository
import com.renmero.mobile.android.lib.tracking.lib.facebook.domain.GetCurrentDevice
import com.renmero.mobile.android.network.DeviceIdentifier
import com.renmero.mobile.android.service.analytics.events.CheckoutType
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEventOld
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Facebook purchase event of a placed order: only a new order is reported; it carries the ordered product ids,
 * the value with its currency (only when the order has one), the customer id and its last digit, the delivery pass
 * flag, and the 90-day order count for a logged-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseEventFacebookAnalyticsMapperTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val prefs = PreferenceStore(context, ".userprefs")

    private val mapper = PurchaseEventFacebookAnalyticsMapper(
        GetCurrentDevice(DeviceIdentifier(context, unused(), BuildProvider())),
        GetOrdersCountForLast90DaysUseCaseImpl(
            object : OrdersRepository {
                override suspend fun getOrdersCountForLast90Days(): Int? = 7
            },
            prefs,
        ),
    )

    private fun order(type: CheckoutType, value: Money?, customerId: String?, deliveryPass: String?) = OrderCheckoutEventOld(
        OrderReference("o-1"), value, listOf(AnalyticsProductItem("p-1", 2), AnalyticsProductItem("p-2", 1)), null, emptyList(),
        null, null, type, deliveryPass, null, null, null, customerId,
    )

    @Test
    fun aNewOrderIsReportedWithItsItemsValueAndCustomer() = runBlocking {
        prefs.putString("accessToken", "token")

        val event = mapper.map(order(CheckoutType.NEW_ORDER, Money.of(CurrencyUnit.GBP, 12.5), "12348", "pass"))!!

        assertEquals("fb_mobile_purchase", event.eventName)
        val payload = event.payload!!
        assertEquals(arrayListOf("p-1", "p-2"), payload.getStringArrayList(CustomEventField.CONTENT_IDS.rawValue))
        assertEquals("GBP", payload.getString(CustomEventField.CURRENCY.rawValue))
        assertEquals(12.5f, payload.getFloat(CustomEventField.VALUE_TO_SUM.rawValue))
        assertEquals(listOf("12348", "8", "Android Mobile", "true"), listOf("CI", "LD", "DUC", "ODP").map { payload.getString(it) })
        assertEquals(7, payload.getInt("POC"))
    }

    @Test
    fun otherCheckoutsAreNotReportedAndMissingValuesAreLeftOut() = runBlocking {
        assertNull(mapper.map(order(CheckoutType.EDIT_ORDER, null, "1", null)))
        assertNull(mapper.map(order(CheckoutType.QUICK_ADD, null, "1", null)))

        val payload = mapper.map(order(CheckoutType.NEW_ORDER, null, null, null))!!.payload!!
        assertFalse(payload.containsKey(CustomEventField.CURRENCY.rawValue))
        assertFalse(payload.containsKey(CustomEventField.VALUE_TO_SUM.rawValue))
        assertFalse(payload.containsKey("CI"))
        assertEquals("false", payload.getString("ODP"))
        assertFalse(payload.containsKey("POC"))
    }
}
