/*
 * Drives a billing-address form that switches between individual and company tabs, checks the
 * fields and sends the address for checkout. The form state is built once at construction from an
 * optional saved billing address and a validation map. Tab switches and submits replace that state
 * through setState. submitIfValid checks every field except the tax number, then starts
 * submitBillingAddress. That coroutine toggles isLoading and, depending on the result, emits a
 * dialog event on uiState, puts an error on the tax-number field, or posts an error notification.
 */
package com.renmero.mobile.android.feature.address.billing.ui

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.billing.ui.model.BillingAddressFormState
import com.renmero.mobile.android.feature.address.delivery.domain.model.DeliveryAddressError
import com.renmero.mobile.android.lib.address.domain.AddressMapProvider
import com.renmero.mobile.android.lib.address.domain.CheckoutAddressHandler
import com.renmero.mobile.android.lib.address.domain.model.AddressField
import com.renmero.mobile.android.lib.address.domain.model.AddressSlotData
import com.renmero.mobile.android.lib.address.mapper.AddressFormMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class BillingAddressViewModel @Inject constructor(
    private val billingAddressPresentationMapper: AddressFormMapper,
    private val addBillingAddress: CheckoutAddressHandler,
    private val resources: Resources,
    getBillingAddressValidationRegexes: AddressMapProvider,
    savedStateHandle: SavedStateHandle,
    notificationObservable: NotificationHandler
) : ViewModel(), NotificationHandler by notificationObservable {

    /**
     * Built during construction. The saved "billingAddress" entry may be absent, and null then
     * yields an empty Individual form.
     */
    private val state = mutableStateOf(
        createFormState(
            billingAddress = savedStateHandle.get<BillingAddress>("billingAddress"),
            validationRegexes = getBillingAddressValidationRegexes()
        )
    )

    /**
     * Starts as an event holding null, so no dialog is requested until a submit succeeds or
     * clearError runs.
     */
    private val mutableUiState = MutableStateFlow(EventState<DialogEvent?>(null))
    val uiState = mutableUiState.asStateFlow()

    fun getState() = state.value

    fun selectTab(selectedTab: AddressSlotData) {
        // Choosing the current tab again returns early, so names are not copied over each other a
        // second time.
        if (selectedTab == getState().tabSelected) return
        when (selectedTab) {
            // The typed name carries across tabs: the company name is copied into full name when
            // moving to Individual, and full name into company name when moving to Company.
            AddressSlotData.Individual -> copyFieldValue(
                from = AddressField.COMPANY_NAME,
                to = AddressField.FULL_NAME
            )
            AddressSlotData.Company -> {
                copyFieldValue(
                    from = AddressField.FULL_NAME,
                    to = AddressField.COMPANY_NAME
                )
            }
        }

        // Only the visible field list is rebuilt, from the same fieldInstances map, so values
        // typed on one tab stay in the shared instances.
        setState(
            getState()
                .copy(
                    fields = billingAddressPresentationMapper.buildSlots(
                        getState().fieldInstances,
                        selectedTab
                    ) as List<SelectionState>,
                    tabSelected = selectedTab
                )
        )
    }

    private fun copyFieldValue(from: AddressField, to: AddressField) {
        // getValue throws if either key is missing, so the map from buildAddressMap must contain
        // both name fields.
        getState().fieldInstances.getValue(from.toString()).query.run {
            getState().fieldInstances.getValue(to.toString()).setQueryOnly(this)
        }
    }

    private fun submitBillingAddress(billingAddress: BillingAddress) {
        viewModelScope.launch {
            // isLoading is set before the call, and every branch below clears it again.
            setState(getState().copy(isLoading = true))
            when (val result = addBillingAddress.handleCheckout(billingAddress)) {
                is Result.Success<*> -> {
                    setState(getState().copy(isLoading = false))
                    // The returned data is cast to BillingAddress and sent as a confirm-dialog
                    // event for the screen to show.
                    mutableUiState.value = EventState(DialogEvent.ConfirmDialog(result.data as BillingAddress))
                }
                is Result.Failure<*> -> when (val error = result.error) {
                    is DeliveryAddressError.IncorrectTaxNumber -> {
                        // A tax-number rejection is shown on the tax-number field itself rather
                        // than as a notification.
                        val errorMessage = resources.getString(ResourceIds.incorrect_tax_number_error)
                        getState()
                            .copy(isLoading = false)
                            .also { form ->
                                form.fields.forEach { section ->
                                    if (section.source.fieldId == AddressField.TAX_NUMBER.toString()) {
                                        section.selectValue(errorMessage)
                                    }
                                }
                            }
                            .run {
                                // Stores the updated copy with isLoading false and a new list
                                // holding the same field instances.
                                setState(this.copy(fields = this.fields.map { it }))
                            }
                    }
                    else -> {
                        setState(getState().copy(isLoading = false))
                        // Any other failure posts an error notification whose text comes from the
                        // mapper's title.
                        addNotification(
                            status = NotificationStatus.ERROR,
                            text = billingAddressPresentationMapper.title
                        )
                    }
                }
            }
        }
    }

    private fun setState(newState: BillingAddressFormState) {
        state.value = newState
    }

    fun clearError() {
        mutableUiState.value = EventState(DialogEvent.CloseDialog)
    }

    fun submitIfValid() {
        // The tax-number field always counts as error-free here. Every other field is reset and
        // then counted when hasSelection() is true. map is not short-circuiting, so all fields are
        // visited. For example, one failing field gives a count of 1, and nothing is submitted.
        val hasErrors = getState().fields
            .map {
                when {
                    it.source.fieldId == AddressField.TAX_NUMBER.toString() -> false
                    else -> {
                        it.resetSelection()
                        it.hasSelection()
                    }
                }
            }
            .count { hasError -> hasError }
            .takeIf { it > 0 } != null
        if (!hasErrors) {
            // Builds the checkout address from all field instances and the current tab, not just
            // the visible list.
            submitBillingAddress(
                billingAddressPresentationMapper.buildCheckout(
                    getState().fieldInstances,
                    getState().tabSelected
                )
            )
        }
    }

    private fun createFormState(
        billingAddress: BillingAddress?,
        validationRegexes: Map<*, *>
    ): BillingAddressFormState {
        // Field instances are keyed by string, which matches the AddressField.toString() lookups
        // elsewhere, and each FormField is wrapped in a SelectionState.
        val fieldInstances = (billingAddressPresentationMapper.buildAddressMap(
            billingAddress,
            validationRegexes
        ) as Map<String, FormField>).mapValues { SelectionState(it.value) }
        val tabSelected = getTabForAddress(billingAddress)

        return BillingAddressFormState(
            tabs = billingAddressPresentationMapper.addressSections as List<AddressSlotData>,
            fields = billingAddressPresentationMapper.buildSlots(
                fieldInstances,
                tabSelected
            ) as List<SelectionState>,
            fieldInstances = fieldInstances,
            tabSelected = tabSelected
        )
    }

    /**
     * A non-null tax number opens the Company tab. A null address or a null tax number opens
     * Individual.
     */
    private fun getTabForAddress(billingAddress: BillingAddress?) =
        if (billingAddress?.taxNumber == null) {
            AddressSlotData.Individual
        } else {
            AddressSlotData.Company
        }
}
