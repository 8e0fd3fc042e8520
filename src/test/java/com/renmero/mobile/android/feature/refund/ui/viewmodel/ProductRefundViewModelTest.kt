/*
 * Builds ProductRefundViewModel for item-1 with a mapper that gives a sheet config for the milk
 * product and order-9. Its submitter records each state and comment and succeeds, its remote
 * source records its argument and fails with ProductNotRequestedException, and its tracker turns
 * each event factory into an event at once. A submit goes out only once a reason category is
 * chosen; it then reports one selection event, submits, and puts Exit in actions. Cancelling
 * reaches the remote source, reports the cancellation and also exits.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel

import android.app.Application
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.refund.analytics.RefundAnalytics
import com.renmero.mobile.android.feature.refund.analytics.RefundRequestItemCancelledEvent
import com.renmero.mobile.android.feature.refund.analytics.RefundRequestItemSelectedEvent
import com.renmero.mobile.android.feature.refund.domain.RefundItemLoader
import com.renmero.mobile.android.feature.refund.domain.RefundRemoteSource
import com.renmero.mobile.android.feature.refund.domain.RefundSubmitter
import com.renmero.mobile.android.feature.refund.domain.RefundUiMapper
import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundDetailsTextMapper
import com.renmero.mobile.android.feature.refund.ui.model.ProductNotRequestedException
import com.renmero.mobile.android.feature.refund.ui.model.ProductRefundCreationState
import com.renmero.mobile.android.feature.refund.ui.model.RefundBottomSheetConfig
import com.renmero.mobile.android.feature.refund.ui.model.RefundDetailsAction
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.unused
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A product's refund sheet: submitting without a reason category sends nothing; with one, the choice is reported
 * (order, product, quantity, category, reason, comment), submitted with the comment, and the sheet closes. Cancelling
 * reports the cancellation and closes, also when the product was never requested.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductRefundViewModelTest {

    /**
     * The fifth argument, 2, is availableQuantity; the tests never choose a quantity.
     */
    private val product = RefundableItem("item-1", "product-1", "Semi skimmed milk", null, 2, emptyList(), RefundPrice(null, null), "r-1", null, false)
    private val submitted = mutableListOf<Pair<ProductRefundCreationState, String>>()
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Builds each event at once with UUID(0, 3) so expected events can use the same id.
     */
    private val tracker = object : PageViewTracker by FakePageViewTracker() {
        override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {
            events += tracker!!.invoke(UUID(0, 3))
        }
    }
    /**
     * Holds the arguments fetchRefund received.
     */
    private val cancelled = mutableListOf<String>()
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * JUnit makes a new test instance for each test, so each test starts with its own view model
     * and empty records.
     */
    private val viewModel = ProductRefundViewModel(
        "item-1", RefundDetailsTextMapper(unused(), resources),
        RefundUiMapper { RefundBottomSheetConfig(ZonedDateTime.now(), product, emptyList(), RefundBottomSheetConfig.AnalyticsData("order-9")) },
        object : RefundSubmitter {
            override suspend fun submit(creationState: ProductRefundCreationState, comment: String): Any {
                submitted += creationState to comment
                return Result.Success(Unit)
            }
        },
        object : RefundRemoteSource {
            // Records its argument, then fails; the cancel path is expected to exit even so.
            override suspend fun fetchRefund(orderId: String): Any = Result.Failure(ProductNotRequestedException()).also { cancelled += orderId }
        },
        RefundItemLoader { null }, resources, SaltNotificationManager(Dispatchers.Unconfined) { 0L }, RefundAnalytics(tracker, unused()),
    )

    @Test
    fun aChosenReasonIsReportedSubmittedAndCloses() {
        // No category has been chosen yet, so nothing is submitted and no event is reported.
        viewModel.onRetryClicked()
        assertEquals(emptyList<Any>(), submitted)

        val damaged = RefundCategory("damaged", "Damaged", emptyList())
        // A category with no reasons of its own; the submitted reason takes its id and name.
        viewModel.onReasonSelected(damaged)
        viewModel.onCommentChanged("Leaking")
        viewModel.onRetryClicked()

        // Exactly one event: the quantity goes as the text "1", the category id fills both the
        // category and reason fields, and the comment is sent as typed.
        assertEquals(listOf(RefundRequestItemSelectedEvent(UUID(0, 3), "order-9", "product-1", "1", "damaged", "damaged", "Leaking")), events)
        // Quantity 1, though no quantity was chosen.
        assertEquals(
            listOf(ProductRefundCreationState(product, 1, damaged, RefundReason("damaged", "Damaged"), false) to "Leaking"),
            submitted,
        )
        // actions holds an EventState wrapping Exit.
        assertEquals(RefundDetailsAction.Exit.INSTANCE, (viewModel.actions.value as EventState<*>).value)
    }

    @Test
    fun cancellingAnUnrequestedProductReportsItAndCloses() {
        viewModel.onContinueClicked()

        // fetchRefund received product-1, the product's id.
        assertEquals(listOf("product-1"), cancelled)
        // The cancellation event carries only the order and product ids.
        assertEquals(listOf(RefundRequestItemCancelledEvent(UUID(0, 3), "order-9", "product-1")), events)
        assertEquals(RefundDetailsAction.Exit.INSTANCE, (viewModel.actions.value as EventState<*>).value)
    }
}
