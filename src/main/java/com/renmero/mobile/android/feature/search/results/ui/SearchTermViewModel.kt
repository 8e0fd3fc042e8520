/*
 * Exposes the search term as a read-only StateFlow starting at null; clearing writes an empty
 * string, so collectors can tell cleared from never set.
 */
package com.renmero.mobile.android.feature.search.results.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchTermViewModel : ViewModel() {
    private val _searchTermState = MutableStateFlow<String?>(null)

    val searchTermFlow = _searchTermState.asStateFlow()

    fun setSearchTerm(searchTerm: String) {
        _searchTermState.value = searchTerm
    }

    fun clearSearchTerm() {
        _searchTermState.value = ""
    }
}
