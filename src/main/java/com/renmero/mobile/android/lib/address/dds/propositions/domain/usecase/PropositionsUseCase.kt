package com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData

/**
 * Refreshes the proposition selector data (propositions, delivery and collection addresses) for the given scope.
 * A success may hold no data (nothing fetched).
 */
interface PropositionsUseCase {

    /** What a refresh updates. */
    enum class PropositionScope { Full, PropositionsOnly, DeliveryAddressesOnly, CollectionAddressesOnly }

    suspend fun refreshPropositions(
        refreshScope: PropositionScope = PropositionScope.Full,
        latLong: LatLong? = null,
        restorePendingPreferredProposition: Boolean = false,
    ): Result<PropositionSelectorData?, Throwable>

    suspend operator fun invoke(
        scope: PropositionScope = PropositionScope.Full,
        latLong: LatLong? = null,
        restorePendingPreferredProposition: Boolean = false,
    ): Result<PropositionSelectorData?, Throwable> = refreshPropositions(scope, latLong, restorePendingPreferredProposition)
}
