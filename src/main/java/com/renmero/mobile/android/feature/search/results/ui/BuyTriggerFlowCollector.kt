/*
 * Turns each suggestion type into the follow-on suggestion when a buy trigger should fire, or into
 * null, emitting exactly one downstream value per input.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.lib.search.suggestions.SuggestionType
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class BuyTriggerFlowCollector(
    private val collector: FlowCollector<SuggestionType.FollowOn?>,
    private val viewModel: SearchResultsViewModel,
) : FlowCollector<SuggestionType> {

    override suspend fun emit(value: SuggestionType) {
        val type = value
        Timber.Forest.d("Trigger from Suggestion Type update: Suggestion Type: $type")
        collector.emit(
            when {
                // Requires a FollowOn while the view model holds no suggestion type or a Refined
                // one; for example, an existing FollowOn on the view model yields null.
                type is SuggestionType.FollowOn &&
                    (viewModel.getSuggestionType() == null || viewModel.getSuggestionType() is SuggestionType.Refined) -> type
                else -> null
            },
        )
    }
}
