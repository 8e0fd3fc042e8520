/*
 * Turns a DeliveryOptions model into the view state of a delivery options bottom sheet, and maps
 * the user's edits on that sheet back into the model. createSheet first trims the options to the
 * requested section. It then builds each field with the private mappers and the injected
 * InputFieldMapper, and picks the title from Resources. applyDeliveryNote writes the note and the
 * sheet's current selections back into a copy of DeliveryOptions. applyFieldSelections checks
 * those selections against the same DeliveryOptions and sets or clears the error text of each
 * field in a copy of the state.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.OutlinedInputViewState
import com.renmero.mobile.android.feature.carriers.ui.bottomsheets.DeliveryOptionsBottomSheetViewState
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.AdditionalInformation
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DeliveryAsset
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DropOffOptions
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.EntryInstructions
import com.renmero.mobile.android.lib.slot.domain.model.HandoverType
import com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal.Mode as Section

class SlotBottomSheetMapper(
    private val resources: Resources,
    private val slotUiMapper: InputFieldMapper,
) {

    fun createSheet(
        deliveryOptions: DeliveryOptions,
        deliveryDestinationId: String,
        regionId: String?,
        section: Section = Section.DELIVERY_DETAILS_WITH_ASSETS,
    ): DeliveryOptionsBottomSheetViewState {
        // Blanking parts of the model decides which fields appear. DELIVERY_ASSETS keeps only
        // deliveryAsset. DELIVERY_INSTRUCTIONS keeps only additionalInformation, so that section
        // has no drop-off or entry dropdown and no disclaimer. Its note field falls back to
        // defaultHint and is never required.
        val updatedOptions =
            when (section) {
                Section.DELIVERY_ASSETS -> deliveryOptions.copy(dropOffOptions = null,
                    entryInstructions = null,
                    additionalInformation = null
                )
                Section.DELIVERY_INSTRUCTIONS -> deliveryOptions.copy(deliveryAsset = null, dropOffOptions = null, entryInstructions = null)
                Section.DELIVERY_DETAILS_WITH_ASSETS -> deliveryOptions
            }

        val dropDownOptions = mapDeliveryOptions(updatedOptions.dropOffOptions)
        val slotOptions = mapSlotOptions(updatedOptions.dropOffOptions, updatedOptions.entryInstructions)
        // The asset field is built from the trimmed model, so in DELIVERY_INSTRUCTIONS it receives
        // null for both arguments.
        val deliveryAssetsField =
            slotUiMapper.toInputField(
                updatedOptions.dropOffOptions,
                updatedOptions.deliveryAsset,
            )

        return DeliveryOptionsBottomSheetViewState(
            deliveryDestinationId = deliveryDestinationId,
            regionId = regionId,
            dropOffOptions = dropDownOptions,
            entryInstructions = slotOptions,
            additionalInformation =
                mapInputField(
                    updatedOptions.dropOffOptions,
                    updatedOptions.entryInstructions,
                    updatedOptions.additionalInformation,
                    section,
                ),
            deliveryAssets = deliveryAssetsField,
            disclaimer = mapSubtitle(updatedOptions.dropOffOptions, updatedOptions.deliveryAsset),
            bottomSheetTitle =
                resources.getString(
                    when (section) {
                        Section.DELIVERY_INSTRUCTIONS -> ResourceIds.delivery_instructions_title
                        else -> ResourceIds.delivery_options_title
                    },
                ),
        )
    }

    /**
     * Only sub-objects that already exist are copied, so a null part of the model stays null. For
     * each dropdown, the sheet's selected option id wins, and the model's own selectedId is kept
     * when the sheet has no selection.
     */
    fun applyDeliveryNote(
        currentState: DeliveryOptionsBottomSheetViewState,
        deliveryOptions: DeliveryOptions,
        updatedValue: String,
    ): DeliveryOptions =
        deliveryOptions.copy(
            additionalInformation = deliveryOptions.additionalInformation?.copy(value = updatedValue),
            dropOffOptions = deliveryOptions.dropOffOptions?.copy(selectedId = currentState.dropOffOptions?.selectedOption?.id ?: deliveryOptions.dropOffOptions?.selectedId),
            entryInstructions = deliveryOptions.entryInstructions?.copy(selectedId = currentState.entryInstructions?.selectedOption?.id ?: deliveryOptions.entryInstructions?.selectedId),
            deliveryAsset = deliveryOptions.deliveryAsset?.copy(selectedId = currentState.deliveryAssets?.selectedOption?.id ?: deliveryOptions.deliveryAsset?.selectedId),
        )

    /**
     * Returns null when there are no drop-off options, so the sheet shows no drop-off dropdown at
     * all.
     */
    private fun mapDeliveryOptions(dropOffOptions: DropOffOptions?): DropdownInputViewState? {
        dropOffOptions ?: return null
        if (dropOffOptions.options.isEmpty()) return null
        return DropdownInputViewState(
            title = resources.getString(ResourceIds.drop_off_options_title),
            options =
                dropOffOptions.options.map {
                    DropdownInputViewState.DropdownOption(
                        id = it.id,
                        title = it.displayValue,
                    )
                },
            selectedIndex = dropOffOptions.options.indexOfFirst { it.id == dropOffOptions.selectedId },
            placeholderText = resources.getString(ResourceIds.drop_off_options_placeholder),
            mandatory = true,
        )
    }

    private fun mapSlotOptions(
        dropOffOptions: DropOffOptions?,
        entryInstructions: EntryInstructions?,
    ): DropdownInputViewState? {
        entryInstructions ?: return null
        dropOffOptions ?: return null

        // Keeps only the instructions whose dropOffAssignment contains the selected drop-off id.
        // For example, with drop-off "d1" selected, instructions assigned to ["d1","d2"] stay and
        // instructions assigned to ["d2"] are removed.
        val filteredOptions =
            entryInstructions.options.filter {
                dropOffOptions.selectedId in it.dropOffAssignment
            }

        val selectedId = dropOffOptions.selectedId
        // A non-null selectedId is expected to match one of the drop-off options, because first
        // throws when nothing matches.
        val selectedDropOffType = selectedId?.let { dropOffOptions.options.first { it.id == selectedId } }
        // With no drop-off selected, or no instruction assigned to it, the entry dropdown is
        // hidden instead of shown empty.
        if (filteredOptions.isEmpty() || dropOffOptions.selectedId == null) return null
        return DropdownInputViewState(
            title = resources.getString(ResourceIds.entry_instructions_title),
            options =
                filteredOptions.map {
                    DropdownInputViewState.DropdownOption(
                        id = it.id,
                        title = it.displayValue,
                    )
                },
            selectedIndex =
                when {
                    // A single matching instruction is preselected at index 0 even if
                    // entryInstructions.selectedId points elsewhere. Otherwise the index is -1
                    // when the stored id is not among the filtered options.
                    filteredOptions.size == 1 -> 0
                    else -> filteredOptions.indexOfFirst { it.id == entryInstructions.selectedId }
                },
            placeholderText = resources.getString(ResourceIds.entry_instructions_placeholder),
            mandatory = selectedDropOffType?.entryInstructionsRequired ?: false,
        )
    }

    private fun mapInputField(
        dropOffOptions: DropOffOptions?,
        entryInstructions: EntryInstructions?,
        additionalInformation: AdditionalInformation?,
        section: Section,
    ): OutlinedInputViewState {
        val dropOffId = dropOffOptions?.selectedId
        // Picks the instruction whose hint and required flag drive the note field, mirroring the
        // preselection in mapSlotOptions. With no drop-off selected, it uses the stored selection.
        // If exactly one instruction matches the drop-off, it uses that one. With zero or several
        // matches, it again uses the stored selection, which may be null.
        val instruction =
            when {
                entryInstructions == null -> null
                dropOffId == null -> entryInstructions.options.find { it.id == entryInstructions.selectedId }
                else ->
                    entryInstructions.options
                        .filter { dropOffId in it.dropOffAssignment }
                        .let { filtered ->
                            if (filtered.size != 1) {
                                entryInstructions.options.find { it.id == entryInstructions.selectedId }
                            } else {
                                filtered[0]
                            }
                        }
            }

        return OutlinedInputViewState(
            value = additionalInformation?.value ?: "",
            placeholderText = if (section == Section.DELIVERY_INSTRUCTIONS) resources.getString(ResourceIds.additional_information_instructions_hint) else resources.getString(ResourceIds.additional_information_hint),
            labelText = instruction?.additionalInformationHint ?: additionalInformation?.defaultHint,
            isRequired = instruction?.additionalInformationRequired ?: false,
        )
    }

    /**
     * Returns no disclaimer when there are no drop-off options or when the selected id matches
     * none of them.
     */
    private fun mapSubtitle(
        dropOffOptions: DropOffOptions?,
        deliveryAssets: DeliveryAsset?,
    ): String? {
        dropOffOptions ?: return null
        val dropOffType =
            dropOffOptions.options.firstOrNull {
                it.id == dropOffOptions.selectedId
            } ?: return null
        return when (dropOffType.handoverType) {
            // Attended handover needs no disclaimer.
            HandoverType.ATTENDED -> null
            HandoverType.UNATTENDED,
            HandoverType.ATTENDED_WITH_UNATTENDED_CONSENT,
            -> {
                // Without an asset section, the unattended text and the delivery asset text are
                // joined through disclaimer_format. When assets exist, only the unattended text is
                // shown.
                if (deliveryAssets == null) {
                    resources.getString(
                        ResourceIds.disclaimer_format,
                        resources.getString(ResourceIds.disclaimer_unattended),
                        resources.getString(ResourceIds.disclaimer_delivery_asset),
                    )
                } else {
                    resources.getString(ResourceIds.disclaimer_unattended)
                }
            }
        }
    }

    /**
     * deliveryNote defaults to the text already in the note field, so a caller can pass newer text
     * than the state holds. currentFormError is the state that was shown before. Because every
     * error also requires either an existing error in that state or a null currentFormError, a
     * call with a previous state can only keep or clear errors, never raise new ones.
     */
    fun applyFieldSelections(
        currentState: DeliveryOptionsBottomSheetViewState,
        deliveryOptions: DeliveryOptions,
        currentFormError: DeliveryOptionsBottomSheetViewState? = null,
        deliveryNote: String = currentState.additionalInformation.value,
    ): DeliveryOptionsBottomSheetViewState {
        // The sheet's selection is resolved against the model's options by id, so a selected id
        // that is no longer offered counts as no selection.
        val deliveryTypeOption =
            currentState.dropOffOptions?.selectedOption?.id
                .let { id -> deliveryOptions.dropOffOptions?.options?.find { it.id == id } }

        // For example, if the previous state showed a drop-off error and the user then picks an
        // option, deliveryTypeOption is found and the error is cleared.
        val showDropError =
            deliveryTypeOption == null &&
                (currentFormError?.dropOffOptions?.errorText != null || currentFormError == null)
        val instructionOption =
            currentState.entryInstructions?.selectedOption?.id
                .let { id -> deliveryOptions.entryInstructions?.options?.find { it.id == id } }
        // Errors stay visible only if the previous form state already showed them, or when there is no previous state
        val showInstructionsError =
            instructionOption == null &&
                deliveryTypeOption != null &&
                deliveryTypeOption.entryInstructionsRequired &&
                (currentFormError?.entryInstructions?.errorText != null || currentFormError == null)
        val assetsOption =
            currentState.deliveryAssets?.selectedOption?.id
                .let { id -> deliveryOptions.deliveryAsset?.options?.find { it.id == id } }
        val showDeliveryAssetError =
            assetsOption == null &&
                (currentFormError?.deliveryAssets?.errorText != null || currentFormError == null)

        // The note is only required when the resolved instruction sets
        // additionalInformationRequired. A note made only of whitespace counts as missing.
        val showAdditionalInformationError =
            instructionOption != null &&
                instructionOption.additionalInformationRequired &&
                deliveryNote.isBlank() &&
                (currentFormError?.additionalInformation?.errorText != null || currentFormError == null)

        return currentState.copy(
            dropOffOptions = currentState.dropOffOptions?.copy(errorText = if (showDropError) resources.getString(ResourceIds.drop_off_options_error) else null),
            entryInstructions =
                currentState.entryInstructions?.copy(
                    errorText =
                        if (showInstructionsError) {
                            resources.getString(ResourceIds.entry_instructions_error)
                        } else {
                            null
                        },
                ),
            deliveryAssets =
                currentState.deliveryAssets?.copy(
                    errorText =
                        if (showDeliveryAssetError && (currentState.deliveryAssets?.mandatory == true)) {
                            resources.getString(ResourceIds.delivery_asset_error)
                        } else {
                            null
                        },
                ),
            additionalInformation =
                currentState.additionalInformation.copy(
                    errorText =
                        if (showAdditionalInformationError) {
                            resources.getString(ResourceIds.additional_information_error)
                        } else {
                            null
                        },
                    isError = showAdditionalInformationError,
                ),
        )
    }
}
