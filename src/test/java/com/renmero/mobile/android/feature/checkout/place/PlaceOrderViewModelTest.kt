package com.renmero.mobile.android.feature.checkout.place

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.feature.checkout.data.CheckoutApi
import com.renmero.mobile.android.feature.checkout.place.analytics.PlaceOrderAnalytics
import com.renmero.mobile.android.feature.checkout.place.model.PlaceCheckoutRepository
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceCheckoutFailure
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceCheckoutState
import com.renmero.mobile.android.feature.checkout.place.ui.PlaceOrderViewModel
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.place.usecase.PlaceOrderUseCase
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.checkout.mapper.checkoutDtoMapper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.PerformanceErrorDescriber
import com.renmero.mobile.android.lib.checkout.usecase.FetchAdjustmentsUseCase
import com.renmero.mobile.android.lib.checkout.usecase.SubmitAdjustmentsUseCase
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderResult
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.GiftCardsValidationFailedException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.SlotNotDeliverableException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.TimeRestrictionException
import com.renmero.mobile.android.core.ui.theme.ThemeMode
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.checkout.data.CheckoutResultDto
import com.renmero.mobile.android.lib.checkout.data.PspWeb3DSChallengeRequestedDto
import com.renmero.mobile.android.lib.checkout.model.payment.CheckoutDto
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertFalse
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import localserver.LocalServer
import localserver.standInRetrofit
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** Placing an order: typed checkout failures give their own failure state; a dismissed failure; the payment step's outcomes; a cash order placed with the stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceOrderViewModelTest {

    /**
     * Real resources from Robolectric, shared by the view model and its error mapper.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * A proxy that answers every call by method name; with no answer given, every call returns
     * null.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * With an unconfined main dispatcher, coroutines on the view model's scope run at once on the
     * test thread until they first suspend.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the main dispatcher so that later tests do not inherit the test dispatcher.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun viewModel(
        failure: Throwable,
        checkout: CheckoutApi = fake { name -> if (name == "submitCheckout") Result.Failure(failure) else null },
        payment: WalletDetails = WalletDetails.Cash,
    ): PlaceOrderViewModel {
        // Flags answer false to either method name, and any other call on the use case returns
        // null.
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        // A bare scope with no test dispatcher; work the analytics launches on it is never
        // awaited.
        val scope = CoroutineScope(Job())
        // The repository maps DTOs with the real mapper and sends the checkout through the given
        // API.
        val repository = PlaceCheckoutRepository(checkoutDtoMapper(RuntimeEnvironment.getApplication()), checkout, fake<CheckoutRepository>())
        // The saved state holds the payment method and group type under the same keys the
        // place-order navigator writes as extras.
        return PlaceOrderViewModel(
            SavedStateHandle(mapOf("selectedPaymentMethod" to payment, "checkoutGroupType" to "ALCOHOL")),
            resources,
            PlaceOrderAnalytics(fake<EventIdProvider>(), FakePageViewTracker(), fake(), fake(), flags, fake(), fake(), AppCoroutinesScope(scope, scope, scope), fake()),
            PlaceOrderUseCase(repository, flags), FetchAdjustmentsUseCase(repository, flags), SubmitAdjustmentsUseCase(repository, flags),
            fake<PerformanceTracer>(), flags, PaymentProcessedMetricsHelper(fake<Tracing>()), fake<PerformanceErrorDescriber>(),
            ErrorMessageMapper(resources, ErrorMessageProvider(resources)), ObserveAppearanceSettingsUseCase { flowOf(ThemeMode.Day) },
        )
    }

    /**
     * Casts to the error state, so a loading or success state fails the test with a cast error.
     */
    private fun failureOf(vm: PlaceOrderViewModel) = (vm.state.value as LoadState.ErrorState).error

    /**
     * A 400 response with an empty body, needed only to build the typed HTTP exceptions below.
     */
    private val response = Response.error<Any>(400, "".toResponseBody())
    private val converter = KotlinxResponseConverterFactory(Json)

    // A refused order and an undeliverable slot are followed back to the summary from the app's start
    // (CheckoutJobTest, CheckoutSummaryJobTest).
    @Test
    fun aGiftCardFailureAndACheckoutTimeRestrictionGiveTheirOwnFailures() {
        // Each typed exception from submitCheckout becomes its own failure, with no further calls
        // needed.
        assertEquals(PlaceCheckoutFailure.GiftCardValidationError, failureOf(viewModel(GiftCardsValidationFailedException(response, converter, null))))
        assertEquals(
            PlaceCheckoutFailure.CheckoutTimeRestrictionsUnsatisfied,
            failureOf(viewModel(TimeRestrictionException.CheckoutTimeRestrictionException(response, converter, null))),
        )
    }

    @Test
    fun dismissingAShownFailureCountsAsACancelledPayment() {
        // A slot failure puts the view model into an error state first.
        val vm = viewModel(SlotNotDeliverableException(response, converter, null))

        // Dismissing replaces that failure with CheckoutCancelled.
        vm.onResultDismissed()

        assertEquals(PlaceCheckoutFailure.CheckoutCancelled, failureOf(vm))
    }

    @Test
    fun thePaymentProvidersErrorBackOutAndUnpreparedSuccessEachFail() {
        // The submit fails, and the same view model then receives three provider results in turn.
        val vm = viewModel(IllegalStateException("declined"))

        // A provider error becomes the Braintree failure, whatever its message.
        vm.handlePaymentProviderResult(ProviderResult.ErrorResult("3DS failed"))
        assertEquals(PlaceCheckoutFailure.BraintreeCheckoutError, failureOf(vm))

        // Loading is treated as the user backing out of the payment step.
        vm.handlePaymentProviderResult(ProviderResult.Loading)
        assertEquals(PlaceCheckoutFailure.CheckoutCancelled, failureOf(vm))

        // A success with no Braintree step started before it has no token to submit with.
        vm.handlePaymentProviderResult(ProviderResult.SuccessResult("nonce", true))
        // This failure is a class with data, so only its type is checked.
        assertTrue(failureOf(vm) is PlaceCheckoutFailure.UnableToFinalizeCheckout)
    }

    @Test
    fun aCashOrderOfTheBasketCompletesWithTheOrderTheStandInPlaced() {
        val server = LocalServer().start()
        try {
            server.state.basket["p-1001"] = 2
            server.state.bookedSlotId = server.state.slots.first().id
            val vm = viewModel(IllegalStateException("unused"), standInRetrofit(server).create(CheckoutApi::class.java))

            // The call goes over real HTTP off the test thread, so the state is polled every 50 ms
            // for up to 15 seconds.
            val deadline = System.currentTimeMillis() + 15_000
            while (vm.state.value !is LoadState.SuccessState && System.currentTimeMillis() < deadline) Thread.sleep(50)
            // If the deadline passed first, this cast fails the test.
            val completed = (vm.state.value as LoadState.SuccessState).data as PlaceCheckoutState.Completed
            assertEquals(server.state.orders.last().id, completed.result.orderId)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aCardCheckoutAskingFor3DSecureShowsTheChallengeAndItsResultTokenPaysTheOrderOnTheStandIn() {
        val server = LocalServer().start()
        try {
            // The stand-in's v2/checkout places an order at once and asks for no 3-D Secure, so the checkout's challenge answer is given
            // here; the order that the card payment waits on and its result token are the stand-in's, as it hands them out for a card form.
            val s = server.state
            s.basket["p-1001"] = 2
            // Places an order on the first slot, so the card payment has an order to pay.
            val order = s.placeOrder(s.slots.first().id)
            // Marks that order's payment as failed as of now.
            s.failedPayments[order.id] = ZonedDateTime.now()
            // Maps token-1 to that order so the payment step can settle it.
            s.paymentTokens["token-1"] = order.id
            val standIn = standInRetrofit(server).create(CheckoutApi::class.java)
            val checkout = object : CheckoutApi by standIn {
                override suspend fun submitCheckout(checkoutDto: CheckoutDto): Result<out CheckoutResultDto, Throwable> =
                    Result.Success(PspWeb3DSChallengeRequestedDto("psp", "https://psp.test/3ds", "https://app.test/ok", "resultToken", "https://app.test/error", "https://app.test/cancel"))
            }
            // Pays with a saved card instead of cash.
            val vm = viewModel(IllegalStateException("unused"), checkout, WalletDetails.Saved(true))

            // The overridden submitCheckout does no network work, so the challenge state is
            // already set without polling.
            val challenge = ((vm.state.value as LoadState.SuccessState).data as PlaceCheckoutState.PspWeb3DS).pspWeb3DSChallenge
            assertTrue(challenge.pspWebUrl.startsWith("https://psp.test/3ds"))
            // The challenge's success parameter is the fourth value given to the DTO.
            assertEquals("resultToken", challenge.successParam)

            vm.completePspPayment(challenge.psp, "token-1")
            val deadline = System.currentTimeMillis() + 15_000
            // Loops while the state is not a success or its data is not yet Completed, until the
            // deadline.
            while (vm.state.value.let { it !is LoadState.SuccessState || it.data !is PlaceCheckoutState.Completed } && System.currentTimeMillis() < deadline) Thread.sleep(50)
            val completed = (vm.state.value as LoadState.SuccessState).data as PlaceCheckoutState.Completed
            // The completed order is the one that token-1 was mapped to.
            assertEquals(order.id, completed.result.orderId)
            assertFalse(order.id in s.failedPayments)
        } finally {
            server.stop()
        }
    }
}
