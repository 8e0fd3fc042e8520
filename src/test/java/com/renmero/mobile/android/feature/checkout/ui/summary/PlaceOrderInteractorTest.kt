/*
 * Runs PlaceOrderInteractor.placeOrder over the real PlaceOrderUseCase and
 * PlaceCheckoutRepository, with every feature flag off. The first call goes to a local server with
 * a filled basket and a booked slot. It must end as Completed, carrying the single order the
 * server stored. A fake API whose submitCheckout returns a SlotNotDeliverableException must map to
 * the dedicated SlotNotDeliverable failure.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.app.Application
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.place.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.lib.checkout.mapper.checkoutDtoMapper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.SlotNotDeliverableException
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localserver.LocalServer
import localserver.standInRetrofit
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** The summary's place-order step: a cash order of the basket completes with the order the stand-in placed; a slot that can no longer be delivered is its own failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceOrderInteractorTest {

    /**
     * A getter, so every use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A cash order for the "Delivery" group, the name that must come back on the Completed
     * outcome.
     */
    private val request = PlaceOrderRequest(WalletDetails.Cash, emptyList(), false, "Delivery", "DELIVERY", null)

    private fun interactor(checkout: CheckoutApi): PlaceOrderInteractor {
        val flags = IsFeatureEnabledUseCase { false }
        // One scope backs all three slots of AppCoroutinesScope for the analytics.
        val scope = CoroutineScope(Job())
        return PlaceOrderInteractor(
            PlaceOrderUseCase(PlaceCheckoutRepository(checkoutDtoMapper(app), checkout, fake()), flags),
            PlaceOrderAnalytics(fake<EventIdProvider>(), fake<PageViewTracker>(), fake(), fake(), flags, fake(), fake(), AppCoroutinesScope(scope, scope, scope), fake()),
            ErrorMessageMapper(app.resources, ErrorMessageProvider(app.resources)), fake(), PaymentProcessedMetricsHelper(fake()), fake(), fake(), app.resources,
        )
    }

    @Test
    fun aCashOrderCompletesWithTheStandInsOrderAndAnUndeliverableSlotIsItsOwnFailure() = runBlocking {
        val server = LocalServer().start()
        try {
            // Two units of one product and one of another, so the order has real lines to place.
            server.state.basket["p-1001"] = 2
            server.state.basket["p-1004"] = 1
            // Books the first slot that has capacity. first throws if no slot has any, which fails
            // the test before the order is placed.
            server.state.bookedSlotId = server.state.slots.first { it.capacity > 0 }.id

            // The cast fails with an exception on any outcome other than Completed.
            val completed = interactor(standInRetrofit(server).create(CheckoutApi::class.java)).placeOrder(request) as SummaryOutcome.Completed

            // single() also checks that exactly one order was stored on the server.
            assertEquals(server.state.orders.single().id, completed.result.orderId)
            assertEquals("Delivery", completed.checkoutGroupName)
        } finally {
            // The finally block stops the server even when an assertion above fails.
            server.stop()
        }
        // The exception is built from a 400 response with an empty body.
        val undeliverable = SlotNotDeliverableException(Response.error<Any>(400, "".toResponseBody()), KotlinxResponseConverterFactory(Json), null)
        // Only submitCheckout answers, with this failure, and every other method returns null.
        val failing = fake<CheckoutApi> { name, _ -> if (name == "submitCheckout") Result.Failure(undeliverable) else null }
        assertEquals(SummaryOutcome.Failure.SlotNotDeliverable, interactor(failing).placeOrder(request))
    }
}
