/*
 * Hosts the recipes Compose navigation graph inside a Fragment, themed by OspThemeContent. It
 * starts at the destination taken from the fragment's navigation arguments and hands back presses
 * to the activity's dispatcher.
 */
package com.renmero.mobile.android.feature.recipes.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.fragment.compose.content
import androidx.navigation.fragment.navArgs
import com.renmero.mobile.android.core.ui.OspThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class RecipesNavHostFragment : Hilt_RecipesNavHostFragment() {
    /**
     * Read lazily from the fragment arguments through fromBundle, so a missing startDestination
     * fails on first access.
     */
    private val args: RecipesNavHostFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        OspThemeContent {
            // onBack is remembered, so the same lambda is reused across recompositions.
            RecipesNavGraph(
                startDestination = args.startDestination,
                onBack = remember(this) { { requireActivity().onBackPressedDispatcher.onBackPressed() } },
            )
        }
    }
}
