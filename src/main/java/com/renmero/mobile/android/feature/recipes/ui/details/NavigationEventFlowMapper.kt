/*
 * Exposes the view model's stream of event wrappers as a flow of bare events and holds no state.
 * Every collect call starts a fresh collection of the source through a new ResultValueCollector.
 */
package com.renmero.mobile.android.feature.recipes.ui.details

import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventFlowMapper(
    private val source: Flow<EventState<RecipeDetailsViewModel.RecipeDetailsEvent>>,
) : Flow<RecipeDetailsViewModel.RecipeDetailsEvent> {

    override suspend fun collect(collector: FlowCollector<RecipeDetailsViewModel.RecipeDetailsEvent>) {
        source.collect(ResultValueCollector(collector))
    }
}
