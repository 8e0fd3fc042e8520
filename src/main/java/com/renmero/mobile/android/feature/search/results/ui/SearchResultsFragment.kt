/*
 * Hosts the search results screen in a fragment whose view is a Compose content view showing
 * `SearchResultsScreen`, which receives a lambda that returns this fragment rather than the
 * fragment itself.
 */
package com.renmero.mobile.android.feature.search.results.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchResultsFragment : Hilt_SearchResultsFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        SearchResultsScreen(fragmentProvider = { this@SearchResultsFragment })
    }
}
