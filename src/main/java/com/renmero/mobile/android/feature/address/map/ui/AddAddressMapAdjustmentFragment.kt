/*
 * Hosts the Compose adjustment screen, using two view models shared at activity scope so their
 * state persists across the other fragments of this activity. The screen gets a callback that
 * moves on to the confirmation destination. Once the view exists, the injected requester asks for
 * fine location permission, and its callback tells the map view model to refocus on the address.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddAddressMapAdjustmentFragment : Hilt_AddAddressMapAdjustmentFragment() {

    private val addressViewModel: AddressToolbarViewModel by activityViewModels()
    /**
     * Shared at activity scope, so the refocus triggered by the permission callback acts on the
     * same map state the screen renders.
     */
    val mapViewModel: AddAddressMapViewModel by activityViewModels()

    @Inject
    lateinit var permissionHandler: PermissionRequester

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        content {
            AddAddressMapAdjustmentScreen(
                addressViewModel,
                ::navigateToNextScreen,
                mapViewModel
            )
        }

    private fun navigateToNextScreen() {
        findNavController().navigate(AddAddressMapConfirmationFragmentDestination())
    }

    private fun requestLocationPermission() {
        mapViewModel.refocusOnAddress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionHandler.requestPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION,
            86843
        ) { requestLocationPermission() }
    }

    companion object
}
