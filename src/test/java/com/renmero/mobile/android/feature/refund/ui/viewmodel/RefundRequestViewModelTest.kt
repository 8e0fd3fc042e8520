/*
 * Drives RefundRequestViewModel through product selection and submission with its collaborators
 * built in place, and reads the outcome off two recorders: listener captures the event function
 * handed to the analytics tracker, and calls gathers, in order, each notification status shown and
 * a "reset" marker for each refresh. Main is swapped for an unconfined dispatcher around each
 * test, so the view model's coroutines run inside the call under test and the assertions see their
 * end state. The clearer decides how a submission ends: the default one returns whatever Result
 * viewModel() was given, and the last test swaps in one that never resumes.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.refund.analytics.RefundAnalytics
import com.renmero.mobile.android.feature.refund.analytics.RequestRefundButtonClickedEvent
import com.renmero.mobile.android.feature.refund.domain.RefundClearer
import com.renmero.mobile.android.feature.refund.domain.RefundFlowProvider
import com.renmero.mobile.android.feature.refund.domain.RefundGetter
import com.renmero.mobile.android.feature.refund.domain.RefundRefreshAction
import com.renmero.mobile.android.feature.refund.domain.RefundResetAction
import com.renmero.mobile.android.feature.refund.domain.RefundStateFlowProvider
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem
import com.renmero.mobile.android.feature.refund.domain.model.SubmitRefundRequestResponse
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundProductMapper
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundSummaryMapper
import com.renmero.mobile.android.feature.refund.ui.model.ExitEvent
import com.renmero.mobile.android.feature.refund.ui.model.ProductsViewState
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.refund.domain.RefundPriceFormatter
import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The refund request screen: selecting a product is reported as a click on its request refund button; a submitted
 * request resets the refund flow and exits with the review time; a failed one shows the error and stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundRequestViewModelTest {

    /**
     * Unconfined runs coroutines launched on Main at once on the calling thread until they first
     * suspend, so each call under test has done its work when it returns; tearDown puts Main back
     * afterwards.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Set only when the tracker proxy sees setEventListener; it stays null until the view model
     * registers a listener, so listener!! in the first test throws if the selection never reached
     * the tracker.
     */
    private var listener: ((UUID) -> AnalyticsEvent)? = null
    /**
     * JUnit builds a new instance for each test, so this starts empty each time, and the equality
     * checks on it also prove nothing else was recorded: no notification on success and no reset
     * on failure.
     */
    private val calls = mutableListOf<Any?>()

    /**
     * Builds the view model for order-1 with one refundable product; submitted is what the default
     * clearer hands back for a submission, and null is enough for tests that never submit.
     */
    private fun viewModel(
        submitted: Result<SubmitRefundRequestResponse, Throwable>? = null,
        clearer: RefundClearer = fake { _, _ -> submitted },
    ): RefundRequestViewModel {
        val context = RuntimeEnvironment.getApplication()
        val resources = context.resources
        // Every call on the tracker returns null; only setEventListener has an effect, keeping its
        // first argument, the function that turns a page view id into an event, so the test can
        // build that event itself.
        val tracker = Proxy.newProxyInstance(PageViewTracker::class.java.classLoader, arrayOf(PageViewTracker::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "setEventListener") listener = args[0] as (UUID) -> AnalyticsEvent
            null
        } as PageViewTracker
        // Its ids, product-1 and item-1, are the pair the first test selects.
        val product = RefundableItem("item-1", "product-1", "Milk", null, 2, emptyList(), RefundPrice(null, null), "r-1", null, false)
        // The orderId in the saved state matches the config's order id; the lambda given as
        // RefundRefreshAction is what records "reset", while the RefundResetAction does nothing.
        return RefundRequestViewModel(
            SavedStateHandle(mapOf("orderId" to "order-1")),
            RefundResetAction { },
            FlowUseCase { MutableStateFlow(false) },
            RefundProductMapper(unused(), resources, RefundPriceFormatter(unused(), PriceFormatter(resources, unused(), unused()), resources, unused())),
            RefundSummaryMapper(unused(), resources, unused(), PriceFormatter(resources, unused(), unused())),
            RefundGetter { RefundRequestConfig("order-1", emptyList(), listOf(product), ZonedDateTime.now()) },
            RefundFlowProvider { emptyFlow<Any>() },
            clearer,
            RefundStateFlowProvider { emptyFlow<Any>() },
            fake<NotificationHandler> { name, args -> if (name == "addNotification") calls += args!![0]; null },
            ErrorMessageProvider(resources),
            RefundAnalytics(tracker, unused()),
            ClipboardCopier(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager, DeviceBuildInfo()),
            RefundRefreshAction { calls += "reset" },
            resources,
            unused(),
        )
    }

    @Test
    fun selectingAProductReportsTheRequestRefundButtonClick() {
        val viewModel = viewModel()

        // The pair is product id then item id; the assertions below expect product-1 in the event.
        viewModel.onProductSelected("product-1" to "item-1")

        // Any UUID serves as the page view id, since the assertions only read the event's type and
        // productId.
        val event = listener!!.invoke(UUID.randomUUID())
        assertTrue(event is RequestRefundButtonClickedEvent)
        assertTrue((event as RequestRefundButtonClickedEvent).productId == "product-1")
    }

    @Test
    fun aSubmittedRequestResetsTheFlowAndExitsWithTheReviewTime() {
        // The same duration object is expected back inside ExitWithResult, so the review time must
        // reach the exit unchanged.
        val duration = RefundDurationModel(RefundDurationModel.DurationUnit.WORKING_DAYS, "3")
        val viewModel = viewModel(Result.Success(SubmitRefundRequestResponse(duration, emptyList())))

        viewModel.submitRefunds()

        assertEquals(listOf<Any?>("reset"), calls)
        // The exit is read once through getContentIfNotHandled and compared with the duration
        // given to the response.
        assertEquals(ExitEvent.ExitWithResult(duration), (viewModel.actions.value as EventState<*>).getContentIfNotHandled())
    }

    @Test
    fun aFailedSubmissionShowsTheErrorAndStays() {
        // IOException("down") is the failure the clearer returns; only the notification status is
        // checked, not the message text.
        val viewModel = viewModel(Result.Failure(IOException("down")))

        viewModel.submitRefunds()

        // One ERROR notification and no "reset": a failed submission must not refresh the refund
        // flow.
        assertEquals(listOf<Any?>(NotificationStatus.ERROR), calls)
        // No exit content is waiting, so the screen stays open.
        assertEquals(null, (viewModel.actions.value as EventState<*>).getContentIfNotHandled())
        // Loading is cleared again after the failure, so the user can confirm once more.
        assertEquals(false, (viewModel.currentState() as ProductsViewState.ProductsLoaded).isLoading)
    }

    @Test
    fun aSubmissionStillInFlightKeepsTheScreenLoading() {
        // The submission never completes, so a second confirm tap arrives while the first is still in flight.
        val viewModel = viewModel(clearer = fake { _, _ -> COROUTINE_SUSPENDED })

        // Returning COROUTINE_SUSPENDED from the suspending clearer call marks it suspended, and
        // nothing resumes it, so with Unconfined submitRefunds returns at that point and the state
        // the next line reads still carries the loading flag.
        viewModel.submitRefunds()

        // The screen ignores confirm taps while loading, so the refund requests are sent once.
        assertEquals(true, (viewModel.currentState() as ProductsViewState.ProductsLoaded).isLoading)
    }
}
