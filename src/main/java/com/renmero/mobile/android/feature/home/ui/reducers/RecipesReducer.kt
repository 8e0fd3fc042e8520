/*
 * Fetches the recipe collection when the RECIPES flag is on and returns a function that edits the
 * home state. Failures other than cancellation are caught into a kotlin Result. A non-empty
 * collection is written to recipeCollection. An empty or failed load leaves the state unchanged,
 * and only failures are logged.
 */
package com.renmero.mobile.android.feature.home.ui.reducers

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.home.ui.HomeUiState
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents
import com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipeCollectionUseCase
import timber.log.Timber
import java.util.concurrent.CancellationException

internal class RecipesReducer(
    private val featureFlags: IsFeatureEnabledUseCase,
    private val recipesUseCase: FetchRecipeCollectionUseCase,
) : HomeReducer {

    override suspend fun reduce(state: HomeUiState): (HomeUiState) -> HomeUiState =
        when {
            // With the flag off, the use case is never called.
            !featureFlags(FeatureFlag.RECIPES) -> ::skipRecipes

            // Cancellation is rethrown, any other failure is kept in the result
            else -> try {
                Result.success(recipesUseCase.execute())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }.let { result ->
                result.getOrNull()
                    ?.takeIf { it.items.isNotEmpty() }
                    ?.let { recipes -> { current: HomeUiState -> withRecipes(recipes, current) } }

                    ?: run {
                        // An empty item list also reaches this branch, but it carries no
                        // exception, so it falls through to keepState without a log entry.
                        result.exceptionOrNull()?.let {
                            Timber.e(it, "RecipesReducer.load failed to load recipe components")
                        }
                        ::keepState
                    }
            }
        }

    companion object {

        /**
         * Used after an empty or failed load. It behaves the same as skipRecipes but is a separate
         * reference.
         */
        internal fun keepState(state: HomeUiState): HomeUiState = state

        internal fun skipRecipes(state: HomeUiState): HomeUiState = state

        /**
         * Replaces only recipeCollection. The other fields of the state are kept.
         */
        internal fun withRecipes(recipes: RecipeComponents, state: HomeUiState) = state.copy(recipeCollection = recipes)
    }
}
