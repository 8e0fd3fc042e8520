/*
 * Flow wrapper whose collect subscribes to upstream through a new SuggestionTypeCollector, so each
 * value is checked against view model state when emitted.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestionTypeMapper(
    private val upstream: Flow<Suggestions?>,
    private val viewModel: SearchResultsViewModel
) : Flow<Suggestions?> {
    override suspend fun collect(collector: FlowCollector<Suggestions?>) {
        upstream.collect(
            SuggestionTypeCollector(collector, viewModel)
        )
    }
}
