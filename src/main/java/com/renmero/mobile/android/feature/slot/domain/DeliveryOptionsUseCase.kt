/*
 * Reserves a slot through the repository and returns the delivery options for it, leaving
 * breadcrumbs for the request, success and failure. On success the options are copied with
 * flag-gated sections blanked: drop-off options and entry instructions need DELIVERY_DETAILS, and
 * the delivery asset needs DELIVERY_ASSETS. A failure result is returned unchanged.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag.DELIVERY_ASSETS
import com.renmero.mobile.android.core.featureflags.FeatureFlag.DELIVERY_DETAILS
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.SlotSelectionSaver
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import timber.log.Timber
import javax.inject.Inject

/**
 * A use case for fetching delivery options for a given order.
 */
class DeliveryOptionsUseCase @Inject constructor(
    private val slotRepository: SlotDataSource,
    private val featureFlags: IsFeatureEnabledUseCase,
) : SlotSelectionSaver {
    /**
     * Fetches delivery options for the given order and returns the result as `Result`.
     *
     * @param orderId Identifier of the order
     * @param slotId Identifier of the slot
     * @param basketId Basket identifier
     * @return Delivery options for the given order as a `Result`
     */
    override suspend fun saveSlotSelection(
        orderId: String,
        slotId: String,
        basketId: String,
    ): Result<DeliveryOptions, Throwable> {
        // Logged before the call, so the trail records the request even if reserveSlot throws,
        // since nothing here catches exceptions.
        Timber.logBreadcrumb("delivery: fetching delivery options for order $orderId")

        // The also block only logs; the same result instance flows on to the let block, which
        // decides what is returned.
        return slotRepository.reserveSlot(orderId, slotId, basketId)
            .also {
                if (it is Result.Success) {
                    Timber.logBreadcrumb("delivery: delivery options retrieved successfully")
                }
                // No data is inspected on failure; the failure itself is passed straight through
                // below.
                if (it is Result.Failure) {
                    Timber.logBreadcrumb("delivery: delivery options retrieval failed")
                }
            }.let { result ->
                when (result) {
                    is Result.Success -> {
                        val deliveryOptions = result.data

                        // Example: with DELIVERY_DETAILS on and DELIVERY_ASSETS off, the copy
                        // keeps dropOffOptions and entryInstructions but sets deliveryAsset to
                        // null; all other fields keep their values through copy. Each field
                        // queries its flag separately, so DELIVERY_DETAILS is checked twice.
                        success(
                            deliveryOptions.copy(
                                dropOffOptions = if (featureFlags(DELIVERY_DETAILS)) deliveryOptions.dropOffOptions else null,
                                entryInstructions = if (featureFlags(DELIVERY_DETAILS)) {
                                    deliveryOptions.entryInstructions
                                } else {
                                    null
                                },
                                deliveryAsset = if (featureFlags(DELIVERY_ASSETS)) deliveryOptions.deliveryAsset else null,
                            ),
                        )
                    }
                    is Result.Failure -> result
                }
            }
    }
}
