/*
 * Drives a delivery-options bottom sheet for a basket's delivery destination, letting the user
 * pick a drop-off option, entry instruction and delivery asset and type a note, then sending that
 * choice to the backend. Each selection rebuilds the sheet: view choices are merged back into the
 * stored DeliveryOptions, filtered by SlotFilter, rendered by SlotBottomSheetMapper, and prior
 * selections are reapplied. The private fields hold the last configuration passed to
 * setDeliveryOptions and the chosen mode, and the request builder reads them. On confirm, fields
 * are validated first, then the basket is fetched and the request sent, with outcomes posted as
 * DeliveryOptionsResult actions and analytics reported depending on mode.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets

import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.ParameterizedEvent
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.carriers.ui.bottomsheets.mapper.SlotBottomSheetMapper
import com.renmero.mobile.android.feature.slot.domain.SlotFilter
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.slot.analytics.SlotTrigger
import com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets.DeliveryOptionsEventMapper
import com.renmero.mobile.android.lib.slot.domain.DeliveryOptionSelector
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.FieldValidationException
import com.renmero.mobile.core.basket.domain.model.displayName
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The initial state is built from the filtered initial options without an explicit mode, and its
 * note text is not set here; setDeliveryOptions later replaces the whole state, including the mode
 * and the note.
 */
