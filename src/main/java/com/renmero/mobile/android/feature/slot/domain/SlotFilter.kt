/*
 * Narrows a DeliveryOptions to what fits the selected drop-off option and clears selections that
 * no longer exist. filterConfiguration filters the drop-off options first. That result then gates
 * both the entry instructions and the delivery asset, and the filtered entry instructions decide
 * the additional-information hint. A section with nothing left becomes null. The class keeps no
 * state, so each call works only on its arguments.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.AdditionalInformation
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DeliveryAsset
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DeliveryAsset.DeliveryAssetOption
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.DropOffOptions
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions.EntryInstructions

class SlotFilter {

    /**
     * Drops the options that don't match the selected drop off option and clears selections
     * that are no longer available.
     */
    fun filterConfiguration(config: DeliveryOptions): DeliveryOptions {
        // This has to run first: a null result here makes the entry instructions null and lets
        // every delivery asset option through.
        val slotDetails = filterSlotDetails(config.dropOffOptions)
        val entryInstructions = filterSeasonalPeriod(slotDetails, config.entryInstructions)
        val deliveryAsset = filterSlotPeriods(slotDetails, config.deliveryAsset)
        return config.copy(
            dropOffOptions = slotDetails,
            entryInstructions = entryInstructions,
            deliveryAsset = deliveryAsset,
            additionalInformation = filterDeliveryMethod(entryInstructions, config.additionalInformation)
        )
    }

    fun filterDeliveryMethod(
        entryInstructions: EntryInstructions?,
        additionalInformation: AdditionalInformation?
    ): AdditionalInformation? {
        // The hint comes from the option whose id equals the selection; no matching option, or one
        // without a hint, gives null.
        val description = entryInstructions?.options?.find { option ->
            option.id == entryInstructions.selectedId
        }?.additionalInformationHint

        if (description == null) {
            // Fall back to the existing hint when the selected option has none.
            return additionalInformation?.copy(defaultHint = additionalInformation.defaultHint.orEmpty())
        }

        // Replaces the existing default hint with the hint of the selected entry-instructions
        // option.
        return additionalInformation?.copy(defaultHint = description)
    }

    fun filterSlotPeriods(dropOffOptions: DropOffOptions?, deliveryAsset: DeliveryAsset?): DeliveryAsset? {
        // A null deliveryAsset returns null through the elvis below.
        val deliveryAssetOptions: List<DeliveryAssetOption> = deliveryAsset?.options
            ?.filter { assetOption ->
                val assets = assetOption.dropOffAssignment
                // Without drop-off options nothing is filtered out; an option with no assignment
                // list is also always kept.
                if (dropOffOptions == null) {
                    true
                } else if (assets == null) {
                    true
                } else {
                    assets.contains(dropOffOptions.selectedId)
                }
            }
            ?: return null

        if (deliveryAssetOptions.isEmpty()) {
            // No assets to present anymore after filtering. We should hide it.
            return null
        }

        // The selection survives only if its id is among the kept options; e.g. with a and b kept
        // and c selected, the selection becomes null.
        val selectedAsset = deliveryAsset.selectedId.takeIf { selectedId ->
            deliveryAssetOptions.map { option -> option.id }.contains(selectedId)
        }
        return deliveryAsset.copy(selectedId = selectedAsset, options = deliveryAssetOptions)
    }

    fun filterSlotDetails(dropOffOptions: DropOffOptions?): DropOffOptions? {
        // Returns null both for missing options and for an empty options list.
        if (dropOffOptions == null || dropOffOptions.options.isEmpty()) {
            // Nothing to select from without drop off options.
            return null
        }

        // Keeps every option but clears a selectedId that matches none of them.
        val selectedId = dropOffOptions.selectedId.takeIf { option ->
            dropOffOptions.options.map { slotDetails -> slotDetails.id }.contains(option)
        }
        return dropOffOptions.copy(selectedId = selectedId)
    }

    fun filterSeasonalPeriod(
        dropOffOptions: DropOffOptions?,
        entryInstructions: EntryInstructions?
    ): EntryInstructions? {
        if (dropOffOptions == null || entryInstructions == null) {
            return null
        }

        // Keep only the options assigned to the selected drop off option.
        val entryInstructionsOptions = entryInstructions.options.filter { option ->
            option.dropOffAssignment.contains(dropOffOptions.selectedId)
        }

        // Also null when no drop-off option is selected, even if the filter above kept some
        // options.
        if (entryInstructionsOptions.isEmpty() || dropOffOptions.selectedId == null) {
            return null
        }

        // Same rule as for assets: the selection is cleared if its option was filtered out.
        val selectedInstructions = entryInstructions.selectedId.takeIf { selectedInstructions ->
            entryInstructionsOptions.map { it.id }.contains(selectedInstructions)
        }

        return entryInstructions.copy(options = entryInstructionsOptions, selectedId = selectedInstructions)
    }
}
