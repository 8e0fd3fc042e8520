/*
 * Loads a list through the injected use case when created and turns the outcome into a
 * dismiss-button LoadState: a summary built from the navigation args on success, or an error
 * message on failure. UI events either reload the list (Retry) or publish a navigation target as
 * an EventState in loadingFlow. Page view ids for the failed payments confirmation page come from
 * the tracker's eventFlow and are pushed into three flagged analytics reporters. After a
 * successful load, one of the first two reporters is enabled depending on whether the list is
 * empty, and the success reporter is also enabled.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.pageeventutil.PageEventUtilFactory
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.updatepayment.analytics.events.FailedPaymentsBackToOrdersEvent
import com.renmero.mobile.android.feature.updatepayment.analytics.events.FailedPaymentsBackToShopEvent
import com.renmero.mobile.android.feature.updatepayment.analytics.events.FailedPaymentsSuccessEvent
import com.renmero.mobile.android.lib.payment.usecase.ClearSavedCardsUseCase
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.usecase.OrderSummaryUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

@Suppress("LongParameterList")
@dagger.hilt.android.lifecycle.HiltViewModel
class FailedPaymentsViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val stateMapper: PaymentSummaryFactory,
    private val getFailedPayments: ClearSavedCardsUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val getSummaryWidgetContentFromPrice: OrderSummaryUseCase,
    pageEventReporterBuilder: PageEventUtilFactory,
) : ViewModel() {

    /**
     * Construction fails with IllegalArgumentException when saved state has no value under
     * "paymentConfirmArgs", so the screen cannot start without its args.
     */
    val args: PaymentConfirmationArgs = requireNotNull(
        savedStateHandle.get("paymentConfirmArgs"),
    ) { "No PaymentConfirmationArgs provided to PaymentConfirmationViewModel" }

    private val mutableState = MutableStateFlow(PaymentConfirmationState())
    val state = mutableState.asStateFlow()

    /**
     * Starts with a null destination; handleEvent replaces it with the target of each dismiss
     * click.
     */
    private val mutableLoading = MutableStateFlow(EventState<PaymentConfirmationState.Destination?>(null))
    val loadingFlow = mutableLoading.asStateFlow()

    /**
     * The factory passes an untyped value that is cast to UUID; anything else would throw
     * ClassCastException when the event is built.
     */
    private val paymentViewReporter = pageEventReporterBuilder.createFlaggedPageEvent {
        FailedPaymentsBackToShopEvent(it as UUID)
    }

    private val paymentActionReporter = pageEventReporterBuilder.createFlaggedPageEvent {
        FailedPaymentsBackToOrdersEvent(it as UUID)
    }

    /**
     * The success event is created inside the lambda, so args.orderId is read when the event is
     * built.
     */
    private val pageEventReporter = pageEventReporterBuilder.createFlaggedPageEvent {
        createSuccessEvent(it as UUID)
    }

    // Page view ids of the failed payments confirmation page only
    val pageViewIdFlow: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.FAILED_PAYMENTS_CONFIRMATION }
        .map { it.id }
        .onEach {
            // Eager sharing starts collecting at construction in viewModelScope, so ids emitted
            // before the UI subscribes still reach the reporters.
            onPageViewIdChanged(it)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Runs after the property initializers above, so mutableState and the reporters already
        // exist when loading starts.
        loadFailedPayments()
    }

    private fun loadFailedPayments() {
        mutableState.update {
            it.copy(dismissButton = LoadState.LoadingState)
        }

        viewModelScope.launch {
            // Unchecked cast; only the list's size is used, so the element type does not matter.
            when (val result = getFailedPayments.invoke() as Result<List<*>, Throwable>) {
                is Result.Failure -> showError(result.error)
                is Result.Success -> showFailedPayments(result.data)
            }
        }
    }

    private fun createSuccessEvent(pageViewId: UUID): AnalyticsEvent {
        return FailedPaymentsSuccessEvent(pageViewId, orderId = args.orderId)
    }

    private fun buildSummaryWidgetContent(): SummaryWidgetContent {
        // With both a note and its accessibility text, the two are combined into a
        // PrefixedCharSequence; with only a note, the plain note is used; with no note, the value
        // is null.
        val priceTaxationNote: CharSequence? = args.totalPriceTaxationNote?.let { taxationNote ->
            args.totalPriceTaxationNoteAccessibility?.let { accessibility ->
                PrefixedCharSequence(taxationNote.toString(), accessibility)
            }
        } ?: args.totalPriceTaxationNote

        return getSummaryWidgetContentFromPrice.createText(
            args.totalPrice,
            priceTaxationNote,
        )
    }

    private fun showError(error: Throwable) {
        Timber.e(error, "An error occurred while loading failed payments")

        // The error view replaces any earlier dismiss button state, and Retry can start loading
        // again.
        mutableState.update {
            it.copy(dismissButton = LoadState.ErrorState(stateMapper.getErrorMessage(error)))
        }
    }

    private fun showFailedPayments(failedPayments: List<*>) {
        val hasFailedPayments = failedPayments.isNotEmpty()

        val summaryWidgetContent: SummaryWidgetContent = buildSummaryWidgetContent()

        // For example, an empty list enables the back-to-shop reporter, while a list with one or
        // more entries enables the back-to-orders reporter.
        if (hasFailedPayments) {
            paymentActionReporter.enable()
        } else {
            paymentViewReporter.enable()
        }

        val confirmationSummary: PaymentConfirmationState.DismissButton =
            stateMapper.createSummary(hasFailedPayments, summaryWidgetContent)

        // Enabled on every successful load, whatever the list size.
        pageEventReporter.enable()

        mutableState.update {
            it.copy(dismissButton = LoadState.SuccessState(confirmationSummary))
        }
    }

    fun handleEvent(event: PaymentConfirmationEvent) {
        when (event) {
            PaymentConfirmationEvent.Retry -> loadFailedPayments()
            is PaymentConfirmationEvent.DismissButtonClicked -> {
                // Each click publishes its target wrapped in a new EventState.
                mutableLoading.value = EventState(event.navTarget)
            }
        }
    }

    /**
     * All three reporters get the same id, so their events refer to the same page view.
     */
    fun onPageViewIdChanged(pageViewId: UUID) {
        paymentViewReporter.setUuid(pageViewId)
        paymentActionReporter.setUuid(pageViewId)
        pageEventReporter.setUuid(pageViewId)
    }

    fun reportPageView() {
        // Ids for this page view come back through the tracker's eventFlow into pageViewIdFlow.
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(pageId = PageId.FAILED_PAYMENTS_CONFIRMATION))
    }
}