class DeliveryOptionsViewModel @AssistedInject constructor(
    @Assisted("deliveryDestinationId")
    initialDeliveryDestinationId: String,
    @Assisted
    initialDeliveryOptions: DeliveryOptions,
    @Assisted("regionId")
    initialRegionId: String?,
    private val getCurrentBasket: BasketSnapshotProvider,
    private val updateDeliveryOptions: DeliveryOptionSelector,
    private val sanitizeDeliveryOptionsUseCase: SlotFilter,
    private val presentationMapper: SlotBottomSheetMapper,
    private val analyticsManager: EventIdProvider,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val deliveryOptionsEventMapper: DeliveryOptionsEventMapper
) : BaseViewModel<DeliveryOptionsViewState>(
    DeliveryOptionsViewState(
        presentationMapper.createSheet(
            sanitizeDeliveryOptionsUseCase.filterConfiguration(initialDeliveryOptions),
            initialDeliveryDestinationId,
            initialRegionId
        )
    )
) {

    /**
     * Destination, options and mode are overwritten together by setDeliveryOptions;
     * deliveryOptions keeps that last configuration even after the user changes selections,
     * because updateViewState never writes back to it.
     */
    private var deliveryDestinationId: String = initialDeliveryDestinationId
    private var deliveryOptions = initialDeliveryOptions
    /**
     * Records which section failed first during validation; it is chosen only while null and is
     * reset by setDeliveryOptions, so repeated failed confirms keep the first choice.
     */
    private var focusedSection: DeliveryOptionsEventMapper.FocusedSection? = null
    /**
     * Starts as CLOSED and is moved to CONFIRMED only after a successful update request.
     */
    private var resultState: DeliveryOptionsEventMapper.ResultState = DeliveryOptionsEventMapper.ResultState.CLOSED
    private var trigger: SlotTrigger = SlotTrigger.default
    /**
     * Decides whether drop-off, entry and note come from the sheet or from the stored
     * configuration when the request is built, and which analytics run.
     */
    private var mode: DeliveryOptionsModal.Mode = DeliveryOptionsModal.Mode.DELIVERY_DETAILS_WITH_ASSETS

    /**
     * Initializes the ViewModel with slot details and configuration for displaying delivery types and assets.
     *
     * @param deliveryOptions The configuration for available delivery options and instructions.
     * @param deliveryDestinationId The unique identifier for the delivery destination address.
     * @param mode The display mode (e.g., full details or assets only).
     * @param trigger The analytics trigger.
     * @param regionId The unique identifier for the delivery region.
     */
    fun setDeliveryOptions(
        deliveryOptions: DeliveryOptions,
        deliveryDestinationId: String,
        mode: DeliveryOptionsModal.Mode,
        trigger: SlotTrigger,
        regionId: String?
    ) {
        this.mode = mode
        this.deliveryDestinationId = deliveryDestinationId
        this.deliveryOptions = deliveryOptions
        this.trigger = trigger
        // Clears the previous focus so that validation on this new configuration can pick a
        // section again.
        focusedSection = null

        val viewState = presentationMapper.createSheet(
            sanitizeDeliveryOptionsUseCase.filterConfiguration(deliveryOptions),
            deliveryDestinationId,
            regionId,
            mode
        )
        updateState {
            // A missing additional-information value yields an empty note rather than null.
            DeliveryOptionsViewState(viewState, deliveryOptions.additionalInformation?.value ?: "")
        }
        // In assets-only mode the asset dropdown opens at once, and only if the sheet has an asset
        // field.
        if (mode == DeliveryOptionsModal.Mode.DELIVERY_ASSETS) {
            updateSectionField(DeliveryOptionSection.DeliveryAsset)
        }

        // Does nothing in DELIVERY_ASSETS mode; in other modes it registers the page-view
        // listener.
        reportPageOpened()
    }

    /**
     * Validates by reapplying the stored configuration and current note to the sheet, then reading
     * each field's errorText. Returns true only when none of the four fields has an error.
     */
    private fun refreshFocusedSection(): Boolean {
        // Captured before updateState, so the selections are applied to the sheet as it was on
        // entry.
        val viewState = state.value.bottomSheetState
        updateState {
            it.copy(
                bottomSheetState = presentationMapper.applyFieldSelections(
                    viewState,
                    deliveryOptions,
                    deliveryNote = currentState().additionalInformation
                )
            )
        }
        val hasDropOffError = state.value.bottomSheetState.dropOffOptions?.errorText != null
        val hasEntryInstructionsError = state.value.bottomSheetState.entryInstructions?.errorText != null
        val hasDeliveryAssetsError = state.value.bottomSheetState.deliveryAssets?.errorText != null
        val hasAdditionalInformationError = state.value.bottomSheetState.additionalInformation.errorText != null

        // Only pick a section to focus when none is focused yet
        if (focusedSection == null) {
            // Priority follows the sheet order: drop-off, then entry, then assets, then note. For
            // example, with errors on entry and note only, ENTRY_INSTRUCTIONS is chosen and the
            // method returns false.
            focusedSection = when {
                hasDropOffError -> DeliveryOptionsEventMapper.FocusedSection.DROP_OFF
                hasEntryInstructionsError -> DeliveryOptionsEventMapper.FocusedSection.ENTRY_INSTRUCTIONS
                hasDeliveryAssetsError -> DeliveryOptionsEventMapper.FocusedSection.DELIVERY_ASSETS
                hasAdditionalInformationError -> DeliveryOptionsEventMapper.FocusedSection.ADDITIONAL_INFORMATION
                else -> null
            }
        }

        return (!hasDropOffError && !hasEntryInstructionsError && !hasDeliveryAssetsError && !hasAdditionalInformationError)
    }

    /**
     * Selects a specific delivery asset option.
     *
     * @param option The chosen delivery asset option.
     */
    fun selectDeliveryAsset(option: DropdownInputViewState.DropdownOption) {
        val viewState = currentState().bottomSheetState
        val assets = viewState.deliveryAssets
        val updated = viewState.copy(
            deliveryAssets = assets?.copy(selectedIndex = assets.options.indexOf(option))
        )
        // Asset changes rebuild the sheet but keep the current sheet's selections as the base.
        updateViewState(updated)
    }

    /**
     * Opens the dropdown selector for the given section of the bottom sheet.
     *
     * @param type The identifier for the section currently interacted with.
     */
    fun updateSectionField(type: DeliveryOptionSection) {
        val viewState = state.value.bottomSheetState
        val field = when (type) {
            DeliveryOptionSection.DropOffOption -> viewState.dropOffOptions
            DeliveryOptionSection.EntryInstruction -> viewState.entryInstructions
            DeliveryOptionSection.DeliveryAsset -> viewState.deliveryAssets
        }
        // When the chosen section has no field, the selector state is left unchanged.
        field?.let { selector ->
            updateState {
                // Stores the section with its field so the UI knows which dropdown to show and
                // what to send back.
                it.copy(dropdownSelectorState = type to selector)
            }
        }
    }

    /**
     * Selects a drop-off option.
     *
     * @param option The chosen drop-off option.
     */
    fun selectDropOffOption(option: DropdownInputViewState.DropdownOption) {
        val viewState = currentState().bottomSheetState
        val dropOffs = viewState.dropOffOptions
        val updated = viewState.copy(
            dropOffOptions = dropOffs?.copy(selectedIndex = dropOffs.options.indexOf(option))
        )
        // Only drop-off changes pass true, so the freshly rebuilt sheet, not the current one,
        // becomes the base for reapplied selections.
        updateViewState(updated, updatingDeliveryOption = true)
    }

    /**
     * Selects a entry instruction.
     *
     * @param option The chosen entry instruction.
     */
    fun selectEntryInstruction(option: DropdownInputViewState.DropdownOption) {
        val viewState = currentState().bottomSheetState
        val entry = viewState.entryInstructions
        val updated = viewState.copy(
            entryInstructions = entry?.copy(selectedIndex = entry.options.indexOf(option))
        )
        updateViewState(updated)
    }

    /**
     * Updates the local view state and applies field-specific logic.
     *
     * @param tempViewState The new [DeliveryOptionsBottomSheetViewState] from user interaction.
     * @param updatingDeliveryOption Whether the freshly built sheet replaces the current one as the base for field selections.
     */
    private fun updateViewState(
        tempViewState: DeliveryOptionsBottomSheetViewState,
        updatingDeliveryOption: Boolean = false
    ) {
        // Merges the sheet's selections and note into a copy of the stored configuration; the
        // result is used only locally, and the field stays as it was.
        val updatedDeliveryOptions = presentationMapper.applyDeliveryNote(
            tempViewState,
            deliveryOptions,
            currentState().additionalInformation
        )
        val sanitized = sanitizeDeliveryOptionsUseCase.filterConfiguration(updatedDeliveryOptions)
        val viewState = presentationMapper.createSheet(
            sanitized,
            tempViewState.deliveryDestinationId,
            tempViewState.regionId,
            mode
        )
        // With false, the current sheet supplies the prior selections; with true, the rebuilt
        // sheet supplies them.
        val currentViewState = if (updatingDeliveryOption) viewState else currentState().bottomSheetState
        val finalState = presentationMapper.applyFieldSelections(
            viewState,
            deliveryOptions,
            currentViewState,
            currentState().additionalInformation
        )
        updateState { it.copy(bottomSheetState = finalState) }
    }

    /**
     * Updates the user-provided additional information.
     *
     * @param additionalInformation The text inputted as extra delivery instructions.
     */
    fun setAdditionalInformation(additionalInformation: String) {
        // The note is only stored here; it is validated when confirmSelection calls
        // refreshFocusedSection.
        updateState { it.copy(additionalInformation = additionalInformation) }
    }

    /**
     * Triggers validation and confirms the selection if successful.
     */
    fun confirmSelection() {
        viewModelScope.launch {
            // Show loading while the request runs
            updateState { it.copy(bottomSheetState = it.bottomSheetState.copy(isLoading = true)) }
            // Validation runs inside the coroutine after the loading flag is set, so the flag is
            // cleared on every early return below.
            var shouldProceedToRequest = refreshFocusedSection()

            if (!shouldProceedToRequest) {
                updateState { it.copy(bottomSheetState = it.bottomSheetState.copy(isLoading = false)) }
                return@launch
            }

            val currentBasket = getCurrentBasket()

            // Without a basket no request is sent and the caller gets a generic Failure.
            if (currentBasket == null) {
                updateState { it.copy(bottomSheetState = it.bottomSheetState.copy(isLoading = false)) }
                postAction(DeliveryOptionsResult.Failure)
                return@launch
            }

            // Region and destination are read from the sheet state, and the body from
            // buildSlotFromState, so they reflect the sheet at the moment of confirm.
            val updateDeliveryOptionsRequestResult = updateDeliveryOptions.selectDeliveryOption(
                currentBasket.displayName(),
                state.value.bottomSheetState.regionId,
                state.value.bottomSheetState.deliveryDestinationId,
                buildSlotFromState()
            )

            if (updateDeliveryOptionsRequestResult is Result.Success) {
                // Provide the currently selected delivery options to clients
                val updatedSlot = updateDeliveryOptionsRequestResult.data
                // Asset analytics are sent only in assets-only mode and only after the request
                // succeeds, before the Success action is posted.
                if (selectDeliveryOptionsMode() == DeliveryOptionsModal.Mode.DELIVERY_ASSETS) reportAssets()
                resultState = DeliveryOptionsEventMapper.ResultState.CONFIRMED
                postAction(DeliveryOptionsResult.Success(updatedSlot))
            }

            if (updateDeliveryOptionsRequestResult is Result.Failure) {
                val errorMessage = updateDeliveryOptionsRequestResult.error
                // API_ERROR replaces the focus only when validation had already picked a section;
                // a null focus stays null.
                if (focusedSection != null) {
                    focusedSection = DeliveryOptionsEventMapper.FocusedSection.API_ERROR
                }

                // Field validation errors stay inside the sheet as error text; any other error is
                // posted as a Failure.
                if (errorMessage is FieldValidationException) {
                    handleWebserviceError(errorMessage)
                } else {
                    postAction(DeliveryOptionsResult.Failure)
                }
            }

            // Clear loading flags after API call completion
            updateState { it.copy(bottomSheetState = it.bottomSheetState.copy(isLoading = false)) }
        }
    }

    /**
     * Builds the request body. In DELIVERY_ASSETS mode only the asset comes from the sheet, and
     * drop-off, entry and note are resent from the stored configuration; in other modes all four
     * come from the sheet and the typed note.
     */
    private fun buildSlotFromState(): UpdateDeliveryOptions {
        val viewState = state.value.bottomSheetState
        val usePreviousOptions = mode == DeliveryOptionsModal.Mode.DELIVERY_ASSETS

        val dropOff = if (usePreviousOptions) {
            deliveryOptions.dropOffOptions?.selectedId
        } else {
            viewState.dropOffOptions?.selectedOption?.id
        }

        val entry = if (usePreviousOptions) {
            deliveryOptions.entryInstructions?.selectedId
        } else {
            viewState.entryInstructions?.selectedOption?.id
        }

        val assets = viewState.deliveryAssets?.selectedOption?.id
        val additional = if (usePreviousOptions) {
            deliveryOptions.additionalInformation?.value ?: ""
        } else {
            currentState().additionalInformation
        }

        // A missing id leaves its part of the request null, while additional information is always
        // sent, even as an empty string.
        return UpdateDeliveryOptions(
            dropOffOption = dropOff?.let(UpdateDeliveryOptions::DropOffOption),
            entryInstruction = entry?.let(UpdateDeliveryOptions::EntryInstruction),
            deliveryAsset = assets?.let(UpdateDeliveryOptions::DeliveryAsset),
            additionalInformation = UpdateDeliveryOptions.AdditionalInformation(additional)
        )
    }

    /**
     * Processes validation errors from the backend and updates the UI with error messages.
     *
     * @param fieldValidationException The exception containing specific field errors: validation errors returned from the backend.
     */
    private fun handleWebserviceError(fieldValidationException: FieldValidationException) {
        // Only the first field error is used, and its message is shown on the
        // additional-information field whichever field the backend named.
        val errorMessage = fieldValidationException.fields?.firstOrNull()?.errorMessage

        if (errorMessage != null) {
            updateState {
                it.copy(
                    bottomSheetState = it.bottomSheetState.copy(
                        additionalInformation = it.bottomSheetState.additionalInformation.copy(errorText = errorMessage)
                    )
                )
            }
        } else {
            // A validation exception that carries no message falls back to a generic Failure.
            postAction(DeliveryOptionsResult.Failure)
        }
    }

    /**
     * The named keys tell apart the two String arguments, the destination id and the nullable
     * region id; the options argument needs no key.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("deliveryDestinationId")
            deliveryDestinationId: String,
            deliveryOptions: DeliveryOptions,
            @Assisted("regionId")
            regionId: String?
        ): DeliveryOptionsViewModel
    }

    /**
     * Reports analytics events for the currently selected delivery asset if in the DELIVERY_ASSETS mode.
     */
    private fun reportAssets() {
        if (mode != DeliveryOptionsModal.Mode.DELIVERY_ASSETS) return

        // Reporting stops silently when no asset is selected or no page view id is available.
        val asset = state.value.bottomSheetState.deliveryAssets?.selectedOption ?: return
        val pageViewId = pageViewEventReporterHelper.getCurrentPageViewId() ?: return

        // The event pairs the asset id from the stored configuration with the asset id just
        // selected on the sheet.
        val event = deliveryOptionsEventMapper.toPageEvent(
            pageViewId,
            deliveryOptions.deliveryAsset?.selectedId,
            asset.id
        )
        analyticsManager.createEventId(event)
    }

    /**
     * Reports the delivery options analytics event when the UI is opened.
     */
    private fun reportPageOpened() {
        // In assets-only mode no listener is registered, so only reportAssets produces analytics.
        if (mode == DeliveryOptionsModal.Mode.DELIVERY_ASSETS) return

        pageViewEventReporterHelper.setEventListener { parentId ->
            val maxSlots = state.value.bottomSheetState.dropOffOptions?.selectedOption?.title
            ParameterizedEvent(
                parentEventUuid = parentId,
                eventParameters = listOf(
                    ParameterizedEvent.EventParameter(
                        key = ParameterizedEvent.EventParameter.EventParameterKey.DELIVERY_OPTIONS,
                        value = listOfNotNull(maxSlots)
                    )
                )
            ).also {
                Timber.d("Reported delivery options opened: $parentId, max slots: $maxSlots")
            }
        }
    }

    /**
     * Returns the mode from the last setDeliveryOptions call, or DELIVERY_DETAILS_WITH_ASSETS
     * before any call.
     */
    fun selectDeliveryOptionsMode() = mode
}
