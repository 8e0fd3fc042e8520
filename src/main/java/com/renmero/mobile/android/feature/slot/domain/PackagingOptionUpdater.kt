/*
 * Updates the packaging option on the current basket's order. It reads the basket's order id and
 * rebuilds an UpdateDeliveryOptions request from the previously loaded delivery options plus the
 * chosen delivery asset. It then hands that request to a DeliveryOptionSelector, the interface
 * SlotDetailsLoader implements. Breadcrumbs trace start, success and failure.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.slot.domain.DeliveryOptionSelector
import com.renmero.mobile.android.lib.slot.domain.SlotAddressUpdater
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions
import timber.log.Timber
import javax.inject.Inject

class PackagingOptionUpdater @Inject constructor(
    private val slotService: DeliveryOptionSelector,
    private val basketProvider: BasketSnapshotProvider,
) : SlotAddressUpdater {

    override suspend fun updateSlotAddress(
        deliveryOptions: DeliveryOptions?,
        packagingOptionId: String,
        deliveryAssetId: String,
    ): Result<DeliveryOptions, Throwable> {
        Timber.logBreadcrumb("delivery: updating packaging option")
        // A missing basket or order id throws an IllegalStateException via error() instead of
        // returning Result.Failure, so callers must handle it separately.
        val basketId = basketProvider()?.orderId ?: run {
            Timber.logBreadcrumb("delivery: packaging option update failed - no current basket")
            error("Basket must not be null")
        }
        val updateAsset = UpdateDeliveryOptions.DeliveryAsset(deliveryAssetId)
        // Entry instructions and drop-off are sent only when a selection exists; with null
        // deliveryOptions or no selectedId both fields stay null.
        val updateEntryInstructions = deliveryOptions?.entryInstructions?.selectedId?.let {
            UpdateDeliveryOptions.EntryInstruction(it)
        }
        val updateDropOff = deliveryOptions?.dropOffOptions?.selectedId?.let {
            UpdateDeliveryOptions.DropOffOption(it)
        }
        // Additional information is always sent, falling back to an empty string when nothing was
        // loaded.
        val updateAdditionalInfo =
            UpdateDeliveryOptions.AdditionalInformation(deliveryOptions?.additionalInformation?.value.orEmpty())
        val updateOptions = UpdateDeliveryOptions(updateDropOff, updateEntryInstructions, updateAsset, updateAdditionalInfo)
        val result = slotService.selectDeliveryOption(basketId, null, packagingOptionId, updateOptions)
        // The selector's Result is returned unchanged; these checks only add breadcrumbs.
        if (result is Result.Success<*>) {
            Timber.logBreadcrumb("delivery: packaging option updated successfully")
        }
        if (result is Result.Failure<*>) {
            Timber.logBreadcrumb("delivery: packaging option update failed")
        }
        return result
    }
}
