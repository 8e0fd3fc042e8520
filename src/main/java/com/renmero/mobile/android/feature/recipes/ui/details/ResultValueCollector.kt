/*
 * Unwraps each event wrapper and forwards the event downstream only when getContentIfNotHandled
 * returns one. Null results are dropped silently, and forwarded events keep their original order.
 */
package com.renmero.mobile.android.feature.recipes.ui.details

import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.FlowCollector

internal class ResultValueCollector(
    private val downstream: FlowCollector<RecipeDetailsViewModel.RecipeDetailsEvent>,
) : FlowCollector<EventState<RecipeDetailsViewModel.RecipeDetailsEvent>> {

    override suspend fun emit(value: EventState<RecipeDetailsViewModel.RecipeDetailsEvent>) {
        value.getContentIfNotHandled()?.let { event ->
            downstream.emit(event)
        }
    }
}
