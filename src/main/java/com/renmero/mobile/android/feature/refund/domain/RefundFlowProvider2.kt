/*
 * Gives refund screens one stream of summaries whose source is picked by a feature flag: with it
 * on, the summary field is mapped out of the data-layer repository's state stream; with it off,
 * the domain repository's summary stream is passed on unchanged.
 */
package com.renmero.mobile.android.feature.refund.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.refund.data.RefundState
import com.renmero.mobile.android.feature.refund.domain.model.RefundSummaryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Picks the refund summary source depending on the repository refactor feature flag.
internal class RefundFlowProvider2 @javax.inject.Inject constructor(
    private val repository: RefundRepository,
    private val refundDataSource: com.renmero.mobile.android.feature.refund.data.RefundRepository,
    private val featureFlags: IsFeatureEnabledUseCase,
) : RefundStateFlowProvider {

    val summaryFlow: Flow<RefundSummaryData?>
        get() = repository.summaryFlow

    /**
     * Builds a new mapped flow on each read; nothing is collected until a caller collects it.
     */
    val refundFlow: Flow<RefundSummaryData?>
        get() = refundDataSource.stateFlow.map { state: RefundState -> state.summary }

    /**
     * The flag is read once per call, so a flow already returned keeps its source even if the flag
     * changes later.
     */
    override operator fun invoke(): Flow<RefundSummaryData?> = if (featureFlags.isEnabled(FeatureFlag.SELF_SERVICE_REFUNDS_REPOSITORY_REFACTOR)) {
        refundFlow
    } else {
        summaryFlow
    }
}
