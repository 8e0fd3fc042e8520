/*
 * Switches the preferred delivery proposition to a chosen id. It reads the current propositions
 * from the repository, rebuilds them through the builder with the new preferred id, stores the
 * result with markApplied and records a metric. The repository's loading flag is raised on entry
 * and cleared in a finally block, so it is reset on every exit. Exceptions from the builder or
 * repository are not caught and reach the caller.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.failureResult
import com.renmero.mobile.android.core.util.archcomponents.result.successResult
import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.SavePropositionUseCase
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import timber.log.Timber
import javax.inject.Inject

class UpdatePreferredPropositionUseCase @Inject constructor(
    private val propositionStore: PropositionsRepository,
    private val propositionsBuilder: PropositionsBuilder,
) : SavePropositionUseCase {

    override suspend fun saveProposition(propositionId: String): Result<Unit, Throwable> {
        // Raised before the try, so the finally always has a matching true to undo.
        propositionStore.setLoading(true)

        try {
            val previousPropositions = propositionStore.currentProposition() ?: run {
                Timber.e("UpdatePreferredProposition failed: proposition data is null")
                // Returning from inside run still runs the finally block, so loading is cleared
                // before the caller gets this failure.
                return failureResult(IllegalStateException("Proposition data invalid!"))
            }

            // Region of the selected proposition within the preferred delivery location
            val regionId = previousPropositions
                .preferredProposition
                .address
                ?.propositions
                ?.firstOrNull { it.deliveryPropositionId.toString() == propositionId }
                ?.regionId

            // The delivery id of the preferred address is passed to the builder as its postcode
            // argument; it is null when the address or its location is absent.
            val addressId = previousPropositions
                .preferredProposition
                .address
                ?.deliveryLocationAddress
                ?.deliveryId

            // Keeps the previous delivery, collection and supported propositions, changing only
            // the preferred id and region (the address stays). A region is null when no proposition id matches.
            val newPreferredProposition = propositionsBuilder.buildPropositions(
                destinationRegionId = regionId,
                addressPostcode = addressId,
                preferredPropositionId = propositionId,
                availableDeliveryAddresses = previousPropositions.deliveryAddresses,
                availableCollectionAddresses = previousPropositions.collectionAddresses,
                supportedPropositions = previousPropositions.supportedPropositions,
            )

            // Only reached after the build succeeds; a throw here skips both the metric and the
            // success result.
            propositionStore.markApplied(newPreferredProposition)

            AddressMetrics.trackPropositionUpdate()
        } finally {
            propositionStore.setLoading(false)
        }

        // Reached only when current data existed and no step threw.
        return successResult(Unit)
    }
}
