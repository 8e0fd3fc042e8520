/*
 * Runs the recipe search entry screen. Term edits arrive through onSearchSubmitted, which stores
 * the term in the shared state flow and reloads history suggestions for it. Submitting or picking
 * a query saves the trimmed term and posts a navigation event. History loads run one at a time:
 * each new load cancels the one before it, so a stale result cannot replace a newer one. Use-case
 * failures are logged and dropped, while cancellation is rethrown.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchentry

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeSearchHistoryUseCase
import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveSearchUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class SearchEntryViewModel @Inject constructor(
    private val saveRecipeSearchTermWhenUserLoggedIn: SaveSearchUseCase,
    private val getRecipeSearchHistory: GetRecipeSearchHistoryUseCase,
    val searchEntryNavigator: SearchEntryActionHandler,
) : ViewModel(), SearchEntryCallbacks {

    private val suggestionsState: MutableStateFlow<RecipeSearchSuggestionsViewState> =
        MutableStateFlow(RecipeSearchSuggestionsViewState.createInitial())
    val state: StateFlow<RecipeSearchSuggestionsViewState> = suggestionsState.asStateFlow()

    /**
     * Starts with a null event until the first navigation; each later update replaces the whole
     * wrapper.
     */
    private val navigationEventState = MutableStateFlow(EventState<SearchEntryActions>(null))
    val navigationEvents: StateFlow<EventState<SearchEntryActions>> = navigationEventState.asStateFlow()

    private var searchJob: Job? = null

    init {
        // Loads history for the empty term when the view model is created; oldTerm is null, so the
        // change check passes.
        updateSearchHistory("")
    }

    private fun updateSearchHistory(searchTerm: String, oldTerm: String? = null) {
        // The trimmed new term is compared with the previous untrimmed term. For example, going
        // from "pasta" to "pasta " gives "pasta" on both sides, so no reload happens.
        if (searchTerm != oldTerm) {
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                try {
                    val suggestions = getRecipeSearchHistory.execute(searchTerm)
                    suggestionsState.update {
                        it.withSuggestions(searchTerm, suggestions)
                    }
                } catch (e: CancellationException) {
                    // Rethrown so the coroutine ends as cancelled instead of logging a cancelled
                    // load as a failure.
                    throw e
                } catch (t: Throwable) {
                    Timber.e(t, "Failed to get recipe search history for term: $searchTerm")
                }
            }
        }
    }

    private fun saveSearchTerm(searchTerm: String) {
        viewModelScope.launch {
            try {
                saveRecipeSearchTermWhenUserLoggedIn.execute(searchTerm)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                Timber.e(t, "Failed to save search term: $searchTerm")
            }
        }
    }

    /**
     * Ignores blank input. The saved value is trimmed, but the navigation event carries the text
     * as received.
     */
    override fun onQueryChanged(suggestion: String) {
        if (!suggestion.isBlank()) {
            saveSearchTerm(suggestion.trim())
            navigationEventState.update {
                EventState(
                    SearchEntryActions.NavigateRecipeSearchEvent(suggestion, "RECIPE_PAST_SEARCH"),
                )
            }
        }
    }

    override fun onSuggestionSelected(searchTerm: String) {
        if (searchTerm.isNotBlank()) {
            saveSearchTerm(searchTerm.trim())
            navigationEventState.update {
                EventState(
                    SearchEntryActions.NavigateRecipeSearchEvent(searchTerm, "RECIPE_TEXT_SEARCH"),
                )
            }
        }
    }

    override fun onSearchSubmitted(newTerm: String, forced: Boolean) {
        // Read before the update below; reading it afterwards would return newTerm itself.
        val oldSearchTerm = suggestionsState.value.searchTerm
        // When forced is true, the state gets a new key even if the term has not changed.
        suggestionsState.update { it.withSearchTerm(newTerm, forced) }
        updateSearchHistory(newTerm.trim(), oldSearchTerm)
    }

    internal sealed interface SearchEntryActions {
        data class NavigateRecipeSearchEvent(val searchQuery: String, val recipeSearchSource: String) :
            SearchEntryActions
    }
}
