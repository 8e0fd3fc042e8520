/*
 * Holds the payment-checks screen state and turns the user's choice into a one-shot close action.
 * setPaymentChecksDetails must run first: it keeps the first non-null details and maps them into
 * the initial state through the injected mapper. selectPaymentCheck and clearSelection only
 * rewrite selectedCheckId while the state is a RedeemableState. selectCheckFromDetails then
 * resolves that id against the details' redeemable checks, registers a page-view event builder
 * with the tracker, and emits ClosePaymentChecks on eventsFlow.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.tk
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.CheckoutAnalyticsMapper
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PaymentChecksViewModel @Inject constructor(
    private val paymentChecksUiStateMapper: PaymentChecksStateMapper,
    private val pageViewEventReporterHelper: PageViewTracker,
) : ViewModel() {

    private lateinit var checkDetails: PaymentChecksDetails

    private val events = MutableSharedFlow<PaymentChecksAction>()
    val eventsFlow = events.asSharedFlow()

    private val uiState = MutableStateFlow<PaymentChecksState>(PaymentChecksState.EmptyState)
    val uiStateFlow = uiState.asStateFlow()

    fun setPaymentChecksDetails(checkDetails: PaymentChecksDetails?) {
        // Only the first non-null details are kept, so repeated calls cannot rebuild the state and
        // wipe a selection already made.
        if (this::checkDetails.isInitialized) return
        if (checkDetails != null) {
            this.checkDetails = checkDetails
            uiState.value = paymentChecksUiStateMapper.toContentState(checkDetails)
        } else {
            val errorMessage = "PaymentChecksDetails is required to display this screen"
            Timber.e(errorMessage)
            tk.a(errorMessage)
        }
    }

    fun selectPaymentCheck(position: Int) {
        val state = uiState.value
        if (state is PaymentChecksState.RedeemableState) {
            // The position is used as a direct index into state.checks, so a value outside 0 until
            // size throws.
            val selectedCheck = state.checks[position]
            uiState.value = state.copy(selectedCheckId = selectedCheck.id)
        }
    }

    fun selectCheckFromDetails() {
        // Reaching a RedeemableState implies setPaymentChecksDetails already stored checkDetails,
        // because the state only leaves EmptyState through that call.
        val state = uiState.value as? PaymentChecksState.RedeemableState ?: return
        val redeemableChecks = checkDetails.userOwnedChecks?.redeemable.orEmpty()

        // With no redeemable checks nothing is emitted; if the selected id matches none, for
        // example after clearSelection, the page view is skipped but ClosePaymentChecks(null) is
        // still emitted.
        if (redeemableChecks.isNotEmpty()) {
            val paymentCheck = redeemableChecks.firstOrNull { it.id == state.selectedCheckId }
            paymentCheck?.let { reportPageView(it, redeemableChecks) }
            emitSelectedCheck(paymentCheck)
        }
    }

    fun reportPageView(selectedCheck: PaymentCheck, allRedeemableChecks: List<PaymentCheck>) {
        // For amounts 5, 20 and 10 this yields "20" and "5"; an empty list would give the text
        // "null".
        val maxValue = allRedeemableChecks.maxOfOrNull { it.amount.amount }.toString()
        val minValue = allRedeemableChecks.minOfOrNull { it.amount.amount }.toString()

        // The event is built only when the tracker calls the listener, and that call supplies the
        // UUID.
        pageViewEventReporterHelper.setEventListener { eventId ->
            createPageViewEvent(selectedCheck, maxValue, minValue, eventId)
        }
    }

    private fun createPageViewEvent(
        selectedCheck: PaymentCheck,
        maxAmount: String,
        minAmount: String,
        uuid: UUID,
    ): AnalyticsEvent = CheckoutAnalyticsMapper.INSTANCE.redeemPaymentCheckButtonClicked(uuid, selectedCheck, maxAmount, minAmount)

    fun emitSelectedCheck(selectedPaymentCheck: PaymentCheck?) {
        // This SharedFlow has no replay or buffer, so emit waits for current collectors and the
        // action is lost if none is collecting.
        viewModelScope.launch {
            events.emit(PaymentChecksAction.ClosePaymentChecks(selectedPaymentCheck))
        }
    }

    fun clearSelection() {
        val state = uiState.value
        if (state is PaymentChecksState.RedeemableState) {
            // Unless a check has this id, the radio group's indexOfFirst returns -1 and no item
            // shows as selected.
            uiState.value = state.copy(selectedCheckId = "selectNone")
        }
    }
}
