/*
 * Drives the add-address screen. Its state is seeded from the navigation arguments, and field
 * edits arrive as copy-based state updates. On save, the current fields are submitted as one
 * request in viewModelScope. Success clears loading, may report analytics, and posts an
 * AlreadyApplied action with the returned address. Failure is sorted into field errors, a generic
 * message or an unknown message. Submission analytics are gated by a feature flag, while
 * AddressMetrics calls are unconditional.
 */
package com.renmero.mobile.android.feature.address.delivery.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddAddressDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.domain.model.AddressValidationException
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.FetchDeliveryAddressUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Both navigation arguments are required: requireNotNull throws IllegalArgumentException at
 * construction if either key is missing. They fill selectedAddressName and candidateId
 * positionally, and additionalInfoVisible is fixed once from the address flow.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class AddAddressViewModel @javax.inject.Inject constructor(
    private val addAddressUseCase: FetchDeliveryAddressUseCase,
    private val errorResultDtoMapper: AddressErrorMapper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val addressPageEventReporter: AddressAnalytics,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val getAddressFlowUseCase: AddressSupplier,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<AddAddressViewState>(
        AddAddressViewState(
            requireNotNull(savedStateHandle.get<String>("args_address_name")),
            requireNotNull(savedStateHandle.get<String>("args_candidate_id")),
            additionalInfoVisible = getAddressFlowUseCase() == AddressFlow.INTERNATIONAL,
        ),
    ) {
    init {
        // Recorded once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not count a second open.
        AddressMetrics.onAddAddressPageOpen()
    }

    /**
     * Replaces both candidate fields together; saveAddress reads candidateId from state, so the
     * request uses the candidate selected last.
     */
    fun selectAddress(
        candidateId: String,
        addressName: String,
    ) {
        updateState {
            it.copy(
                candidateId = candidateId,
                selectedAddressName = addressName,
            )
        }
    }

    fun saveAddress() {
        // Recorded synchronously before the coroutine is launched, so it is counted even if the
        // request body never runs.
        AddressMetrics.onAddAddressCallStarted()
        viewModelScope.launch {
            // Loading is cleared in both handleSuccess and handleError, but a cancelled request
            // leaves it set.
            updateState { it.copy(loading = true) }
            // Cancellation is rethrown so the coroutine still cancels; every other error becomes a failure result
            val result =
                try {
                    // The request is built from the state at call time, and notes are always sent
                    // empty. Later edits do not change a request already in flight.
                    Result.success(
                        addAddressUseCase.fetchDeliveryAddress(
                            AddAddressDto(
                                candidateId = currentState().candidateId,
                                nickname = currentState().addressNickname,
                                notes = "",
                                additionalInformation = currentState().additionalInfo,
                            ),
                        ),
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            result.onSuccess(::handleSuccess)
                .onFailure {
                    // The failure event reports the typed additional info and nickname with an
                    // empty third value. The success event instead reports fields of the returned
                    // address.
                    if (isAnalyticsEnabled()) {
                        addressPageEventReporter.trackAddressDetailsSubmitted(
                            currentState().additionalInfo,
                            currentState().addressNickname,
                            "",
                            "failure",
                        )
                    }
                    handleError(it)
                }
        }
    }

    fun dismissError() {
        updateState { it.clearErrorMessage() }
    }

    fun setAdditionalInfo(additionalInfo: String) {
        updateState { it.withAdditionalInfo(additionalInfo) }
    }

    /**
     * Loading is cleared and analytics are sent before the action is posted, and the action
     * carries the DeliveryAddress returned by the use case.
     */
    fun handleSuccess(deliveryAddress: DeliveryAddress) {
        updateState { it.completeLoading() }
        if (isAnalyticsEnabled()) {
            addressPageEventReporter.trackDeliveryOptionSelected()
            addressPageEventReporter.trackAddressDetailsSubmitted(
                deliveryAddress.additionalInformation,
                deliveryAddress.addressName,
                deliveryAddress.deliveryInstructions,
                "success",
            )
        }
        postAction(AddAddressResult.AlreadyApplied(deliveryAddress))
    }

    fun setAddressNickname(addressNickname: String) {
        updateState { it.withAddressNickname(addressNickname) }
    }

    /**
     * Sent without the feature-flag check used for the submission events.
     */
    fun onBackClicked() {
        addressPageEventReporter.trackAddressFound()
    }

    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.ADD_ADDRESS))
    }

    /**
     * Loading is stopped before classification, so it clears whichever branch runs. The address
     * flow is read again only to tag the error metric.
     */
    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        updateState { it.stopLoading() }

        val addressFlow = getAddressFlowUseCase()
        // 0: validation error mapped to field errors, 1: generic error message, anything else: unknown error message
        when (AddressDeliveryErrorMatcher.toResultCode(throwable, 0)) {
            0 -> {
                AddressMetricsEvents.onMappedError(addressFlow)
                // showMappedError casts the throwable to AddressValidationException, so this
                // branch expects that type. It fills addressFieldErrors but leaves errorMessageRes
                // as it was.
                updateState { it.showMappedError(errorResultDtoMapper, throwable) }
            }
            1 -> {
                AddressMetricsEvents.onServerError(addressFlow)
                // Generic and unknown errors set only errorMessageRes, so field errors from an
                // earlier attempt stay in place. dismissError clears the message but not those
                // field errors.
                updateState { it.showGenericError() }
            }
            else -> {
                AddressMetricsEvents.onUnknownError(addressFlow)
                updateState { it.showUnknownError() }
            }
        }
    }

    /**
     * Queried on every call rather than cached, so a flag change applies to the next event.
     */
    private fun isAnalyticsEnabled() = isFeatureEnabled(FeatureFlag.ADDRESS_LOOKUP_ANALYTICS)

    companion object {
        private fun AddAddressViewState.clearErrorMessage() = copy(errorMessageRes = null)

        private fun AddAddressViewState.withAdditionalInfo(additionalInfo: String) = copy(additionalInfo = additionalInfo)

        private fun AddAddressViewState.stopLoading() = copy(loading = false)

        private fun AddAddressViewState.completeLoading() = copy(loading = false)

        private fun AddAddressViewState.showMappedError(
            errorResultDtoMapper: AddressErrorMapper,
            e: Throwable,
        ) = copy(addressFieldErrors = errorResultDtoMapper.toErrorStringResList(e as AddressValidationException))

        private fun AddAddressViewState.showGenericError() = copy(errorMessageRes = ResourceIds.genericErrorMessage)

        private fun AddAddressViewState.showUnknownError() = copy(errorMessageRes = ResourceIds.unknownErrorMessage)

        private fun AddAddressViewState.withAddressNickname(addressNickname: String) = copy(addressNickname = addressNickname)
    }
}
