/*
 * Drives a BasketViewModel built by BasketViewModels over a LocalServer cart, answering the
 * checkout use case from a test-controlled variable. Each test waits for the main looper's work
 * with await, then clicks checkout and reads the resulting event from eventFlowState. tearDown
 * cancels the built view models' scope before stopping the server.
 */
package com.renmero.mobile.android.feature.basket

import android.app.Application
import android.os.Looper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase.CheckoutOutcome
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.cancel
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The basket view model over the stand-in's cart: where the checkout button leads for each answer of the checkout check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketViewModelTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own started server
     * and cart state.
     */
    private val server = LocalServer().start()
    /**
     * Kept so tearDown can cancel the coroutine scope of whatever view models the test built;
     * stays null if none were built.
     */
    private var models: BasketViewModels? = null

    @After
    fun tearDown() {
        models?.scope?.cancel()
        server.stop()
    }

    /**
     * Up to 200 rounds: run all pending main looper work, return the first non-null read,
     * otherwise sleep 25 ms, which is at most about 5 seconds of sleeping before error.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out")
    }

    private fun viewModel(checkout: CheckoutUseCase = fake()): BasketViewModel {
        val app = RuntimeEnvironment.getApplication()
        return BasketViewModels(app, server, checkout = checkout).also { models = it }.basketViewModel()
    }

    /**
     * Null unless the screen state is a success whose basket has items or is being edited, so
     * await keeps polling through loading and empty states.
     */
    private fun BasketViewModel.shownItems(): BasketViewState.Basket.WithItemsOrEditing? =
        ((screenState.value as? LoadState.SuccessState)?.data?.basket as? BasketViewState.Basket.WithItemsOrEditing)

    @Test
    fun checkoutLeadsToSlotBookingOrTheFailedPayments() {
        // One item in the server's basket, so the view model reaches the state with items that
        // checkout needs.
        server.state.basket["p-1001"] = 1
        // The fake reads this variable at each execute call, so reassigning it changes what the
        // next checkout click gets.
        var answer: Result<CheckoutOutcome, CheckoutOutcome.CheckoutFailure> = Result.Success(CheckoutOutcome.CheckoutNavigation.ShowSlotBooking)
        val vm = viewModel(fake { name, _ -> if (name == "execute") answer else null })
        await { vm.shownItems() }

        vm.onCheckoutClicked(vm.pageViewId)
        assertEquals(BasketEvent.BookSlotEvent(true), await { vm.eventFlowState.value.value })

        answer = Result.Failure(CheckoutOutcome.CheckoutFailure.FailedPayments(listOf("order-1")))
        // Clearing the event first keeps await from returning the previous BookSlotEvent before
        // the second checkout's event arrives.
        vm.eventFlowState.value = EventState(null)
        vm.onCheckoutClicked(vm.pageViewId)
        assertEquals(BasketEvent.FailedPaymentsWarningEvent(listOf("order-1")), await { vm.eventFlowState.value.value })
    }
}
