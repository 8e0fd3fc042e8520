/*
 * Moves the basket from the active delivery proposition to the preferred one held by the
 * propositions repository. refresh returns UnchangedResult early when both sides share a
 * proposition id and additional address info. Otherwise it resolves a region item for each side
 * through resolveRegion, decides whether the slot is cleared, and asks the diff use case to apply
 * the change. The repository's loading flag is set before the diff and reset once the diff returns
 * Success or Failure, and a changed result also re-runs the propositions use case.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData.PropositionData
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.basket.domain.model.BasketAddResult
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketDiffUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.RefreshBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SlotMatcher
import com.renmero.mobile.android.lib.common.darkmode.DarkModeProvider
import com.renmero.mobile.core.basket.domain.model.BasketItem
import javax.inject.Inject
import timber.log.Timber

internal class PreferredPropositionApplier @Inject constructor(
    private val basketRegionUseCase: BasketDiffUseCase,
    private val propositionUseCase: PropositionsUseCase,
    private val regionValidator: SlotMatcher,
    private val darkModeProvider: DarkModeProvider,
    private val propositionSelector: PropositionsRepository
) : RefreshBasketUseCase {

    override suspend fun refresh(keepSlotOnDeliveryOptionChange: Boolean): Result<BasketAddResult, Throwable> {
        val data = propositionSelector.currentProposition()

        // Without selector data there is nothing to compare, so the call fails with
        // IllegalStateException before any repository state is touched.
        if (data == null) {
            Timber.e("ApplyPreferredProposition failed: proposition selector data is null")
            return Result.Failure(IllegalStateException("Destination proposition is not set"))
        }

        val originProposition = data.activeProposition
        val destinationProposition = data.preferredProposition

        val originProp = originProposition.proposition
        val destinationProp = destinationProposition.proposition
        // Two missing propositions also count as equal here, because null equals null.
        val samePropositionIds = originProp?.propositionId == destinationProp?.propositionId
        val originAdditionalInfo = originProposition.address?.deliveryLocationAddress?.additionalInformation
        val destinationAdditionalInfo = destinationProposition.address?.deliveryLocationAddress?.additionalInformation

        if (samePropositionIds && originAdditionalInfo == destinationAdditionalInfo) {
            // Metrics still record an applied proposition even though the basket is left as it is.
            AddressMetrics.trackPropositionApplied()

            return Result.Success(BasketAddResult.UnchangedResult)
        }

        val originDeliveryInfo = resolveRegion(originProposition)
        if (originDeliveryInfo == null) {
            Timber.e("ApplyPreferredProposition failed: could not resolve region for origin proposition")
            return Result.Failure(IllegalStateException("Could not resolve region for origin proposition"))
        }

        // Only the destination gets a fallback, which is the delivery address marked as default,
        // or null when no address is.
        val fallbackAddress = data.deliveryAddresses.find { it.deliveryLocationAddress.isDefault }
        val destinationDeliveryInfo = resolveRegion(destinationProposition, fallbackAddress)
        if (destinationDeliveryInfo == null) {
            Timber.e("ApplyPreferredProposition failed: could not resolve region for destination proposition")
            return Result.Failure(IllegalStateException("Could not resolve region for destination proposition"))
        }

        // When the flag is false, the slot is cleared only if the slot matcher rejects the
        // destination's region id paired with its proposition id.
        val shouldClearSlot = if (keepSlotOnDeliveryOptionChange) {
            true
        } else {
            !regionValidator.matches(destinationDeliveryInfo.regionId, destinationDeliveryInfo.originPropositionId)
        }

        propositionSelector.setLoading(true)

        // The cast fixes the diff's result type so the checks below can read data and error and
        // hand the result back as is.
        @Suppress("UNCHECKED_CAST")
        val result = basketRegionUseCase.computeDiff(
            originDeliveryInfo,
            destinationDeliveryInfo,
            shouldClearSlot
        ) as Result<BasketAddResult, Throwable>

        if (result is Result.Success) {
            val value = result.data
            AddressMetrics.trackPropositionApplied()
            if (value is BasketAddResult.ChangedResult) {
                // Only a ChangedResult re-runs the propositions use case; every other successful
                // result skips it.
                propositionUseCase()
            }

            propositionSelector.setLoading(false)
        }

        if (result is Result.Failure) {
            val error = result.error
            propositionSelector.setLoading(false)
        }

        // The diff result goes back to the caller unchanged, whether it is Success or Failure.
        return result
    }

    /**
     * Builds the basket item for one proposition. It returns null when the proposition, its
     * address, a usable location, that location's address or any region id is missing.
     */
    private fun resolveRegion(
        proposition: PropositionData,
        addressFallback: DeliveryLocation? = null
    ): BasketItem? {
        val prop = proposition.proposition ?: return null
        val location = proposition.address ?: return null
        // Region of the fallback address: the matching proposition's region, else the first proposition's region.
        val originRegionId = addressFallback?.propositions?.firstOrNull {
            it.deliveryPropositionId == prop.propositionId
        }?.regionId ?: addressFallback?.propositions?.firstOrNull()?.regionId

        val locationProp = location.propositions?.firstOrNull {
            it.deliveryPropositionId == prop.propositionId
        }

        val destinationRegionId = locationProp?.regionId
        // The proposition's own address is used only when it lists a region for this proposition;
        // otherwise the fallback address is used. For example, an address with no matching entry
        // and no fallback yields null on the next line.
        val targetLocation = if (destinationRegionId != null) location else addressFallback

        if (targetLocation == null) return null
        val address = targetLocation.deliveryLocationAddress ?: return null
        // The destination's own region wins over the fallback's. For example, if the address lists
        // region A for this proposition and the fallback has B, the item uses A.
        val newRegionId = destinationRegionId ?: originRegionId ?: return null

        return BasketItem(
            regionName = prop.details?.name.orEmpty(),
            regionId = newRegionId,
            originAddress = address.nickname.orEmpty(),
            originAdditionalInfo = address.additionalInformation,
            originPropositionId = prop.propositionId,
            originPropositionVariant = if (darkModeProvider()) {
                prop.details?.darkIconUrl
            } else {
                prop.details?.iconUrl
            }
        )
    }
}
