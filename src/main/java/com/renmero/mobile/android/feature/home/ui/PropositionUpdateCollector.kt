/*
 * Records a PROPOSITION_UPDATED performance event on the view model each time a proposition is
 * emitted, so repeated emissions each add an event.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.feature.home.performancemonitoring.PerformanceEvent
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData
import kotlinx.coroutines.flow.FlowCollector

class PropositionUpdateCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<PropositionSelectorData.PropositionData> {

    override suspend fun emit(value: PropositionSelectorData.PropositionData) {
        handlePropositionUpdate(value)
    }

    private fun handlePropositionUpdate(homeConfig: PropositionSelectorData.PropositionData) {
        viewModel.recordPerformanceEvent(PerformanceEvent.PROPOSITION_UPDATED)
    }
}
