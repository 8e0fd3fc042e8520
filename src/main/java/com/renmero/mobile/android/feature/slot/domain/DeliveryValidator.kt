/*
 * Decides whether a set of delivery options is complete enough to proceed. It finds the chosen
 * drop-off, entry instruction and asset by matching each selectedId against its option list, then
 * blocks only on gaps whose feature flag is on.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag.DELIVERY_ASSETS
import com.renmero.mobile.android.core.featureflags.FeatureFlag.DELIVERY_DETAILS
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions

class DeliveryValidator(
    private val featureFlags: IsFeatureEnabledUseCase,
) {
    fun isDeliveryValid(deliveryOptions: DeliveryOptions?): Boolean {
        // Null options count as valid, so callers with nothing to validate are not blocked.
        if (deliveryOptions == null) return true
        val deliveryDetailsEnabled = featureFlags.isEnabled(DELIVERY_DETAILS)
        // A selectedId that matches no option, or a null section, is treated the same as no
        // selection.
        val dropOffOption = deliveryOptions.dropOffOptions
            ?.options
            ?.firstOrNull { it.id == deliveryOptions.dropOffOptions?.selectedId }

        val requiresEntryInstruction = dropOffOption?.entryInstructionsRequired == true

        val selectedEntry = deliveryOptions.entryInstructions
            ?.options?.firstOrNull { it.id == deliveryOptions.entryInstructions?.selectedId }

        val requiresAdditionalInfo = selectedEntry?.additionalInformationRequired == true
        val value = deliveryOptions.additionalInformation?.value

        // && binds tighter than ||. Example: with details on, a drop-off requiring entry
        // instructions and a chosen entry requiring additional info, an empty value blocks; with
        // the flag off none of these checks count.
        val deliveryDetailsBlocking = deliveryDetailsEnabled && (
            dropOffOption == null ||
                requiresEntryInstruction && selectedEntry == null ||
                requiresAdditionalInfo && value.isNullOrEmpty()
            )
        val assetsEnabled = featureFlags.isEnabled(DELIVERY_ASSETS)
        val selectedAsset = deliveryOptions.deliveryAsset
            ?.options
            ?.firstOrNull { it.id == deliveryOptions.deliveryAsset?.selectedId }

        // With assets on, a missing asset selection blocks even when all delivery details are
        // complete.
        val assetsBlocking = assetsEnabled && selectedAsset == null

        return !deliveryDetailsBlocking && !assetsBlocking
    }
}
