/*
 * Hosts the browse items screen in a fragment. It returns a ComposeView that renders
 * BrowseItemsScreen with the navigator Hilt injects.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.feature.browse.navigation.BrowseNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class BrowseItemsFragment : Hilt_BrowseItemsFragment() {

    /**
     * Hilt sets this field when the fragment attaches, which happens before onCreateView reads it.
     */
    @Inject
    lateinit var browseItemsNavigation: BrowseNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        BrowseItemsScreen(
            navigator = browseItemsNavigation,
            onRetry = { this }
        )
    }
}
