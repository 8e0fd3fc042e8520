/*
 * Hosts the address list Compose screen and gives it the view model, two activity-result launchers
 * and a lambda returning this fragment. The launchers turn results from started activities into
 * view model calls. A chosen autocomplete entry becomes onAddressSelected with its name and id,
 * and an address result becomes onAddAddressClicked. Both launchers are property initializers, so
 * they are registered when the fragment is constructed, before it is created, as
 * registerForActivityResult requires.
 */
package com.renmero.mobile.android.feature.address.book.ui.list

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class AddressListFragment : Hilt_AddressListFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        content {
            // The trailing lambda lets the screen obtain the fragment when it needs it.
            AddressesListScreen(
                viewModel,
                autocompleteLauncher,
                addressResultLauncher,
            ) { this@AddressListFragment }
        }

    private fun showAddAddress() = viewModel.onAddAddressClicked()

    /**
     * Scoped to this fragment, so both launchers and the screen share one instance.
     */
    private val viewModel: AddressListViewModel by viewModels()

    private val autocompleteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK &&
            result.data?.hasExtra("_autocomplete_result") == true
        ) {
            // The hasExtra check above guarantees the extra exists; the cast assumes it is an
            // AutoCompleteResult.
            val autoCompleteResult = result.data?.getSerializableExtra("_autocomplete_result") as AutoCompleteResult
            val name = autoCompleteResult.name
            val candidateId = autoCompleteResult.id
            viewModel.onAddressSelected(name, candidateId)
        } else if (result.resultCode == 72 && result.data?.hasExtra("_address_result") == true) {
            showAddAddress()
        }
    }

    /**
     * Only an OK result that carries an address result starts the add-address flow.
     */
    private val addressResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK &&
            result.data?.hasExtra("_address_result") == true
        ) {
            showAddAddress()
        }
    }
}
