/*
 * Search step of the Korean address flow, rendering the search screen in Compose and sending back
 * clicks to the activity-scoped toolbar view model. A chosen address is stored on that shared view
 * model, and the nav controller then moves to map confirmation with editing, the map and the old
 * toolbar all switched off.
 */
package com.renmero.mobile.android.feature.address.korea.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationFragmentDestination
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class AddAddressKoreaSearchFragment : Hilt_AddAddressKoreaSearchFragment() {
    private val viewModel: AddressToolbarViewModel by activityViewModels()
    /**
     * Captured in onViewCreated, which runs after onCreateView; while it is null, a selected
     * address is dropped without navigating.
     */
    private var navController: NavController? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        Content()
    }

    @Composable
    private fun Content() {
        AddAddressKoreaSearchScreen(
            onAddressSelected = ::handleAddressSelected,
            onBackClick = viewModel::onCloseClicked,
        )
    }

    private fun handleAddressSelected(address: IGeocodedAddress) {
        navController?.let { navigateToMapConfirmation(it, address) }
    }

    private fun navigateToMapConfirmation(navController: NavController, address: IGeocodedAddress) {
        // The destination carries only three flags, so the address travels through the shared view
        // model and must be set before navigate.
        viewModel.address = address
        navController.navigate(
            AddAddressMapConfirmationFragmentDestination(
                allowEdit = false,
                showMap = false,
                usesOldToolbar = false,
            ),
        )
    }
}
