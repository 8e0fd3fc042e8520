/*
 * Connects a GoogleMap camera to AddressLookupViewModel. Camera rest events and the address picked
 * in search flow into the view model, which answers with state and one-off actions. The screen
 * turns those actions into camera moves, the permission request, the deliverability check or a
 * call to one of its navigation callbacks. The location permission goes through a launcher
 * registered here, which reports its result back to the view model.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The map of the map lookup: a map with a pin at its centre, the search field that opens the
 * address search, the box with the address under the pin, "use my location" and confirm. Where
 * the camera settles the address under the pin is looked up; an address picked in search
 * ([selectedAddress], empty when none) moves the map to it; a confirmed, deliverable address goes
 * on to the confirmation with its coordinates and, without reverse geocoding, its lookup id.
 */
@Composable
fun MapLookupScreen(
    selectedAddress: AddressUIState,
    onOpenSettings: () -> Unit,
    onSearchAddress: () -> Unit,
    onMapLocationSelected: (Double, Double, String?) -> Unit,
    onAddAddressManually: () -> Unit,
    onClose: () -> Unit,
    viewModel: AddressLookupViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    val action by viewModel.actions.collectAsStateWithLifecycle()
    // The initializer runs only when the camera state is first created, so later changes to
    // state.defaultAddress do not move the map. After that, only ShowAddress and the zoom actions
    // set the position.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(LatLng(state.defaultAddress.latitude, state.defaultAddress.longitude), state.zoom)
    }
    // A granted permission fetches the device's location and moves the map there.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.requestLocation(true) else viewModel.dismissPermissionPrompt()
    }

    LaunchedEffect(Unit) {
        viewModel.trackScreenView()
        viewModel.checkLocationPermission(context)
    }
    // Runs on the first composition and again whenever selectedAddress changes by equality, so the
    // empty address passed when nothing was picked reaches the view model too.
    LaunchedEffect(selectedAddress) {
        viewModel.selectAddress(selectedAddress)
    }
    // Each time the camera comes to rest, the address under the centre pin is looked up.
    LaunchedEffect(cameraPositionState.isMoving) {
        // isMoving starts false, so this also runs for the initial position. Each rest passes the
        // camera's zoom together with state.zoom, then asks for the address at the map centre.
        if (!cameraPositionState.isMoving) {
            val target = cameraPositionState.position.target
            viewModel.onMapMoved(target.latitude, target.longitude, cameraPositionState.position.zoom, state.zoom)
            viewModel.reverseGeocodeAt(target.latitude, target.longitude)
        }
    }
    LaunchedEffect(action) {
        when (val event = (action as EventState<*>).getContentIfNotHandled()) {
            is AddressLookupAction.ShowAddress -> cameraPositionState.position =
                CameraPosition.fromLatLngZoom(LatLng(event.address.latitude, event.address.longitude), event.zoom)
            // Zoom actions keep the current target and apply state.zoom, so the map changes only
            // if state.zoom differs from the camera's current zoom.
            AddressLookupAction.ZoomInClicked,
            AddressLookupAction.ZoomOutClicked,
            -> cameraPositionState.position = CameraPosition.fromLatLngZoom(cameraPositionState.position.target, state.zoom)
            // Both location actions hand the launcher to the view model so it can start the
            // permission request; the result returns through the launcher's callback.
            AddressLookupAction.MyLocationClicked,
            AddressLookupAction.LocateClicked,
            -> viewModel.handlePermissionResult(context, permissionLauncher)
            // Confirm does not leave the screen; it runs the deliverability check. Leaving happens
            // only when NavigateToConfirmation arrives with coordinates and an optional lookup id.
            AddressLookupAction.Confirm -> viewModel.fetchDeliverability()
            is AddressLookupAction.NavigateToConfirmation -> onMapLocationSelected(event.latitude, event.longitude, event.lookupId)
            // In this screen onClose is called only here, so the close button reaches it only if
            // the view model posts OnBackClicked.
            AddressLookupAction.OnBackClicked -> onClose()
            else -> Unit
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = viewModel::onClose) { Text(text = stringResource(ResourceIds.close)) }
            // The search field is a button showing the hint; it opens the search through
            // onSearchAddress without going through the view model.
            TextButton(modifier = Modifier.weight(1f), onClick = onSearchAddress) {
                Text(text = stringResource(state.searchHint))
            }
        }
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
            )
            // The pin is a 16 dp dot at the centre of the map's box. Since the map fills that box,
            // the camera target read on rest is the point under the pin.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(16.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape),
            )
        }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Hidden and Confirmed draw nothing. Both AddressResult kinds show their address text,
            // and both Message kinds show their string resource.
            when (val box = state.confirmBoxState) {
                ConfirmBoxState.Loading -> CircularProgressIndicator()
                is ConfirmBoxState.AddressResult -> Text(text = box.address, style = SaltTheme.typography.title)
                is ConfirmBoxState.Message -> Text(text = stringResource(box.messageResId), style = SaltTheme.typography.body)
                else -> Unit
            }
            if (state.shouldShowPermissionInfoMessage) {
                Text(text = stringResource(ResourceIds.locationPermissionMessage), style = SaltTheme.typography.body)
                // The message is dismissed before settings open, so it is gone when the user
                // returns.
                TextButton(onClick = {
                    viewModel.dismissPermissionInfoMessage()
                    onOpenSettings()
                }) { Text(text = stringResource(ResourceIds.openSettings)) }
            }
            // This button only informs the view model; the permission flow starts only if it posts
            // MyLocationClicked or LocateClicked.
            SaltButton(
                style = ButtonStyle2.Secondary,
                onClick = viewModel::onMyLocationClicked,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                text = stringResource(R.string.map_lookup_use_my_location),
            )
            if (state.isEnterAddressManuallyEnabled) {
                TextButton(onClick = onAddAddressManually) {
                    Text(text = stringResource(R.string.postcode_lookup_manual_input_button))
                }
            }
            SaltButton(
                style = ButtonStyle2.Primary,
                onClick = viewModel::onConfirmClicked,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                text = stringResource(R.string.confirm_address),
            )
        }
    }
    // Drawn after the column, so notifications appear over the map.
    SaltNotifications(viewModel)
}
