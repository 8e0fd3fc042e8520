/*
 * Drives the manual address form shown with the map. On creation it reports the resolved address
 * flow and the page opening, then fetches the form fields into state as SelectionState entries.
 * The UI edits fields through updateField, which puts a new form list into state, and submits a
 * map of field values to the geocoding use case. Each async call sets loading before the work and
 * clears it on success or failure, and writes a localized error string into state when the call
 * fails. Successful geocoding is sent as a CandidateAddressListFound action rather than stored in
 * state.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.domain.usecase.UpdateAddressUseCase2
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.UniversalAddressFormState
import com.renmero.mobile.android.feature.address.map.domain.AddressGeocodingUseCase
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

@dagger.hilt.android.lifecycle.HiltViewModel
class AddAddressMapViewModel2 @javax.inject.Inject constructor(
    private val getAddressForm: UpdateAddressUseCase2,
    private val getAddressCandidateList: AddressGeocodingUseCase,
    private val resources: Resources,
    private val prefs: AppPreferences,
    private val addressPageEventReporter: AddressAnalytics,
    private val getAddressFlowUseCase: AddressSupplier,
) : BaseViewModel<UniversalAddressFormState>(UniversalAddressFormState()) {

    init {
        // Runs once per ViewModel instance; the form load starts only after both analytics calls
        // have been made.
        addressPageEventReporter.trackAddressTypeSelected(resolveAddressFlow())
        AddressMetrics.trackPageOpened()
        loadAddressForm()
    }

    /**
     * The dialog text stays in state until clearMessage resets it to null.
     */
    fun showErrorMessage() = updateState { it.copy(showOnDialog = resources.getString(R.string.invalid_address_info_error)) }

    fun clearMessage() = updateState { it.copy(showOnDialog = null) }

    fun loadAddressForm(): Job =
        viewModelScope.launch {
            updateState { it.copy(loading = true) }
            try {
                val fields = getAddressForm.updateAddress("MANUAL_FORM_MAP", null) as List<FormField>
                fields.find { it.fieldId == "addressLine2" }?.let { prefs.sessionToken = it.fieldLabel }

                updateState { current ->
                    current.copy(
                        loading = false,
                        form = fields.map { domainModel -> SelectionState(domainModel) },
                    )
                }
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so the Throwable catch below does not turn a cancelled
                // scope into an error state.
                throw cancellation
            } catch (cause: Throwable) {
                updateState { it.copy(loading = false, error = resources.getString(R.string.generic_error_title)) }
            }
        }

    fun updateField(fieldId: String, newValue: String) {
        val newForm = currentState().form.toMutableList()
        // An unknown fieldId matches nothing, so state still receives a new list holding the same
        // entries.
        newForm.find { it.source.fieldId == fieldId }?.updateQuery(newValue)

        updateState { it.copy(form = newForm) }
    }

    // Only the UK postcode backup flow is kept, every other flow is reported as the manual map form
    fun resolveAddressFlow(): AddressFlow {
        val flow = getAddressFlowUseCase()
        if (flow == AddressFlow.UK_POSTCODE_MAP_BACKUP) {
            return AddressFlow.UK_POSTCODE_MAP_BACKUP
        }
        return AddressFlow.MANUAL_FORM_MAP
    }

    fun submitAddress(fields: Map<String, String>): Job =
        viewModelScope.launch {
            // Reported before loading starts, so analytics sees the form as it was when the button
            // was pressed.
            reportButtonClick("addAddress")
            updateState { it.copy(loading = true) }
            try {
                val addressSuggestions = getAddressCandidateList.geocodeAddresses(fields)
                AddressMetrics.trackSubmitted()
                updateState { it.copy(loading = false) }
                // Loading is cleared first, then the suggestions go out as an action rather than
                // being kept in state.
                postAction(AddressMapManualFormEvent.CandidateAddressListFound(addressSuggestions as List<GeocodedAddress>))
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (cause: Throwable) {
                val errorText =
                    if (cause is ResponseFailureException) {
                        resources.getString(R.string.invalid_address_info_error)
                    } else {
                        resources.getString(R.string.generic_error_title)
                    }
                updateState { it.copy(loading = false, error = errorText) }
            }
        }

    fun trackButtonClick(analyticsText: String) {
        reportButtonClick(analyticsText)
    }

    /**
     * The second argument is true when any required field has an empty query. For example, a
     * filled required street with a blank required postcode gives true, and an empty form gives
     * false.
     */
    private fun reportButtonClick(button: String) =
        currentState().form.let { fields ->
            addressPageEventReporter.trackFulfilmentListShown(
                button,
                fields.any { it.source.isRequired && it.query.isEmpty() },
                fields,
            )
        }

    companion object Const
}
