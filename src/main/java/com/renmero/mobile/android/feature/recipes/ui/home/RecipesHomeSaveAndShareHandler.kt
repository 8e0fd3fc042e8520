/*
 * Implements the screen renderer by observing search history and calling the listener's onRetry on
 * every emission, for as long as the given coroutine scope allows.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import javax.inject.Inject
import com.renmero.mobile.android.feature.recipes.domain.usecase.ObserveSearchHistoryUseCase
import com.renmero.mobile.android.lib.recipes.ui.RecipeRetryListener
import com.renmero.mobile.android.lib.recipes.ui.RecipesScreenRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecipesHomeSaveAndShareHandler @Inject constructor(
    private val useCase: ObserveSearchHistoryUseCase,
) : RecipesScreenRenderer {

    override fun render(scope: CoroutineScope, saveAndShareOperationDoneCallback: RecipeRetryListener) {
        scope.launch {
            // The collecting coroutine ends only when the flow completes or the scope is
            // cancelled.
            useCase.execute().collect { saveAndShareOperationDoneCallback.onRetry() }
        }
    }
}
