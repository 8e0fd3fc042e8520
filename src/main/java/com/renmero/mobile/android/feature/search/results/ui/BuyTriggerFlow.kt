/*
 * Wraps a suggestion-type flow so that BuyTriggerFlowCollector maps each upstream value to a
 * follow-on suggestion or null.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.search.suggestions.SuggestionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BuyTriggerFlow(
    private val flow: Flow<SuggestionType>,
    private val viewModel: SearchResultsViewModel,
) : Flow<SuggestionType.FollowOn?> {

    override suspend fun collect(collector: FlowCollector<SuggestionType.FollowOn?>) {
        // Upstream starts only when this flow is collected.
        this.flow.collect(BuyTriggerFlowCollector(collector, viewModel))
    }
}
