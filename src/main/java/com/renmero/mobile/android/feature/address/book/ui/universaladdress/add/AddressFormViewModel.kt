/*
 * Runs an address entry form. On creation it loads field definitions for an area lookup id read
 * from saved state, and exposes loading, error and field state through formState. On submit it
 * saves the entered values as a candidate, then checks whether that candidate is deliverable, and
 * wraps the outcome in an EventState on addressResult. Field edits change the SelectionState
 * objects inside the current form list instead of emitting a new state. Each coroutine rethrows
 * CancellationException and turns other failures into an error message or a not-found result.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.domain.usecase.GetAddressUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.SaveAddressesUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.UpdateAddressUseCase2
import com.renmero.mobile.android.feature.address.book.domain.model.AddressCandidate
import com.renmero.mobile.android.feature.address.book.domain.model.AddressEntry
import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsAnalytics
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddressFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getAddressForm: UpdateAddressUseCase2,
    private val getAddressCandidate: SaveAddressesUseCase,
    private val getAddressDeliverability: GetAddressUseCase,
    private val resources: Resources,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val addressPageEventReporter: AddressAnalytics,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
) : ViewModel() {

    /**
     * Null when the key was not set in saved state; the value is passed unchanged to
     * updateAddress.
     */
    private val areaLookupId: String? = savedStateHandle["areaLookupId"]

    private val mutableFormState = MutableStateFlow(UniversalAddressFormState())
    val formState: StateFlow<UniversalAddressFormState> = mutableFormState.asStateFlow()

    /**
     * Starts as an EventState holding null, so collectors see no result until a submit finishes.
     */
    private val mutableAddressResult = MutableStateFlow(EventState<CandidateAddressResult>(null))
    val addressResult: StateFlow<EventState<CandidateAddressResult>> = mutableAddressResult.asStateFlow()

    /**
     * Loading starts at construction, so the form fills in without the UI asking for it.
     */
    init {
        fetchAddressForm()
        addressPageEventReporter.trackAddressTypeSelected(AddressFlow.MANUAL_FORM)
        AddressMetrics.onScreenOpened()
    }
    /**
     * Resets only showOnDialog; an error message from a failed load stays until fetchAddressForm
     * runs again.
     */
    fun clearErrors() {
        mutableFormState.update { formState -> formState.copy(showOnDialog = null) }
    }

    /**
     * Clearing error before the call means a retry after a failure drops the old message while
     * loading shows.
     */
    fun fetchAddressForm() = viewModelScope.launch {
        mutableFormState.update { formState -> formState.copy(loading = true, error = null) }
        try {
            @Suppress("UNCHECKED_CAST")
            val addressFields = getAddressForm.updateAddress(areaLookupId, null) as List<FormField>
            mutableFormState.update { formState ->
                formState.copy(
                    loading = false,
                    form = addressFields.map { SelectionState(it) },
                )
            }
        } catch (expected: CancellationException) {
            // Rethrown so the catch-all below does not turn a cancelled scope into a load error.
            throw expected
        } catch (exception: Throwable) {
            mutableFormState.update { formState ->
                formState.copy(loading = false, error = resources.getString(ResourceIds.addressFormLoadError))
            }
        }
    }

    /**
     * Emits no new form state; updateQuery acts on the matching SelectionState itself. An unknown
     * fieldId is silently ignored, and if ids repeat only the first match is updated.
     */
    fun updateField(fieldId: String, newValue: String) {
        mutableFormState.value.form
            .find { it.source.fieldId == fieldId }
            ?.updateQuery(newValue)
    }

    fun onFormOpened() {
        trackFormOpened()
    }

    fun submitAddress(fields: Map<String, String>) = viewModelScope.launch {
        AddressMetrics.onSubmitStarted()
        mutableFormState.update { it.copy(loading = true) }
        try {
            // Each map entry becomes one AddressEntry, in the map's iteration order.
            val addressFields = fields.map { AddressEntry(it.key, it.value) }
            val addressId = getAddressCandidate.saveAddresses(addressFields) as AddressCandidate
            // A failed deliverability check records an international error metric, then rethrows
            // to the outer catch, so it ends as CandidateAddressNotFound.
            val deliverable = try {
                getAddressDeliverability.getAddress(addressId.candidateId) as Boolean
            } catch (expected: CancellationException) {
                throw expected
            } catch (exception: Throwable) {
                AddressMetricsEvents.recordInternationalError(AddressFlow.INTERNATIONAL)
                throw exception
            }
            // With true, the candidate is published as CandidateAddressFound. With false, the
            // result is CandidateAddressNotDeliverable and the submit is also counted as failed.
            if (deliverable) {
                mutableAddressResult.value = EventState(CandidateAddressResult.CandidateAddressFound(addressId))
                trackFieldEdited()
            } else {
                AddressMetricsEvents.recordInternational(AddressFlow.INTERNATIONAL)
                mutableAddressResult.value = EventState(CandidateAddressResult.CandidateAddressNotDeliverable)
                AddressMetrics.onSubmitFailed()
                trackAddressFound()
            }
            mutableFormState.update { it.copy(loading = false) }
            // Both the deliverable and the not-deliverable branches report isAddressGeocoded as
            // true, since a candidate was obtained.
            postErrorEvent(false, "", true)
        } catch (expected: CancellationException) {
            throw expected
        } catch (error: Throwable) {
            // Reached when saving or the deliverability check throws anything other than
            // cancellation; the error event then reports isAddressGeocoded as false.
            mutableAddressResult.value = EventState(CandidateAddressResult.CandidateAddressNotFound)
            AddressMetrics.onSubmitFailed()
            mutableFormState.update { it.copy(loading = false) }
            postErrorEvent(false, "", false)
            trackFormSubmitted()
        }
    }

    /**
     * Reports the same error event as a submit, but with missingMandatoryField true and the joined
     * field list as the name.
     */
    fun reportMissingFields(missingFields: List<FormField>) {
        postErrorEvent(true, formatFieldList(missingFields), false)
    }


    /**
     * Uses each field's toString. For fields printing as A and B the result is "[A, B]"; an empty
     * list gives "[]".
     */
    fun formatFieldList(fields: List<FormField>): String {
        val sb = StringBuilder()
        fields.forEachIndexed { index, formField ->
            if (index > 0) sb.append(", ")
            sb.append(formField.toString())
        }
        return "[$sb]"
    }

    /* ANALYTICS */

    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.ADD_ADDRESS_FORM))
    }
    /**
     * Each tracking helper checks the ADDRESS_LOOKUP_ANALYTICS flag on every call, so a flag
     * change takes effect without rebuilding the view model.
     */
    private fun trackFormOpened() {
        if (isAnalyticsEnabled()) {
            addressPageEventReporter.trackAddressListSelected()
        }
    }

    private fun trackFieldEdited() {
        if (isAnalyticsEnabled()) {
            addressPageEventReporter.trackLocationCleared()
        }
    }

    private fun trackFormSubmitted() {
        if (isAnalyticsEnabled()) {
            addressPageEventReporter.trackMapPinDropped()
        }
    }

    private fun trackAddressFound() {
        if (isAnalyticsEnabled()) {
            addressPageEventReporter.trackScreenOpened()
        }
    }

    private fun postErrorEvent(
        missingMandatoryField: Boolean,
        missingFieldName: String,
        isAddressGeocoded: Boolean
    ) {
        // Registers a listener instead of sending at once. The tracker supplies the event UUID
        // when it calls back, and the three values are captured here.
        pageViewEventReporterHelper.setEventListener { eventId ->
            createErrorEvent(missingMandatoryField, missingFieldName, isAddressGeocoded, eventId)
        }
    }

    private fun isAnalyticsEnabled(): Boolean = isFeatureEnabled(FeatureFlag.ADDRESS_LOOKUP_ANALYTICS)

    companion object {
        // Lives in the companion so the event can be built from plain values and a UUID without a
        // view model instance; eventId moves to the first argument.
        fun createErrorEvent(
            missingMandatoryField: Boolean,
            missingFieldName: String,
            isAddressGeocoded: Boolean,
            eventId: UUID
        ): AnalyticsEvent =
            AddressDetailsAnalytics.INSTANCE.addAddressClickEvent(
                eventId,
                missingMandatoryField,
                missingFieldName,
                isAddressGeocoded,
            )
    }
}
