/*
 * Wires a RegistrationEventFacebookAnalyticsMapper to real repositories over Retrofit pointed at a
 * LocalServer. It seeds the server's order list and reads the count back from the event payload.
 * The access token is stored in the same preferences that the count use case is given.
 */
package com.renmero.mobile.android.feature.orderdetails.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.BuildProvider
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.order.domain.usecase.GetOrdersCountForLast90DaysUseCaseImpl
import com.renmero.mobile.android.feature.preferences.AuthTokenPreferences
import com.renmero.mobile.android.feature.subscriptions.data.SubscriptionRepositoryImpl
import com.renmero.mobile.android.feature.subscriptions.data.network.SubscriptionService
import com.renmero.mobile.android.feature.subscriptions.domain.usecase.PreferenceGatedEligibilityUseCase
import com.renmero.mobile.android.lib.order.history.data.OrderHistoryApi
import com.renmero.mobile.android.lib.tracking.lib.facebook.domain.GetCurrentDevice
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.RegistrationEventFacebookAnalyticsMapper
import com.renmero.mobile.android.network.DeviceIdentifier
import com.renmero.mobile.android.service.analytics.events.RegistrationEvent
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Facebook registration event's 90-day order count through the real orders repository over the stand-in's
 * order list: cancelled orders and orders delivered more than 90 days ago are not counted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersRepositoryImplStandInTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val prefs = PreferenceStore(context, ".userprefs")
    /**
     * start() runs at construction, and JUnit makes a new instance per test, so each test gets its
     * own running server; stopServer shuts it afterwards.
     */
    private val server = LocalServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theEventCountsTheOrdersOfTheLast90DaysPlacedOnTheStandIn() = runBlocking {
        val state = server.state
        // Places four orders, one from each of the first four slots; the basket is set to one
        // p-1004 before each placement.
        val orders = state.slots.take(4).map { slot ->
            state.basket["p-1004"] = 1
            state.placeOrder(slot.id)
        }
        // Order 2 is cancelled and order 3 is moved 120 days earlier, past the 90-day window. That
        // leaves orders 0 and 1 to count: 4 − 1 − 1 = 2.
        orders[2].status = "CANCELLED"
        orders[3].slot = orders[3].slot.copy(start = orders[3].slot.start.minusDays(120), end = orders[3].slot.end.minusDays(120))
        prefs.putString("accessToken", "token")
        val retrofit = standInRetrofit(server)
        // Only the order count path is under test. The device and subscription eligibility parts
        // are built with helpers, and the flag check returns true for every flag.
        val mapper = RegistrationEventFacebookAnalyticsMapper(
            GetCurrentDevice(DeviceIdentifier(context, unused(), BuildProvider())),
            GetOrdersCountForLast90DaysUseCaseImpl(OrdersRepositoryImpl(retrofit.create(OrderHistoryApi::class.java)), prefs),
            PreferenceGatedEligibilityUseCase(
                SubscriptionRepositoryImpl(retrofit.create(SubscriptionService::class.java), DateTimeFormatter2(fake(), fake(), fake(), fake()), IsFeatureEnabledUseCase { true }),
                AuthTokenPreferences(prefs, PreferenceStore(context, "session-test")),
            ),
        )

        val payload = mapper.map(RegistrationEvent("12345"))!!.payload!!

        assertEquals(2, payload.getInt("POC"))
        // The count must come from a single fetch of the order list, not one request per order.
        assertEquals(1, server.received.count { it.path.endsWith("v3/orders") })
    }
}
