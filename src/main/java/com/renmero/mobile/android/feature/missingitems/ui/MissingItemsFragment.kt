/*
 * Hosts the missing items screen as Compose content, passing the injected navigator and a lambda
 * that returns this fragment, so navigation runs against the current fragment and its activity.
 */
package com.renmero.mobile.android.feature.missingitems.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class MissingItemsFragment : Hilt_MissingItemsFragment() {

    @Inject
    lateinit var missingItemsScreenNavigation: MissingItemsNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        content {
            // The lambda is evaluated when the screen needs it, so the fragment is resolved at
            // that point rather than captured while the view is being created.
            MissingItemsScreen(resolveFragment = { this }, missingItemsScreenNavigation = missingItemsScreenNavigation)
        }
}
