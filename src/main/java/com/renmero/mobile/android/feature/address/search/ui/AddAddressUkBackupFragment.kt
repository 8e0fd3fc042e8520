/*
 * Shows AddAddressUkBackupScreen as the start destination of AddAddressUkBackupActivity's graph.
 * When the screen fires its web callback, it navigates to the map confirmation destination. It
 * shares the activity's AddressToolbarViewModel, so toolbar events reach the activity's listener.
 */
package com.renmero.mobile.android.feature.address.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationFragmentDestination
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAddressUkBackupFragment : Hilt_AddAddressUkBackupFragment() {

    private val viewModel by activityViewModels<AddressToolbarViewModel>()

    @Composable
    private fun composeContent() {
        AddAddressUkBackupScreen(
            toolbarViewModel = viewModel,
            onWebCallback = ::navigateToMap,
        )
    }

    private fun navigateToMap() {
        // Uses the NavHostFragment controller that the activity set up; the three flags go into
        // the map destination's route exactly as given.
        findNavController().navigate(
            route = AddAddressMapConfirmationFragmentDestination(false, true, false),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        composeContent()
    }
}
