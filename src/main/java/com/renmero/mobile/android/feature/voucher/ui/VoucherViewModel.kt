/*
 * Drives the voucher screen: redeemVoucher validates the code, applies it through the repository
 * in viewModelScope, and turns the Result into state plus a VoucherAdded event or an error
 * message. UI state lives in a MutableStateFlow exposed read-only, while one-off events go through
 * a Channel consumed as a flow. showMarketingConsents stores payment check ids in SavedStateHandle
 * and resets the state; if it has not run, redeemVoucher sends an empty id list. Success also
 * reports analytics, branching on feature flags.
 */
package com.renmero.mobile.android.feature.voucher.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.voucher.analytics.UsePromotionCodeEvent
import com.renmero.mobile.android.feature.voucher.data.VoucherApiException
import com.renmero.mobile.android.feature.voucher.performancemonitoring.VoucherPerformanceMonitor
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.voucher.analytics.VoucherAnalytics
import com.renmero.mobile.android.lib.voucher.domain.VoucherApplyRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VoucherViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val addVoucherUseCase: VoucherApplyRepository,
    private val errorMessageProvider: ErrorMessageProvider,
    private val voucherReporter: VoucherAnalytics,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val analyticsManager: EventIdProvider,
    private val voucherMetricsHelper: VoucherPerformanceMonitor,
    private val getCurrentBasket: BasketSnapshotProvider,
) : ViewModel() {

    /**
     * Holds the most recent redeem coroutine so showMarketingConsents can cancel it.
     */
    private var collectJob: Job? = null

    private val mutableState: MutableStateFlow<VoucherUIState> = MutableStateFlow(VoucherUIState())
    val state: StateFlow<VoucherUIState> = mutableState.asStateFlow()

    /**
     * Default capacity is rendezvous, so send suspends until the UI collects, and receiveAsFlow
     * delivers each event to one collector only.
     */
    private val eventChannel: Channel<VoucherEvent> = Channel()
    val events: Flow<VoucherEvent> = eventChannel.receiveAsFlow()

    fun redeemVoucher(voucherCode: String) {
        // Clears errors from the previous attempt before validating, so a stale message never sits
        // next to a new one.
        mutableState.update { it.clearError() }

        // Blank or whitespace-only codes, such as "  ", fail locally with a string resource and
        // never reach the repository or set loading.
        if (!isValidVoucherCode(voucherCode)) {
            mutableState.update { it.withLocalErrorMessageResId(R.string.vouchers_new_invalid_voucher) }
            return
        }
        // Read back from the saved state handle, so the ids outlive process recreation; a missing
        // key becomes an empty list.
        val paymentCheckIds = savedStateHandle.get<List<String>>(PAYMENT_CHECK_IDS) ?: emptyList()
        mutableState.update { it.withLoading(true) }

        collectJob = viewModelScope.launch {
            voucherMetricsHelper.logRedeemEvent()
            // Consents are read from the state at request time; null means the checkbox was not
            // shown.
            val result = addVoucherUseCase.applyVouchers(
                pageViewId = pageViewEventReporterHelper.currentPageViewId,
                voucherId = voucherCode,
                consentsChecked = state.value.consentsCheckedIfDisplayed,
                paymentCheckIds = paymentCheckIds,
            )
            when (result) {
                is Result.Success -> {
                    val checkoutSummaryData = result.data
                    voucherMetricsHelper.logRedeemSuccess()
                    // Analytics are sent before loading is cleared and before the event is
                    // emitted.
                    reportVoucherAnalytics(voucherCode, checkoutSummaryData, state.value.consentsCheckedIfDisplayed)
                    reportVoucherRedeemed(voucherCode)
                    mutableState.update { it.withLoading(false) }
                    // Uses the raw consentsChecked rather than the displayed-only value, so a
                    // hidden checkbox reports its default false; send suspends until a collector
                    // receives the event.
                    eventChannel.send(VoucherEvent.VoucherAdded(state.value.consentsChecked))
                }

                is Result.Failure -> {
                    val error = result.error
                    voucherMetricsHelper.logError("Failed to redeem voucher", error)
                    val errorMessage = getErrorMessage(error)
                    // Error and loading=false are set in one update, so collectors never see the
                    // message while still loading.
                    mutableState.update { it.withErrorMessage(errorMessage).withLoading(false) }
                    reportVoucherError(voucherCode, errorMessage)
                }
            }
        }
    }

    /**
     * Voucher API errors keep their own message; any other throwable gets its text from the error
     * message provider.
     */
    private fun getErrorMessage(error: Throwable): String {
        return if (error is VoucherApiException) {
            error.messageOrEmpty
        } else {
            errorMessageProvider.errorMessage(error)
        }
    }

    fun showMarketingConsents(displayMarketingConsents: Boolean, paymentCheckIds: List<String>) {
        // Cancels an in-flight redeem so its result cannot write into the freshly reset state.
        collectJob?.cancel()
        collectJob = null

        savedStateHandle[PAYMENT_CHECK_IDS] = paymentCheckIds
        // Replaces the whole state, discarding consent choice, errors and loading, instead of
        // copying the current one.
        mutableState.update { VoucherUIState(displayConsents = displayMarketingConsents) }
    }

    private fun isValidVoucherCode(voucherCode: String): Boolean = voucherCode.isNotBlank()

    fun onConsentsChecked(checked: Boolean) {
        mutableState.update { it.withConsentsChecked(checked) }
    }

    private fun reportVoucherError(voucherCode: String, errorMessage: String) {
        voucherReporter.trackError(voucherCode, errorMessage)
    }

    private fun reportVoucherRedeemed(voucherCode: String) {
        voucherReporter.trackVoucherSelected(voucherCode)
    }

    private fun reportVoucherAnalytics(
        voucherCode: String,
        checkoutSummaryData: CheckoutSummaryData,
        consentsChecked: Boolean?,
    ) {
        // Finds the voucher by exact id match in the returned summary; if it is absent, none of
        // the analytics below are sent.
        val appliedVoucher = checkoutSummaryData.vouchers.firstOrNull { it.voucherId == voucherCode }
        if (appliedVoucher != null) {
            // Which voucher tracker call runs depends on the marketing consents feature flag.
            if (isFeatureEnabled(FeatureFlag.VOUCHER_MARKETING_CONSENTS)) {
                voucherReporter.trackVoucherApplied(appliedVoucher.voucherId, appliedVoucher.savings, consentsChecked)
            } else {
                voucherReporter.trackVoucherRemoved(appliedVoucher.voucherId, appliedVoucher.savings)
            }
            // The promotion-code event takes the order id and the current basket's correlation id,
            // which is null when no basket is returned.
            if (isFeatureEnabled(FeatureFlag.GA4_USE_PROMOTION_CODE)) {
                val basket = getCurrentBasket()
                analyticsManager.createEventId(
                    UsePromotionCodeEvent(
                        transactionId = checkoutSummaryData.orderId,
                        groupId = basket?.checkoutCorrelationId,
                        voucherId = appliedVoucher.voucherId,
                    ),
                )
            }
        }
    }

    fun reportVoucherScreenView() {
        voucherReporter.trackScreenClosed()
    }

    fun reportVoucherScreenClosed() {
        voucherReporter.trackVouchersCleared()
    }

    private companion object {
        /**
         * Key under which payment check ids are stored in the saved state handle.
         */
        const val PAYMENT_CHECK_IDS = "payment_check_ids"
    }
}
