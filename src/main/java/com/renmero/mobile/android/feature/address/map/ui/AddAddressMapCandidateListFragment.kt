/*
 * Shows the candidate list screen inside a ComposeView built on the fragment's context, backed by
 * the address toolbar view model shared at activity scope. The screen gets two callbacks: one goes
 * to the confirmation destination with both arguments set to true, the other to the adjustment
 * destination.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAddressMapCandidateListFragment : Hilt_AddAddressMapCandidateListFragment() {

    private val candidateViewModel: AddressToolbarViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                AddAddressMapCandidateListScreen(
                    candidateViewModel,
                    ::navigateToAddressDetails,
                    ::navigateToManualForm
                )
            }
        }

    private fun navigateToAddressDetails() {
        // Both positional arguments are true here, whereas the adjustment fragment builds the same
        // destination with no arguments.
        findNavController().navigate(
            AddAddressMapConfirmationFragmentDestination(true, true)
        )
    }

    private fun navigateToManualForm() {
        findNavController().navigate(AddAddressMapAdjustmentFragmentDestination)
    }
}
