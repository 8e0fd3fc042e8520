/*
 * Immutable state for an autocomplete search screen. The withError and withSearchResults helpers
 * update it through copy, and toSearchResult reduces it to a loading, error or success result for
 * display.
 */
package com.renmero.mobile.android.feature.address.search.ui

data class AutocompleteSearchViewState(
    val searchHint: String = "",
    val searchInput: String = "",
    val searchResults: List<*>? = null,
    val shouldShowGoogleLogo: Boolean = false,
    val isLoading: Boolean = false,
    val errorMsg: String? = null,
    val alertErrorMsg: String? = null
) {
    sealed class SearchResultState {
        data object Loading : SearchResultState()
        data class Error(val errorMsg: String) : SearchResultState()
        data class Success(val searchResults: List<*>?, val shouldShowGoogleLogo: Boolean) : SearchResultState()
    }

    /**
     * Loading takes priority over an error, and an error over results. For example, isLoading true
     * with errorMsg set still gives Loading.
     */
    fun toSearchResult(): SearchResultState =
        when {
            isLoading -> SearchResultState.Loading
            errorMsg != null -> SearchResultState.Error(errorMsg)
            else -> SearchResultState.Success(searchResults, shouldShowGoogleLogo)
        }

    /**
     * With addErrorToList, results and errorMsg are kept and only the alert message is set.
     * Otherwise results are cleared and any alert is reset.
     */
    fun withError(errorMsg: String, addErrorToList: Boolean = false) =
        if (addErrorToList) {
            copy(isLoading = false, alertErrorMsg = errorMsg)
        } else {
            copy(isLoading = false, errorMsg = errorMsg, alertErrorMsg = null, searchResults = null)
        }

    /**
     * Clears errorMsg but leaves alertErrorMsg as it was.
     */
    fun withSearchResults(searchResults: List<*>?): AutocompleteSearchViewState =
        copy(isLoading = false, searchResults = searchResults, errorMsg = null)
}
