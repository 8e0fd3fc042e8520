package com.renmero.mobile.android.lib.quickadd.domain.analytics

import javax.inject.Inject

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethod
import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import java.util.UUID

/**
 * Reports the quick add events ([QuickAddAnalyticsEvents]) under the page view on screen, through
 * [PageViewEventReporterHelper]; without a page view nothing is reported.
 */
class QuickAddPageViewReporter @Inject constructor(
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
) {
    private val events = QuickAddAnalyticsEvents.INSTANCE

    /** The page view id the quick add events are reported under, or null before the first page view. */
    fun journeyId(): UUID? = pageViewEventReporterHelper.currentPageViewId()

    fun onQuickAddOpened() = reportButtonClicked()

    fun onQuickAddClicked() = reportButtonClicked()

    fun onQuickAddPageViewReported() = reportButtonClicked()

    fun reportPageView(orderId: String) = report { events.quickAddAddToOrderClicked(it, orderId) }

    fun reportQuickAddShown(
        quickAddProductId: String?,
        basketId: String?,
        numberOfSuggestions: String,
        positionInSuggestions: String,
        selectedOrderId: String,
    ) = report {
        // The callers pass the product count, then the distinct count (QuickAddAnalyticsTracker.trackSuccessfulModal's order).
        events.quickAddSuccessfulModal(it, basketId, selectedOrderId, positionInSuggestions, numberOfSuggestions, quickAddProductId)
    }

    fun reportOrderChosen(selectedOrderId: String, status: ChooseOrderStatus) =
        report { events.quickAddChooseOrderModalDisplayed(it, status.name, selectedOrderId) }

    /** The reason is the counter's unavailability (not available, out of stock, time restricted, max quantity), else the error's class name. */
    fun reportAddToOrderClick(
        quickAddProductId: String?,
        addToOrder: String,
        notAddToOrder: String,
        selectedOrderId: String,
        counterState: CounterState? = null,
        error: Throwable? = null,
    ) {
        val reason = when (counterState) {
            CounterState.NotAvailable -> "NOT_AVAILABLE"
            CounterState.OutOfStock -> "OUT_OF_STOCK"
            CounterState.TimeRestricted -> "TIME_RESTRICTED"
            CounterState.MaxQuantityReached -> "MAX_QUANTITY_REACHED"
            else -> error?.javaClass?.simpleName
        }
        report { events.quickAddModalDisplayed(it, addToOrder, notAddToOrder, quickAddProductId, reason, selectedOrderId) }
    }

    fun reportFailure(quickAddProductId: String?, failureReason: QuickAddFailureReason) =
        report { events.quickAddFailureModal(it, failureReason.name, quickAddProductId) }

    /** The payment method, when given, is reported by its kind (its class name). */
    fun reportPaymentResult(paymentResult: PaymentResult, paymentMethod: PaymentMethod? = null) =
        report { events.quickAddPaymentOptionsDisplayed(it, paymentResult.name, paymentMethod?.javaClass?.simpleName) }

    private fun reportButtonClicked() = report { events.quickAddButtonClicked(it) }

    private fun report(createEvent: (UUID) -> PageEvent) {
        pageViewEventReporterHelper.reportEvent { QuickAddPageEvent(createEvent(it)) }
    }
}
