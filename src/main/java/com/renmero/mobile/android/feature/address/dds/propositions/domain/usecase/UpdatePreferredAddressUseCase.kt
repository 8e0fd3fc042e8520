/*
 * Makes the address matching a given delivery id the preferred one and rebuilds the preferred
 * proposition for it. The method reads the current state from the repository and finds the
 * address. It then notes the region of the saved preferred proposition on that address and applies
 * the postcode through the repository. Finally it hands the results to the builder and writes the
 * updated state back. A missing state or an unknown id returns a failure before anything is
 * applied. Once the apply call has run, the method returns success.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ofA
import com.renmero.mobile.android.core.util.archcomponents.result.ofB
import com.renmero.mobile.android.core.util.archcomponents.result.valueOrNull
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition
import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ApplyPropositionUseCase
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import timber.log.Timber
import javax.inject.Inject

class UpdatePreferredAddressUseCase @Inject constructor(
    private val repository: PropositionsRepository,
    private val addressUpdater: PropositionsBuilder
) : ApplyPropositionUseCase {

    override suspend fun applyProposition(deliveryDestinationId: String, withReload: Boolean): Result<Unit, Throwable> {
        val propositionState = repository.currentProposition()
        // With no stored state there is nothing to update, so the method returns a failure
        // carrying an IllegalStateException.
        if (propositionState == null) {
            Timber.w("UpdatePreferredAddress failed: proposition data is null")
            return ofA(IllegalStateException("Proposition data invalid!"))
        }

        // The first address whose deliveryId equals the argument is used. Any later duplicates are
        // ignored.
        val address = propositionState.selectableAddresses.firstOrNull {
            it.deliveryLocationAddress.deliveryId == deliveryDestinationId
        }
        if (address == null) {
            Timber.w("UpdatePreferredAddress failed: no address found for deliveryDestinationId=$deliveryDestinationId")
            return ofA(IllegalArgumentException("Incorrect address!"))
        }

        // This is null when no preferred proposition is saved, the address has no propositions, or
        // no id matches. Ids are compared as strings, so a saved id "12" matches
        // deliveryPropositionId 12.
        val previousPreferredRegionId =
            propositionState.preferredProposition.proposition?.let { savedPreferredProposition ->
                address.propositions?.find { addressProposition ->
                    addressProposition.deliveryPropositionId.toString() == savedPreferredProposition.propositionId
                }?.regionId
            }

        val appliedResult = repository.applyPostcode(
            deliveryDestinationId,
            withReload,
            true
        ) as Result<List<SupportedProposition>?, Throwable>
        // If applying failed or gave null, the earlier supportedPropositions are reused, so the
        // rebuild still runs.
        val supportedPropositions =
            appliedResult.valueOrNull() ?: propositionState.supportedPropositions
        // The delivery id is passed as the postcode. The region found before the apply step is
        // passed as destinationRegionId and may be null.
        val preferredProposition = addressUpdater.buildPropositions(
            destinationRegionId = previousPreferredRegionId,
            addressPostcode = deliveryDestinationId,
            availableDeliveryAddresses = propositionState.deliveryAddresses,
            availableCollectionAddresses = propositionState.collectionAddresses,
            supportedPropositions = supportedPropositions
        )

        // Only these two fields change. Every other field keeps the value read at the start of the
        // method.
        val newPropositionState = propositionState.copy(
            supportedPropositions = supportedPropositions,
            preferredProposition = preferredProposition
        )

        repository.transformProposition(newPropositionState)

        // The metric is recorded even when the apply result held no value.
        AddressMetrics.trackPreferredAddressUpdated()

        return ofB(Unit)
    }
}
