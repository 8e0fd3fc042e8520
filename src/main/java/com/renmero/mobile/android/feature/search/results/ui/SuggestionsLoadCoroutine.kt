/*
 * Extension that runs the view model's fetchSearchResult under another name.
 */
package com.renmero.mobile.android.feature.search.results.ui

internal suspend fun SearchResultsViewModel.loadSearchResult() = fetchSearchResult()
