/*
 * Drives the confirmation step after an address is picked on a map. It restores route arguments
 * and the picked address from saved state, builds the form fields the user fills in, and saves the
 * address through the resolver. Every state change goes through updateState with one of the
 * companion's copy helpers, so the UI always gets a whole new MapConfirmationState. saveForm does
 * nothing while the state holds no address, which comes from saved state at start or from
 * updateAddress. A successful save posts an EditAddress dialog action, and each failure is sorted
 * by type into field errors, a notification or a dialog message.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.ui.NonBlankOption
import com.renmero.mobile.android.core.ui.PatternValidator
import com.renmero.mobile.android.core.ui.SelectionOption
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.domain.model.AddressValidationException
import com.renmero.mobile.android.feature.address.map.domain.DeliveryAddressResolver
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Hilt injects the constructor values. The flow flags below are read once at construction, so a
 * later change of flow is not seen, except by handleError, which asks the supplier again.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class AddressMapViewModel @javax.inject.Inject constructor(
    private val resources: Resources,
    private val preferences: AppPreferences,
    private val config: ConfigModel,
    private val addressMap: DeliveryAddressResolver,
    private val analytics: AddressAnalytics,
    private val errorResultMapper: AddressErrorMapper,
    val notificationObservable: NotificationHandler,
    private val addressFlowUseCase: AddressSupplier,
    isFeatureEnabled: IsFeatureEnabledUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<MapConfirmationState>(MapConfirmationState()) {

    /**
     * The supplier is called once per flag. Together the flags decide which fields are built,
     * whether the warning shows and which back action is used.
     */
    private var isUkPostcodeMapBackup = addressFlowUseCase() == AddressFlow.UK_POSTCODE_MAP_BACKUP
    private val isKoreanRoadName = addressFlowUseCase() == AddressFlow.KOREAN_ROAD_NAME
    private val isMapLookup = addressFlowUseCase() == AddressFlow.MAP_LOOKUP
    /**
     * When set, the additional-info field gets a non-blank rule and is marked required.
     */
    private val isAdditionalInformationMandatory = isFeatureEnabled(FeatureFlag.ADDITIONAL_INFORMATION_MANDATORY)

    init {
        AddressMetrics.addScreenView()

        // Route parsing can throw when the saved arguments do not fit the typed destination. The
        // catch then reads the raw keys instead.
        try {
            val args = savedStateHandle.toRoute<AddAddressMapConfirmationFragmentDestination>()
            updateState {
                restoreState(
                    vm = this,
                    args = args,
                    savedStateHandle = savedStateHandle,
                    it = it,
                )
            }
        } catch (e: Exception) {
            // The fallback treats missing allowEdit and showMap as false and always uses the old
            // toolbar.
            updateState { restoreFallbackState(this, savedStateHandle, it) }
        }
    }

    /**
     * A null argument keeps the stored address but still rebuilds the fields, so passing null
     * refreshes the form from the current state.
     */
    fun updateAddress(newAddress: IGeocodedAddress?) {
        if (newAddress != null) {
            updateState { withAddress(newAddress, it) }
        }

        // This reads the state after the update above, so a newly set address is the one checked.
        val address: IGeocodedAddress? = currentState().address
        val addressTextSet: Boolean = address != null && hasAddressText(address)

        // The toggle is reported as on when there is no address text. For example, addressLine2
        // "Flat 3" gives addressTextSet true, so false is tracked and no info field is added.
        analytics.trackFindAddressToggled(!addressTextSet)

        // The fields are rebuilt from scratch, so text typed into earlier fields is dropped.
        updateState { withFieldStates(addressTextSet, this, it) }
    }

    fun updateField(
        fieldId: String,
        newValue: String,
    ) {
        // Only the list is copied, and the SelectionState objects are shared with the old state.
        // An unknown fieldId matches nothing and leaves every value unchanged.
        val fields: MutableList<SelectionState> = currentState().fields.toMutableList()
        fields.find { it.source.fieldId == fieldId }?.updateQuery(newValue)
        updateState {
            withFields(fields, it)
        }
    }

    /**
     * saveForm calls this after the resolver returns an address. It reports analytics, clears
     * loading, then asks the UI to open the edit dialog for the saved address.
     */
    suspend fun saveAddress(
        registeredAddress: DeliveryAddress,
        fields: Map<String, String>,
    ) {
        if (isKoreanRoadName) {
            analytics.trackDeliveryLocationChanged(
                fields["address_name_field"].orEmpty(),
                fields["address_info_field"].orEmpty(),
            )
        } else {
            // The fourth argument is true only when the picked address has no text and the info
            // field is empty or missing.
            analytics.trackStaticMapLoaded(
                "saveAddress",
                false,
                false,
                currentState().address?.let { hasAddressText(it) } != true &&
                    fields["address_info_field"].isNullOrEmpty(),
                "success",
            )
        }

        updateState {
            withLoadingStopped(it)
        }
        postAction(MapDialogState.EditAddress(registeredAddress))
    }

    /**
     * Returns true when addressLine2 is neither null nor empty. A line of only spaces still counts
     * as text.
     */
    fun hasAddressText(address: IGeocodedAddress): Boolean {
        return address.addressDetails.addressLine2.isNullOrEmpty().not()
    }

    fun clearSaveError() {
        updateState { withErrorCleared(it) }
    }

    fun saveForm(fields: Map<String, String>) {
        AddressMetrics.saveAddress()

        viewModelScope.launch {
            val result = runCatching {
                // With no address the coroutine ends before loading is set, so no spinner appears.
                val address: IGeocodedAddress = currentState().address ?: return@launch

                updateState { it.copy(loading = true) }

                // Without address text, the additional info is stored as the second address line.
                val transformedAddress = if (isKoreanRoadName.not() && hasAddressText(address).not()) {
                    (address as? GeocodedAddress)?.let {
                        // Only a GeocodedAddress can be copied, and any other IGeocodedAddress
                        // passes through unchanged. For example, outside the Korean flow,
                        // addressLine2 null with info "2nd floor" gives addressLine2 "2nd floor".
                        it.copy(
                            addressDetails = it.addressDetails.copy(
                                addressLine2 = fields["address_info_field"].orEmpty(),
                            ),
                        )
                    } ?: address
                } else {
                    address
                }

                // Info is passed on its own only in the Korean flow. Elsewhere it is null, because
                // it either sits in addressLine2 already or was never asked for.
                val info: String? = fields["address_info_field"].takeIf { isKoreanRoadName }
                val name: String = fields["address_name_field"].orEmpty()

                addressMap.resolveDeliveryAddress(
                    name,
                    info,
                    transformedAddress,
                )
            }

            // Cancellation is rethrown so the coroutine stops normally rather than showing an
            // error. Any other failure goes to handleError.
            result
                .onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable

                    handleError(throwable)
                    return@launch
                }
                .onSuccess { registeredAddress ->
                    if (registeredAddress != null) saveAddress(registeredAddress, fields)
                }
        }
    }

    /**
     * The field is inserted at index 0, so it appears above the name field that withFieldStates
     * adds first.
     */
    private fun addAddressInfoField(fields: MutableList<FormField>) {
        val fieldLabel: String = if (isKoreanRoadName) {
            resources.getString(ResourceIds.additionalInfoLabel)
        } else {
            // Outside the Korean flow, the address line 2 label the manual form stored is used as
            // the label, and "Floor/door" is used when it is null.
            preferences.sessionToken ?: "Floor/door"
        }
        // The non-blank check, when mandatory, comes before the pattern check.
        val validations: MutableList<SelectionOption> = mutableListOf()
        if (isAdditionalInformationMandatory) {
            validations += NonBlankOption(resources.getString(ResourceIds.additionalInfoRequired))
        }
        validations += PatternValidator(
            config.addressFieldPattern(),
            resources.getString(ResourceIds.invalidFieldPattern),
        )
        fields.add(
            0,
            FormField(
                fieldId = "address_info_field",
                fieldLabel = fieldLabel,
                validations = validations.toList(),
                isRequired = isAdditionalInformationMandatory,
            ),
        )
    }

    /**
     * The name field is always required, with a non-blank rule followed by the configured pattern.
     */
    private fun addAddressNameField(fields: MutableList<FormField>) {
        fields += FormField(
            fieldId = "address_name_field",
            fieldLabel = resources.getString(ResourceIds.addressNameLabel),
            validations = listOf(
                (NonBlankOption(resources.getString(ResourceIds.addressNameRequired))),
                (
                    PatternValidator(
                        config.addressFieldPattern(),
                        resources.getString(ResourceIds.invalidFieldPattern),
                    )
                    ),
            ),
            isRequired = true,
        )
    }

    fun onAnalyticsTextClicked(analyticsText: String) {
        trackButton(analyticsText)
    }

    /**
     * Button clicks are reported through the postcode-entered event, with the button text as its
     * value.
     */
    private fun trackButton(buttonName: String) {
        analytics.trackPostcodeEntered(buttonName)
    }

    /**
     * This records a screen view on every start, while the addScreenView call in init runs once
     * per ViewModel.
     */
    fun onScreenStarted() {
        AddressMetrics.screenView()
    }

    /** Called when the confirmation screen is left: reports the page closed. */
    fun onExit() = analytics.trackPageClosed()

    /**
     * Map lookup always finishes the flow, whatever allowEdit is. Otherwise allowEdit chooses
     * going back to the form. For example, allowEdit false outside map lookup gives NONE.
     */
    fun getBackAction(allowEdit: Boolean): MapEditAction = when {
        isMapLookup -> MapEditAction.FINISH_FLOW
        allowEdit -> MapEditAction.BACK_TO_FORM
        else -> MapEditAction.NONE
    }

    /**
     * Loading is cleared first, so every branch below leaves the screen usable.
     */
    private fun handleError(throwable: Throwable) {
        updateState { withSavingStopped(it) }

        // The flow is read fresh here rather than taken from the cached flags, and each metrics
        // event below gets it.
        val addressFlow = addressFlowUseCase()

        // Type 0 is a validation failure whose field errors are shown on the form.
        when (AddressErrorMatcher.matchType(throwable, 0)) {
            0 -> {
                AddressMetricsEvents.saveAddressValidationError(addressFlow)
                throwable.applyDeliveryErrors()
            }
            // Type 1 shows a short notification and records no metric.
            1 -> {
                showErrorNotification()
            }
            // Type 2 records a timeout metric, then shows a dialog message.
            2 -> {
                AddressMetricsEvents.saveAddressServiceTimeoutError(addressFlow)
                showError(throwable)
            }
            else -> {
                AddressMetricsEvents.saveAddressUnknownError(addressFlow)
                showError(throwable)
            }
        }
    }

    private fun showError(throwable: Throwable) {
        updateState { withErrorMessage(throwable, this, it) }
    }

    private fun showErrorNotification() {
        val message: String = resources.getString(ResourceIds.genericError)
        notificationObservable.addNotification(NotificationStatus.ERROR, message)
    }

    /**
     * Each mapped failure sets its value on the field with the same id. Failures for ids that are
     * not on the form are ignored.
     */
    private fun Throwable.applyDeliveryErrors() {
        val fields: MutableList<SelectionState> = currentState().fields.toMutableList()
        for (failure in errorResultMapper.mapFailures(this as AddressValidationException)) {
            fields.find { it.source.fieldId == failure.fieldId }?.selectValue(failure.value)
        }
        updateState { withSavedFields(fields, it) }
    }

    companion object {
        /**
         * The address comes from the saved-state key "address", not from the route, and is null
         * when the key is absent.
         */
        private fun restoreState(
            vm: AddressMapViewModel,
            args: AddAddressMapConfirmationFragmentDestination,
            savedStateHandle: SavedStateHandle,
            it: MapConfirmationState,
        ): MapConfirmationState {
            return it.copy(
                editAction = vm.getBackAction(args.allowEdit),
                showMap = args.showMap,
                address = savedStateHandle["address"],
                usesOldToolbar = args.usesOldToolbar,
            )
        }

        private fun restoreFallbackState(
            vm: AddressMapViewModel,
            savedStateHandle: SavedStateHandle,
            it: MapConfirmationState,
        ): MapConfirmationState {
            val allowEdit = savedStateHandle.get<Boolean>("allowEdit") ?: false
            val showMap = savedStateHandle.get<Boolean>("showMap") ?: false

            return it.copy(
                editAction = vm.getBackAction(allowEdit),
                showMap = showMap,
                address = savedStateHandle["address"],
                usesOldToolbar = true,
            )
        }

        /**
         * Example: outside the UK backup and Korean flows, no address text gives [info, name] and
         * shows the warning, while text gives [name] only and no warning. The UK postcode map
         * backup never adds the info field or shows the warning.
         */
        private fun withFieldStates(
            addressTextSet: Boolean,
            vm: AddressMapViewModel,
            it: MapConfirmationState,
        ): MapConfirmationState {
            val fields: MutableList<FormField> = mutableListOf()
            vm.addAddressNameField(fields)
            if (!vm.isUkPostcodeMapBackup && !addressTextSet) {
                vm.addAddressInfoField(fields)
            }
            return it.copy(
                showWarning = !vm.isUkPostcodeMapBackup && !vm.isKoreanRoadName && !addressTextSet,
                fields = fields.map(::SelectionState),
            )
        }

        /**
         * Rejected responses get their own message, and every other failure shares the generic
         * one. A non-null showOnDialog stays until clearSaveError.
         */
        private fun withErrorMessage(
            throwable: Throwable,
            vm: AddressMapViewModel,
            it: MapConfirmationState,
        ): MapConfirmationState {
            return it.copy(
                showOnDialog = if (throwable is ResponseRejectionException) {
                    vm.resources.getString(ResourceIds.addressRejectedError)
                } else {
                    vm.resources.getString(ResourceIds.genericError)
                },
            )
        }

        private fun withSavedFields(
            fields: MutableList<SelectionState>,
            it: MapConfirmationState,
        ): MapConfirmationState {
            return it.copy(
                fields = fields,
            )
        }

        private fun withFields(
            fields: MutableList<SelectionState>,
            it: MapConfirmationState,
        ): MapConfirmationState {
            return it.copy(
                fields = fields,
            )
        }

        private fun withAddress(
            newAddress: IGeocodedAddress,
            it: MapConfirmationState,
        ): MapConfirmationState {
            return it.copy(
                address = newAddress,
            )
        }

        /**
         * The dialog is hidden by setting showOnDialog back to null.
         */
        private fun withErrorCleared(it: MapConfirmationState): MapConfirmationState {
            return it.copy(
                showOnDialog = null,
            )
        }

        /**
         * saveAddress uses this after a successful save.
         */
        private fun withLoadingStopped(it: MapConfirmationState): MapConfirmationState {
            return it.copy(
                loading = false,
            )
        }

        /**
         * handleError uses this before it sorts the failure.
         */
        private fun withSavingStopped(it: MapConfirmationState): MapConfirmationState {
            return it.copy(
                loading = false,
            )
        }
    }
}
