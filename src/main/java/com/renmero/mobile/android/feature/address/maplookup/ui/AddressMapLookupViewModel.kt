/*
 * Drives the map confirmation screen: on creation it geocodes the route's lookup id or coordinates
 * into an address and builds two form fields, an additional-info field whose requiredness follows
 * a feature flag and a required name field. Field edits go through updateFieldValue into the
 * SelectionState items held in MapConfirmationState. submitAddress resolves the stored address
 * plus the entered name and info into a DeliveryAddress, then either posts a Submitted action or
 * routes the failure through handleLookupError. Errors surface as field values, a notification
 * through the delegated NotificationHandler, or a dialog message in showOnDialog. A submit needs
 * the init lookup to have stored an address first.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.ui.NonBlankOption
import com.renmero.mobile.android.core.ui.PatternValidator
import com.renmero.mobile.android.core.ui.SelectionOption
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.util.archcomponents.result.valueOrNull
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.domain.model.AddressValidationException
import com.renmero.mobile.android.feature.address.map.domain.DeliveryAddressResolver
import com.renmero.mobile.android.feature.address.maplookup.domain.LookupByLocationUseCase
import com.renmero.mobile.android.feature.address.maplookup.domain.LookupByQueryUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * The NotificationHandler delegation exposes the injected handler's members on this ViewModel, and
 * the private show methods post to that same instance, so notifications added here reach whoever
 * observes the ViewModel.
 */
