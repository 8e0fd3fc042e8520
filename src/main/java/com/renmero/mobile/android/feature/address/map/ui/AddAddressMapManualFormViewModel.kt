/*
 * Runs a manual address-entry form. On creation it reports that the form was shown and loads the
 * field definitions for the "MANUAL_FORM_MAP" page into a Compose-observable state holder.
 * Submitting sends the entered values to the candidate lookup. Success is published as a LiveData
 * event, and failure becomes error text in the form state. Both map-button clicks and submission
 * first report which key fields are empty, judged from the current field states.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.ui.FieldState
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.feature.address.R
import com.renmero.mobile.android.feature.address.analytics.AddressPageEventReporter
import com.renmero.mobile.android.feature.address.book.domain.usecase.GetAddressFormUseCase
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.UniversalAddressFormState
import com.renmero.mobile.android.feature.address.map.domain.GetAddressCandidateListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
internal class AddAddressMapManualFormViewModel @Inject constructor(
    private val getAddressForm: GetAddressFormUseCase,
    private val getAddressCandidateList: GetAddressCandidateListUseCase,
    private val resources: Resources,
    private val prefs: PreferenceStore,
    private val addressPageEventReporter: AddressPageEventReporter
) : ViewModel() {

    /**
     * Each setFormState call swaps the whole state object, so Compose readers of getFormState
     * recompose on every change.
     */
    private val formStateHolder = mutableStateOf(UniversalAddressFormState())
    /**
     * Only CandidateAddressListFound is posted here, and only after a successful candidate lookup.
     */
    private val _events = MutableLiveData<Event<AddressMapManualFormEvent>>()
    val events: LiveData<Event<AddressMapManualFormEvent>>
        get() = _events

    init {
        addressPageEventReporter.reportManualFormShown()
        loadAddressForm()
    }

    fun getFormState() = formStateHolder.value

    private fun setFormState(newState: UniversalAddressFormState) {
        formStateHolder.value = newState
    }

    fun loadAddressForm(): Job = viewModelScope.launch {
        // This replaces the entire state, so any fields and errors from an earlier load are
        // discarded while reloading.
        setFormState(UniversalAddressFormState(isLoading = true)) // Indicate loading started

        try {
            val fields = getAddressForm.fetchAddressForm(
                addressFormPageId = "MANUAL_FORM_MAP"
            )
            // The addressLine2 label is stored in preferences only when the form defines that
            // field; otherwise the stored label is left untouched.
            val addressLine2Field = fields.find { it.id == "addressLine2" }
            if (addressLine2Field != null) {
                prefs.setAddressLine2Label(addressLine2Field.label)
            }
            val fieldStates = fields.map { FieldState(it) }
            setFormState(UniversalAddressFormState(fields = fieldStates))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            setFormState(
                UniversalAddressFormState(
                    errorMessage = resources.getString(R.string.T),
                )
            )
        }
    }

    fun onMapButtonClick(mapButton: AddressMapActivityButton) {
        reportFormValidation(mapButton.trackingName)
    }

    fun submitAddressForm(fields: Map<String, String>): Job = viewModelScope.launch {
        reportFormValidation("addAddress")

        // copy keeps the loaded fields on screen while the lookup runs.
        setFormState(getFormState().copy(isLoading = true))

        try {
            // Keys missing from the submitted map become empty strings. For example, without
            // "administrativeArea", stateOrProvinceCode is "".
            val addresses = getAddressCandidateList.fetchCandidates(
                addressLine1 = findFieldValue("addressLine1", fields),
                addressLine2 = findFieldValue("addressLine2", fields),
                postCode = findFieldValue("postalCode", fields),
                city = findFieldValue("city", fields),
                stateOrProvinceCode = findFieldValue("administrativeArea", fields)
            )
            setFormState(getFormState().copy(isLoading = false))
            // viewModelScope runs on the main dispatcher, which setValue on LiveData requires.
            _events.value = Event(AddressMapManualFormEvent.CandidateAddressListFound(addresses))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // The fields stay in place, and submitError remains until dismissError clears it.
            setFormState(
                getFormState().copy(
                    isLoading = false,
                    submitError = resources.getString(R.string.T)
                )
            )
        }
    }

    fun updateFieldValue(fieldId: String, newValue: String) {
        // An unknown fieldId matches nothing and the call does nothing.
        val fieldState = getFormState().fields.find { it.field.id == fieldId }
        fieldState?.onValueChanged(newValue)
    }

    fun dismissError() {
        setFormState(getFormState().copy(submitError = null))
    }

    private fun reportFormValidation(formButtonText: String) {
        // Emptiness is judged from the field states held by this ViewModel, not from any map
        // passed to submitAddressForm.
        val formFields = getFormState().fields
        val addressLine1FormValue = findFieldText("addressLine1", formFields)
        val addressLine1Error = addressLine1FormValue.isNullOrEmpty()

        val addressLine2FormValue = findFieldText("addressLine2", formFields)
        val addressLine2Error = addressLine2FormValue.isNullOrEmpty()

        val postalCodeFormValue = findFieldText("postalCode", formFields)
        val postalCodeError = postalCodeFormValue.isNullOrEmpty()

        val cityFormValue = findFieldText("city", formFields)
        val cityError = cityFormValue.isNullOrEmpty()

        // This is true if addressLine1, postalCode or city is null or empty. addressLine2 is
        // reported but does not count, so a form where only addressLine2 is blank gives false.
        val formErrorsCount = addressLine1Error || postalCodeError || cityError
        addressPageEventReporter.reportFormButtonClicked(
            buttonText = formButtonText,
            formErrorsCount = formErrorsCount,
            addressLine1Error = addressLine1Error,
            addressLine2Error = addressLine2Error,
            postalCodeError = postalCodeError,
            cityError = cityError
        )
    }

    private fun findFieldText(fieldId: String, fieldStates: List<FieldState>) =
        fieldStates.find { it.field.id == fieldId }?.value

    /**
     * An absent key yields "" rather than null.
     */
    private fun findFieldValue(fieldId: String, fieldValues: Map<String, String>) =
        fieldValues[fieldId].orEmpty()

    companion object
}
