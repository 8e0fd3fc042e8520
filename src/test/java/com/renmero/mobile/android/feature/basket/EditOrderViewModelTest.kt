/*
 * Drives the edit-order view model through two confirms of its cancel-order dialog: first with a
 * cancel that succeeds, then with one that fails. Results arrive only after the main looper runs,
 * so the test polls the event flow with await. The cancel use case is built with fake, and its
 * lambda records each order id it gets and returns whatever answer holds at that call.
 */
package com.renmero.mobile.android.feature.basket

import android.app.Application
import android.os.Looper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.feature.basket.ui.compose.edit.EditDialogState
import com.renmero.mobile.android.lib.basket.analytics.model.BasketOrderAnalyticsData
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketAnalyticsProvider
import com.renmero.mobile.android.lib.order.details.domain.usecase.RefreshOrderUseCase
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.cancel
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The edit-order view model's cancel-order dialog: confirming cancels the order being edited and opens its details, and a
 * failed cancel tells the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditOrderViewModelTest {
    private val server = LocalServer().start()
    private val models = BasketViewModels(RuntimeEnvironment.getApplication(), server)

    @After
    fun tearDown() {
        // Cancels the view models' scope before the server stops, so no coroutine launched through
        // it keeps running against a stopped server.
        models.scope.cancel()
        server.stop()
    }

    /**
     * Idles the main looper, then reads, and returns the first non-null value. It retries up to
     * 200 times with 25 ms sleeps, so it fails with "timed out" after about 5 seconds of sleeping.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out")
    }

    @Test
    fun confirmingTheCancelOrderDialogCancelsTheOrderOrReportsTheFailure() {
        // The lambda reads this on each call, so reassigning it later changes the outcome of the
        // next cancel.
        var answer: Result<Unit> = Result.success(Unit)
        val cancelled = mutableListOf<String>()
        val vm = models.editOrderViewModel(
            cancelOrder = fake<RefreshOrderUseCase> { _, args -> cancelled += args!![0] as String; answer },
            orderData = BasketAnalyticsProvider { BasketOrderAnalyticsData("order-7", "correlation-7") },
        )

        vm.showCancelOrderDialog(false)
        (vm.dialogStateFlow.value as EditDialogState).onPositiveClicked()

        assertEquals(BasketEvent.OrderDetailsEvent("order-7"), await { vm.eventFlowState.value.value })
        // Exactly one cancel, made with the order id the analytics provider returned.
        assertEquals(listOf("order-7"), cancelled)
        assertNull(vm.dialogStateFlow.value)

        answer = Result.failure(IllegalStateException("cancel refused"))
        // Clears the last event; without this, await would return the earlier OrderDetailsEvent at
        // once.
        vm.eventFlowState.value = EventState(null)
        vm.showCancelOrderDialog(false)
        (vm.dialogStateFlow.value as EditDialogState).onPositiveClicked()

        assertEquals(BasketEvent.CancelOrderFailedEvent, await { vm.eventFlowState.value.value })
    }
}