@HiltViewModel
internal class AddressMapLookupViewModel @Inject constructor(
    private val addAddressMap: DeliveryAddressResolver,
    private val errorResultDtoMapper: AddressErrorMapper,
    private val addressPageEventReporter: AddressAnalytics,
    private val getGeocodedAddressByCoordinates: LookupByLocationUseCase,
    private val getGeocodedAddressByLookupId: LookupByQueryUseCase,
    private val resources: Resources,
    private val config: ConfigModel,
    private val saltNotificationObservable: NotificationHandler,
    savedStateHandle: SavedStateHandle,
    isFeatureEnabled: IsFeatureEnabledUseCase
) : BaseViewModel<MapConfirmationState>(MapConfirmationState()),
    NotificationHandler by saltNotificationObservable {

    /**
     * Read once at construction, so a later flag change does not alter the fields already built.
     */
    private val isAdditionalInfoMandatory =
        isFeatureEnabled.isEnabled(FeatureFlag.ADDITIONAL_INFORMATION_MANDATORY)

    init {
        AddressMetrics.trackLookupStarted()
        // Rebuilds the typed route from saved state; lookupId, latitude and longitude come from
        // MapConfirmationDestination.
        val key = savedStateHandle.toRoute<MapConfirmationDestination>()
        viewModelScope.launch {
            val language = config.languages().first()
            // A lookup id takes precedence over the coordinates
            val result = if (key.lookupId != null) {
                getGeocodedAddressByLookupId(language, key.lookupId)
            } else {
                getGeocodedAddressByCoordinates(language, key.latitude, key.longitude)
            }
            // A failed lookup leaves address null and reports nothing, which makes a later submit
            // fail.
            val address = result.valueOrNull()
            if (address != null) {
                updateState { it.copy(address = address) }
            }
        }
        // The list keeps insertion order, so the info field comes before the name field in state.
        mutableListOf<FormField>().apply {
            addAddressInfoField(this)
            addAddressNameField(this)
        }.toList().run {
            updateState { it.withFieldItems(this@run) }
        }
    }

    internal fun onBackClicked() {
        addressPageEventReporter.trackSearchLookupPageClosed()
        postAction(LookupAction.Back)
    }

    private fun addAddressInfoField(
        fields: MutableList<FormField>
    ) {
        val additionalInfoLabel = resources.getString(ResourceIds.address_info_field_label)
        val additionalInfoPlaceholder = resources.getString(ResourceIds.address_info_field_placeholder)
        fields.add(
                FormField(
                        fieldId = ADDITIONAL_INFO_FIELD_ID,
                        fieldLabel = additionalInfoLabel,
                        validations = mutableListOf<SelectionOption>()
                                .apply {
                                    // The blank check is added only when the flag makes the field
                                    // mandatory; the pattern check applies either way, and
                                    // isRequired mirrors the same flag.
                                    if (isAdditionalInfoMandatory)
                                        add(NonBlankOption(resources.getString(ResourceIds.address_info_field_required_error)))
                                    add(
                                            PatternValidator(
                                                    config.postalCodeRegex(),
                                                    resources.getString(ResourceIds.address_field_pattern_error)
                                            )
                                    )
                                }
                                .toList(),
                        isRequired = isAdditionalInfoMandatory,
                        placeholder = additionalInfoPlaceholder
                )
        )
    }

    private fun addAddressNameField(
        fields: MutableList<FormField>
    ) {
        val addressNameLabel = resources.getString(ResourceIds.address_name_field_label)
        val addressNamePlaceholder = resources.getString(ResourceIds.address_name_field_placeholder)
        // Unlike the info field, the name always carries a non-blank check and isRequired is fixed
        // to true.
        fields.add(
                FormField(
                        fieldId = ADDRESS_NAME_FIELD_ID,
                        fieldLabel = addressNameLabel,
                        validations =
                            listOf(
                                    NonBlankOption(resources.getString(ResourceIds.address_name_field_required_error)),
                                    PatternValidator(
                                            config.postalCodeRegex(),
                                            resources.getString(ResourceIds.address_field_pattern_error)
                                    )
                            ),
                        isRequired = true,
                        placeholder = addressNamePlaceholder
                )
        )
    }

    /**
     * Dismisses the dialog by setting showOnDialog to null; loading is left as it is.
     */
    internal fun clearErrorState() {
        updateState { it.clearLoading() }
    }

    /**
     * Resets loading first, then branches on the code returned for the throwable: 0 maps
     * field-level validation failures, 1 shows a generic notification, 2 tracks a network error
     * and shows the dialog, and any other value tracks a generic error and shows the dialog.
     */
    private fun handleLookupError(throwable: Throwable) {
        updateState { it.clearError() }
        when (AddressBookResultMatcher.matchesAddressBookResult(throwable, 0)) {
            0 -> {
                AddressMetricsEvents.trackUnrecognisedAddressError(AddressFlow.MAP_LOOKUP)
                // This branch relies on the throwable being an AddressValidationException for the
                // cast.
                showAddressBookError(throwable as AddressValidationException)
            }
            1 -> showGenericError()
            2 -> {
                AddressMetricsEvents.trackNetworkError(AddressFlow.MAP_LOOKUP)
                showError(throwable)
            }
            else -> {
                AddressMetricsEvents.trackError(AddressFlow.MAP_LOOKUP)
                showError(throwable)
            }
        }
    }

    /**
     * Missing field values are reported to analytics as empty strings; loading is cleared before
     * the Submitted action carries the resolved address out.
     */
    private fun onSubmitSuccess(addedAddress: DeliveryAddress, fields: Map<String, String>) {
        val name = (fields[ADDRESS_NAME_FIELD_ID] ?: EMPTY)
        val info = (fields[ADDITIONAL_INFO_FIELD_ID] ?: EMPTY)
        addressPageEventReporter.trackDeliveryLocationChanged(name, info)
        updateState { it.clearSubmitting() }
        postAction(LookupAction.Submitted(addedAddress))
    }

    /**
     * Finds the SelectionState whose field id matches and forwards the text to it; an unknown id
     * is ignored.
     */
    internal fun updateFieldValue(fieldId: String, newValue: String) {
        currentState().fields.find { it.source.fieldId == fieldId }
            ?.updateQuery(newValue)
    }

    /**
     * Runs resolution in viewModelScope and turns any non-cancellation throwable into a failed
     * Result, so both outcomes leave through one onSuccess/onFailure path.
     */
    internal fun submitAddress(fieldMap: Map<String, String>) {
        AddressMetrics.trackSubmitStarted()
        viewModelScope.launch {
            // Cancellation is rethrown so the coroutine can stop
            val result = try {
                // Loading is turned on inside the try; clearSubmitting turns it off on success, or
                // clearError in handleLookupError on failure.
                updateState { it.copy(loading = true) }
                // Additional info is passed as null when absent, while a missing name falls back
                // to an empty string.
                val info = fieldMap[ADDITIONAL_INFO_FIELD_ID]
                val name = fieldMap[ADDRESS_NAME_FIELD_ID] ?: EMPTY
                // If the init lookup has not stored an address, the !! throws, and that exception
                // is caught below and handled as a submit failure.
                Result.success(addAddressMap.resolveDeliveryAddress(name, info, currentState().address!!))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { onSubmitSuccess(it, fieldMap) }
                .onFailure { handleLookupError(it) }
        }
    }

    private fun showError(throwable: Throwable) {
        updateState { it.withError(throwable, this@AddressMapLookupViewModel) }
    }

    /**
     * Each mapped failure is pushed into the field with the same id via selectValue; failures
     * without a matching field are dropped. The generic validation notification is shown only when
     * the mapper returns no failures at all.
     */
    private fun showAddressBookError(error: AddressValidationException) {
        val failures = errorResultDtoMapper.mapFailures(error)
        failures.forEach { failure ->
            currentState().fields.find { it.source.fieldId == failure.fieldId }?.selectValue(failure.value)
        }
        if (failures.isEmpty()) saltNotificationObservable.addNotification(
                NotificationStatus.ERROR,
                resources.getString(ResourceIds.address_validation_error)
        )
    }

    private fun showGenericError() {
        saltNotificationObservable.addNotification(
                NotificationStatus.ERROR,
                resources.getString(ResourceIds.generic_error)
        )
    }

    /**
     * Tracks the find-address-back event and posts Done; unlike onBackClicked it does not track
     * the page as closed.
     */
    internal fun onDoneClicked() {
        addressPageEventReporter.trackFindAddressBack()
        postAction(LookupAction.Done)
    }

    companion object {

        /**
         * These ids link the FormField definitions, the keys of the submitted field map and the
         * field ids on the error mapper's failures.
         */
        private const val ADDITIONAL_INFO_FIELD_ID = "address_info_field"
        private const val ADDRESS_NAME_FIELD_ID = "address_name_field"
        private const val EMPTY = ""

        /**
         * Wraps each FormField in a SelectionState, replacing any fields already in state.
         */
        private fun MapConfirmationState.withFieldItems(
            fieldItems: List<FormField>
        ): MapConfirmationState {
            return copy(
                fields = fieldItems.map { SelectionState(it) }
            )
        }
        private fun MapConfirmationState.clearSubmitting(): MapConfirmationState {
            return copy(loading = false)
        }

        private fun MapConfirmationState.clearLoading(): MapConfirmationState {
            return copy(showOnDialog = null)
        }

        /**
         * Takes the ViewModel explicitly because a companion extension cannot reach the instance's
         * resources; a ResponseRejectionException picks the rejected-request text, anything else
         * the generic text, and the message goes to showOnDialog.
         */
        private fun MapConfirmationState.withError(
            error: Throwable,
            viewModel: AddressMapLookupViewModel
        ): MapConfirmationState {
            val message =
                    if (error is ResponseRejectionException) viewModel.resources.getString(ResourceIds.request_rejected_error)
                    else viewModel.resources.getString(ResourceIds.generic_error)
            return copy(showOnDialog = message)
        }

        /**
         * Only resets loading; any dialog message stays until clearErrorState.
         */
        private fun MapConfirmationState.clearError(): MapConfirmationState {
            return copy(loading = false)
        }
    }
}
