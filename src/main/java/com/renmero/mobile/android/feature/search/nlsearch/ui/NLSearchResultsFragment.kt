/*
 * Hosts the natural-language search results screen: onCreateView returns a ComposeView whose
 * content is NLSearchResultsScreen, handed a lambda that returns this fragment instance when the
 * screen asks for it.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NLSearchResultsFragment : Hilt_NLSearchResultsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        NLSearchResultsScreen(
            resolveFragment = { this },
        )
    }
}
