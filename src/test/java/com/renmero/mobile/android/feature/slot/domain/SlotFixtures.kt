package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase

/** A basket clearing that records each clearing in [calls], as [entry] writes it ("basket" and whether forced, unless given). */
internal fun clearBasketRecordingTo(calls: MutableList<String>, entry: (force: Boolean) -> String = { force -> "basket $force" }) = object : ClearBasketUseCase {
    override suspend fun execute(force: Boolean) {
        calls += entry(force)
    }
}

/**
 * A propositions refresh that records each refresh in [calls], as [entry] writes it ("propositions" and its scope, unless
 * given), and finds no proposition to select.
 */
internal fun propositionsRecordingTo(
    calls: MutableList<String>,
    entry: (refreshScope: PropositionsUseCase.PropositionScope) -> String = { refreshScope -> "propositions $refreshScope" },
) = object : PropositionsUseCase {
    override suspend fun refreshPropositions(
        refreshScope: PropositionsUseCase.PropositionScope,
        latLong: LatLong?,
        restorePendingPreferredProposition: Boolean,
    ): Result<PropositionSelectorData?, Throwable> {
        calls += entry(refreshScope)
        return Result.Success(null)
    }
}
