/*
 * Fragment that hosts the shopping-list navigation graph in Compose, starting at the destination
 * given in its navigation arguments. @AndroidEntryPoint enables Hilt injection for it.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
internal class ShoppingListsNavHostFragment : Hilt_ShoppingListsNavHostFragment() {

    /**
     * The arguments are read lazily from the fragment's arguments bundle, so they are first
     * resolved when the Compose content reads startDestination.
     */
    private val navArgs: ShoppingListsNavHostFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        ShoppingListsNavGraph(destinations = navArgs.startDestination, owner = { this }) // Fragment itself is the owner
    }
}
