/*
 * Renders the manual form screen from the activity-scoped address toolbar view model and collects
 * its state in a lifecycle-aware way, so collection pauses while the fragment is below the started
 * state. The state's skip flag goes to the screen along with two callbacks, which lead to the
 * adjustment destination and the candidate list destination.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAddressMapManualFormFragment : Hilt_AddAddressMapManualFormFragment() {

    private val formViewModel: AddressToolbarViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        content {
            // Recomposes on every state emission, so a changed shouldSkipCandidateList reaches the
            // screen without recreating the view.
            val state by formViewModel.state.collectAsStateWithLifecycle()

            AddAddressMapManualFormScreen(
                formViewModel,
                state.shouldSkipCandidateList,
                ::navigateToCandidateList,
                ::navigateToResults
            )
        }

    private fun navigateToCandidateList() {
        findNavController().navigate(AddAddressMapAdjustmentFragmentDestination)
    }

    private fun navigateToResults() {
        findNavController().navigate(AddAddressMapCandidateListFragmentDestination)
    }
}
