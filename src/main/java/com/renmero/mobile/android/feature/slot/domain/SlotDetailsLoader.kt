/*
 * Applies a delivery option change through SlotDataSource.changeSlot and trims the returned
 * options by feature flag. On success the options are copied with flag-gated sections nulled out;
 * on failure the repository's Failure passes through untouched.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.DeliveryOptionSelector
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions
import javax.inject.Inject

class SlotDetailsLoader @Inject constructor(
    private val slotRepository: SlotDataSource,
    private val featureFlags: IsFeatureEnabledUseCase,
) : DeliveryOptionSelector {
    override suspend fun selectDeliveryOption(
        orderId: String,
        slotId: String?,
        packagingOptionId: String,
        updateOptions: UpdateDeliveryOptions,
    ): Result<DeliveryOptions, Throwable> {
        // slotId may be null and is forwarded as given, along with the other arguments.
        val result = slotRepository.changeSlot(orderId, slotId, packagingOptionId, updateOptions)
        return when (result) {
            is Result.Success -> {
                // Each section reads its flag separately, and additionalInformation is never
                // gated. For example, with DELIVERY_DETAILS off and DELIVERY_ASSETS on,
                // dropOffOptions and entryInstructions become null while deliveryAsset is kept.
                val options = result.data
                // Sections behind a disabled feature flag are dropped from the returned options.
                Result.Success(
                    options.copy(
                        dropOffOptions = options.dropOffOptions.takeIf { featureFlags.isEnabled(FeatureFlag.DELIVERY_DETAILS) },
                        entryInstructions = options.entryInstructions.takeIf { featureFlags.isEnabled(FeatureFlag.DELIVERY_DETAILS) },
                        additionalInformation = options.additionalInformation,
                        deliveryAsset = options.deliveryAsset.takeIf { featureFlags.isEnabled(FeatureFlag.DELIVERY_ASSETS) },
                    )
                )
            }
            is Result.Failure -> result
        }
    }
}
