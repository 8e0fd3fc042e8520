/*
 * Fetches a slot listing and, when allowed, a small order charge at the same time inside one
 * coroutineScope, and returns the listing paired with the charge. The charge request goes through
 * AddItemUseCase and the listing through SlotRepository. Both are started before either is
 * awaited.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.getOrNull
import com.renmero.mobile.android.feature.carriers.domain.usecase.CarrierMode
import com.renmero.mobile.android.feature.carriers.domain.usecase.SlotSectionMapper
import com.renmero.mobile.android.feature.slot.data.SlotRepository
import com.renmero.mobile.android.lib.basket.domain.usecase.AddItemUseCase
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.map
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Retrieves a slot listing and, when enabled, the small order charge for the shipping group in
 * parallel, pairing the listing with the charge when available.
 */
class SlotListingUseCase(
    private val slotRepository: SlotRepository,
    private val basketUseCase: AddItemUseCase,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val carriersUseCase: SlotSectionMapper,
) {
    suspend fun fetchSlotListing(
        pageSourceId: UUID,
        deliveryReference: String,
        shippingGroup: String,
        numberOfDays: Int,
        displayConfiguration: CarrierMode,
        slotListingId: UUID,
    ) = coroutineScope {
        // An empty shippingGroup turns off the charge request even when the flag is on.
        val isSmallOrderChargeEnabled =
            featureFlags.isEnabled(FeatureFlag.SMALL_ORDER_CHARGE_FOR_SLOT_BOOKING) &&
                shippingGroup.isNotEmpty()
        val basketUpdate = if (isSmallOrderChargeEnabled) {
            @Suppress("UNCHECKED_CAST")
            async { basketUseCase.addItem(shippingGroup, deliveryReference) as Result<SmallOrderCharge, Throwable> }
        } else null
        // This starts after the charge request, so both run at once, and if either child throws,
        // coroutineScope cancels the other.
        val listing = async {
            // numberOfDays is sent only for CarrierMode.Methods and is null in every other mode.
            slotRepository.refreshSlots(
                analyticsSourceId = pageSourceId,
                deliveryReference = deliveryReference,
                shippingGroup = shippingGroup,
                numberOfDays = if (displayConfiguration == CarrierMode.Methods) numberOfDays else null,
                displayMode = carriersUseCase.toSectionType(displayConfiguration),
                destinationId = slotListingId,
            )
        }
        val listingResult = listing.await()
        // A failed charge Result or a skipped request becomes null, so it does not turn a
        // successful listing into a failure.
        val smallOrderCharge = basketUpdate?.await()?.getOrNull()
        // On success this gives Pair(listing, charge), or Pair(listing, null) when the flag is
        // off, and a listing failure is returned as it is.
        listingResult.map { it to smallOrderCharge }
    }
}
