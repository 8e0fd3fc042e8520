/*
 * Drives the address-confirmation screen. It reads the candidate's id, name and optional extra
 * info from saved navigation state, builds one required name field, and submits a chosen
 * DeliveryAddress through the fetch use case on the IO dispatcher. UI state (fields, loading flag
 * and dialog text) lives in one MutableStateFlow, exposed read-only as stateFlow. The outcome of a
 * successful submit is posted separately as a one-shot EventState on resultFlow. Each submit ends
 * in either handleSuccess or handleFailure, and both send analytics only when the lookup-analytics
 * flag is on. Page-view tracking is split in two: trackPageView creates the page-view id and
 * onReady registers the click listener.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.ui.NonBlankOption
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddAddressDto
import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsAnalytics
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.FetchDeliveryAddressUseCase
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmAddressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val dispatchers: AppCoroutinesDispatchers,
    private val addAddressUseCase: FetchDeliveryAddressUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val addressPageEventReporter: AddressAnalytics,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val getAddressFlowUseCase: AddressSupplier,
) : ViewModel() {

    /**
     * Single source of UI state. Every change goes through update, which compare-and-sets
     * atomically, so writes from the IO coroutine and the main thread don't overwrite each other's
     * copies.
     */
    private val mutableState =
        MutableStateFlow(UniversalAddressConfirmationState())
    /**
     * Exposed with the read-only StateFlow type, but it is the same instance as mutableState.
     */
    val stateFlow: StateFlow<UniversalAddressConfirmationState>
        get() = mutableState

    /**
     * Holds the navigation result wrapped in EventState. It starts as EventState(null) until a
     * submit succeeds.
     */
    private val mutableResult =
        MutableStateFlow<EventState<UniversalAddressConfirmationEvent?>>(EventState(null))
    val resultFlow = mutableResult.asStateFlow()

    /**
     * requireNotNull makes construction fail with IllegalArgumentException if the key is absent
     * from saved state. candidateName follows the same rule, while candidateAdditionalInfo may be
     * null.
     */
    val candidateId: String =
        requireNotNull(savedStateHandle["candidateId"])
    val candidateName: String =
        requireNotNull(savedStateHandle["candidateName"])
    val candidateAdditionalInfo: String? =
        savedStateHandle["candidateAdditionalInfo"]

    init {
        // Fields are built once here, so the field list and its label text stay fixed for the
        // lifetime of this ViewModel.
        mutableState.update { state -> state.copy(fields = buildFields()) }
        AddressMetrics.start()
    }

    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.CONFIRM_ADDRESS))
    }

    fun onReady() {
        reportDetailsPageView()
    }

    fun clearError() {
        // Setting showOnDialog to null dismisses the error dialog that handleFailure opened.
        mutableState.update { state -> state.copy(showOnDialog = null) }
    }

    /**
     * Returns one required field whose NonBlankOption rule carries the required-message string.
     * The FormField is wrapped in SelectionState so its query can be edited later through
     * updateFieldValue.
     */
    fun buildFields(): List<SelectionState> = listOf(
        FormField(
            fieldId = "address_name_field",
            fieldLabel = resources.getString(ResourceIds.addressNameFieldLabel),
            validations = listOf(NonBlankOption(resources.getString(ResourceIds.addressNameFieldRequiredMessage))),
            isRequired = true,
        ),
    ).map { SelectionState(it) }

    /**
     * Runs on the IO coroutine after a failed submit. Analytics record the outcome "failure" using
     * the address the user submitted.
     */
    fun handleFailure(throwable: Throwable, deliveryAddress: DeliveryAddress) {
        if (isAnalyticsEnabled()) {
            addressPageEventReporter.trackDeliveryOptionSelected()
            addressPageEventReporter.trackAddressDetailsSubmitted(deliveryAddress.additionalInformation, deliveryAddress.addressName, deliveryAddress.deliveryInstructions, "failure")
        }
        val addressFlow = getAddressFlowUseCase()
        // The classifier's code picks the metric: 0 records success, 1 records retry and any other
        // value records failure. All three are tagged with the current address flow from the
        // supplier.
        when (ConfirmationResultClassifier.classify(throwable, 0)) {
            0 -> AddressMetricsEvents.trackSuccess(addressFlow)
            1 -> AddressMetricsEvents.trackRetry(addressFlow)
            else -> AddressMetricsEvents.trackFailure(addressFlow)
        }

        // Clears loading and picks a dialog message. A ResponseRejectionException shows the
        // rejected-address text, and every other throwable shows the generic error text.
        mutableState.update {
            it.copy(
                loading = false,
                showOnDialog = if (throwable is ResponseRejectionException) {
                    resources.getString(ResourceIds.addressRejectedErrorMessage)
                } else {
                    resources.getString(ResourceIds.genericErrorMessage)
                },
            )
        }
    }

    fun updateFieldValue(fieldId: String, newValue: String) {
        // Finds the first field whose source id matches and calls updateQuery on it. An unknown id
        // does nothing, and mutableState itself is not reassigned.
        stateFlow.value.fields.find { it.source.fieldId == fieldId }?.updateQuery(newValue)
    }

    fun reportDetailsPageView() {
        // Registers a listener on the tracker that turns the page-view timestamp it receives into
        // the edit-address click event.
        pageViewEventReporterHelper.setEventListener { pageViewTimestamp ->
            AddressDetailsAnalytics.INSTANCE.editAddressClickEvent(pageViewTimestamp)
        }
    }

    /**
     * Returns the launched Job. The request runs on the IO dispatcher, and loading is set before
     * the network call.
     */
    fun submitAddress(
        address: DeliveryAddress,
        formattedAddress: String,
    ) = viewModelScope.launch(dispatchers.io) {
        AddressMetrics.startSubmit()
        AddressMetrics.endSubmit()
        mutableState.update { state -> state.copy(loading = true) }
        // Cancellation is rethrown so the coroutine stops instead of reporting a failure
        val result = try {
            // The use case returns a DeliveryAddress, and handleSuccess passes that on rather than
            // the input address.
            Result.success(
                addAddressUseCase.fetchDeliveryAddress(
                    AddAddressDto(
                        candidateId = address.addressId,
                        nickname = address.addressName,
                        notes = "",
                        additionalInformation = address.additionalInformation,
                        formattedAddress = formattedAddress
                    )
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        // Exactly one of the two handlers runs, since the Result holds either a value or a
        // throwable.
        result.onSuccess { newAddress ->
            handleSuccess(newAddress)
        }.onFailure { throwable ->
            handleFailure(throwable, address)
        }
    }

    /**
     * Sends the "success" analytics when enabled, then posts ReturnAddress with the returned
     * address on resultFlow.
     */
    private fun handleSuccess(deliveryAddress: DeliveryAddress) {
        if (isAnalyticsEnabled()) {
            addressPageEventReporter.trackDeliveryOptionSelected()
            addressPageEventReporter.trackAddressDetailsSubmitted(deliveryAddress.additionalInformation, deliveryAddress.addressName, deliveryAddress.deliveryInstructions, "success")
        }
        mutableResult.value = EventState(
            UniversalAddressConfirmationEvent.ReturnAddress(deliveryAddress),
        )
    }

    /**
     * The flag is read fresh on each call, so a change takes effect on the next success or failure
     * report.
     */
    private fun isAnalyticsEnabled(): Boolean {
        return isFeatureEnabledUseCase(FeatureFlag.ADDRESS_LOOKUP_ANALYTICS)
    }
}
