/*
 * Holds the immutable state of a natural-language search results screen and reduces it to one of
 * three screen states. Every update method returns a changed copy, so callers replace the whole
 * state object.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui

internal data class NLSearchResultsState(
    val loading: Boolean = true,
    val error: Throwable? = null,
    val results: List<NLSearchResultItemUIModel>? = null,
    val showRegularSearchButton: Boolean,
    val surveyLink: String?,
) {

    internal sealed interface ScreenState {

        data class Success(
            val results: List<NLSearchResultItemUIModel>,
            val showRegularSearchButton: Boolean,
            val surveyLink: String?,
        ) : ScreenState

        data object FullScreenLoading : ScreenState

        data class FullScreenError(
            val error: Throwable,
        ) : ScreenState
    }

    /**
     * Error wins over results; with neither set, the loading flag is not checked, so even loading
     * = false yields FullScreenLoading.
     */
    fun toScreenState(): ScreenState = when {
        error != null -> ScreenState.FullScreenError(error)
        results != null -> ScreenState.Success(results, showRegularSearchButton, surveyLink)
        else -> ScreenState.FullScreenLoading
    }

    fun withLoading(): NLSearchResultsState = copy(
        loading = true,
        error = null,
        results = null,
    )

    fun mapResults(mapper: (NLSearchResultItemUIModel) -> NLSearchResultItemUIModel): NLSearchResultsState = copy(
        results = results?.map(mapper),
    )

    /**
     * Earlier results stay in the copy, but toScreenState shows the error while it is set.
     */
    fun withError(error: Throwable): NLSearchResultsState = copy(
        loading = false,
        error = error,
    )

    fun withResults(results: List<NLSearchResultItemUIModel>) = copy(
        loading = false,
        error = null,
        results = results,
    )

    /**
     * Items match by searchTerm, so every item sharing that term flips visible; when results is
     * null nothing changes.
     */
    fun toggleItem(item: NLSearchResultItemUIModel): NLSearchResultsState = mapResults { itemToCheck ->
        if (itemToCheck.searchTerm == item.searchTerm) {
            itemToCheck.copy(visible = !itemToCheck.visible)
        } else {
            itemToCheck
        }
    }
}
