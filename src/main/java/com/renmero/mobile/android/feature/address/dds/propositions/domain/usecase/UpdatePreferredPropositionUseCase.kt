package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.errorResult
import com.renmero.mobile.android.core.util.archcomponents.result.successResult
import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.SavePropositionUseCase
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import timber.log.Timber

class UpdatePreferredPropositionUseCase(
    private val propositionStore: PropositionsRepository,
    private val propositionsBuilder: PropositionsBuilder,
) : SavePropositionUseCase {

    override suspend fun saveProposition(propositionId: String): Result<Unit> {
        propositionStore.isLoading = true

        try {
            // With no stored propositions nothing is rebuilt and an error result is returned
            // instead of throwing.
            val previousPropositions = propositionStore.currentProposition ?: run {
                Timber.e("UpdatePreferredProposition failed: proposition data is null")
                return errorResult(IllegalStateException("Proposition data invalid!"))
            }

            // Region of the selected proposition within the preferred delivery location
            val regionId = previousPropositions
                .preferredProposition
                .deliveryLocation
                ?.propositions
                ?.firstOrNull { it.deliveryPropositionId.toString() == propositionId }
                ?.regionId

            val additionalInfo = previousPropositions
                .preferredProposition
                .deliveryLocation
                ?.deliveryLocationAddress
                ?.additionalInformation

            // Keeps the previous delivery, collection and supported propositions, changing only
            // the preferred id, region and notes. A region is null when no proposition id matches.
            val newPreferredProposition = propositionsBuilder.buildPropositions(
                regionId = regionId,
                addressNotes = additionalInfo,
                preferredPropositionId = propositionId,
                deliveryAddresses = previousPropositions.deliveryAddresses,
                collectionAddresses = previousPropositions.collectionAddresses,
                supportedPropositions = previousPropositions.supportedPropositions,
            )

            propositionStore.markApplied(newPreferredProposition)

            AddressMetrics.trackPropositionUpdate()
        } finally {
            // Runs on every exit, including the early error return and any thrown exception, so
            // the loading flag never stays set.
            propositionStore.isLoading = false
        }

        // Reached only after the proposition is applied; exceptions propagate rather than becoming
        // error results.
        return successResult(Unit)
    }
}
