/*
 * Shows a screen where the user adjusts a geocoded address on a map and then confirms it. The
 * stateful entry point links a shared toolbar view model with the screen's own view model. It
 * passes the shared address into the screen model, reacts to its one-shot events and, when an
 * address is selected, writes it back to the shared model before navigating. The stateless screen
 * turns the view model state into either a loading view or the map content, and renders
 * notifications in both cases. The content composable keeps a local flag that pauses column
 * scrolling while the map is being dragged.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.view.MotionEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Stateful wrapper: collects both view models' flows with lifecycle awareness and passes plain
 * state and callbacks down to AddressAdjustmentScreen.
 */
@Composable
fun AddAddressMapAdjustmentScreen(
        sharedViewModel: AddressToolbarViewModel,
        navigateToConfirmation: () -> Unit,
        viewModel: AddAddressMapViewModel = hiltViewModel()
) {
    // Passes the screen title along with method references that set the shared toolbar's title and
    // back-button visibility. On entry it routes toolbar button taps to viewModel.trackButton, and
    // on exit it clears that listener.
    AddressToolbarSideEffect(
            title = stringResource(id = ResourceIds.addressMapAdjustmentTitle),
            onEnter = { sharedViewModel.setListener { viewModel.trackButton(it) } },
            updateTitle = sharedViewModel::setTitle,
            setFlag = sharedViewModel::setBackButtonVisible,
            onExit = sharedViewModel::clearToolbarButtonListener
    )

    val addressSharedState by sharedViewModel.state.collectAsStateWithLifecycle()
    // Keyed on the shared address, so it runs again only when that address changes. Any value that
    // is not a GeocodedAddress is ignored.
    LaunchedEffect(addressSharedState.address) {
        addressSharedState.address.let { if (it is GeocodedAddress) viewModel.showAddress(it) }
    }

    val eventState by viewModel.actions.collectAsStateWithLifecycle()

    // Keyed on the event state. The block runs only when getContentIfNotHandled returns non-null
    // content, which is then cast to AddAddressMapEvent.
    LaunchedEffect(eventState) {
        (eventState as EventState<*>).getContentIfNotHandled()?.let {
            // The selected address is stored in the shared view model first, and only then is
            // navigation to the confirmation step triggered.
            handleMapEvent(it as AddAddressMapEvent) { geocodedAddress ->
                sharedViewModel.setAddress(geocodedAddress)
                navigateToConfirmation()
            }
        }
    }

    // The raw state is passed to the stateless screen, and the view model itself serves as the
    // notification handler.
    val state by viewModel.state.collectAsStateWithLifecycle()
    AddressAdjustmentScreen(
            screenState = state,
            notificationHandler = viewModel,
            onCoordinatesClick = viewModel::onMapPositionChanged,
            onFormOpened = {
                viewModel.onFormOpened()
                // false lets the map keep its default my-location behaviour
                false
            },
            onConfirmClick = viewModel::confirmAddress
    )
}

/**
 * Maps each event to its action; AddressSelected passes its address to the callback.
 */
private fun handleMapEvent(event: AddAddressMapEvent, onAddressSelected: (GeocodedAddress) -> Unit) {
    when (event) {
        is AddAddressMapEvent.AddressSelected -> onAddressSelected(event.address)
    }
}

@Composable
internal fun AddressAdjustmentScreen(
        screenState: MapAdjustmentScreenState,
        notificationHandler: NotificationHandler,
        onCoordinatesClick: (LatLng) -> Unit,
        onFormOpened: () -> Boolean,
        onConfirmClick: () -> Unit
) {
    // toScreenState picks the branch. Content carries the address, marker state and
    // location-permission flag; Loading shows only a spinner.
    when (val state = screenState.toScreenState()) {
        is MapAdjustmentScreenState.ScreenState.Content -> {
            AddressAdjustmentScreenContent(
                    address = state.address,
                    markerState = state.markerState,
                    isLocationPermissionGranted = state.isLocationPermissionGranted,
                    onCoordinatesClick = onCoordinatesClick,
                    onFormOpened = onFormOpened,
                    onConfirmClick = onConfirmClick
            )
        }

        MapAdjustmentScreenState.ScreenState.Loading -> LoadingScreen()
    }

    // Placed after the when, so notifications are shown in both the loading and content states.
    SaltNotifications(notificationHandler)
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun AddressAdjustmentScreenContent(
        address: GeocodedAddress,
        markerState: MarkerState,
        isLocationPermissionGranted: Boolean,
        onCoordinatesClick: (LatLng) -> Unit,
        onFormOpened: () -> Boolean,
        onConfirmClick: () -> Unit
) {
    // The initializer runs only on first composition. It centres the camera on the address at zoom
    // 17, converting the stored coordinates to Double. A later change of address does not move the
    // camera.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(
                LatLng(address.location.latitude.toDouble(), address.location.longitude.toDouble()),
                17f
        )
    }
    // Set to false when a touch lands on the map, and set back to true by the effect below.
    var columnScrollingEnabled by remember { mutableStateOf(true) }
    // Keyed on isMoving, so it reruns on every start and stop of camera motion. Only the stop case
    // turns scrolling back on.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving) {
            columnScrollingEnabled = true
        }
    }

    Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = SaltTheme.spacing.large)
                .verticalScroll(rememberScrollState(), columnScrollingEnabled),
    ) {
        Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SaltTheme.spacing.medium),
                text = address.address,
                style = SaltTheme.typography.title
        )

        Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SaltTheme.spacing.large),
                text = stringResource(id = ResourceIds.addressMapAdjustmentHint),
                style = SaltTheme.typography.body
        )

        GoogleMap(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SaltTheme.spacing.large)
                    .weight(1f)
                    // Touching the map stops the column from scrolling until the camera settles
                    .pointerInteropFilter {
                        // On ACTION_DOWN, scrolling is disabled and false is returned, so this
                        // filter does not claim the event. Every other action returns true.
                        when (it.action) {
                            MotionEvent.ACTION_DOWN -> {
                                columnScrollingEnabled = false
                                false
                            }

                            else -> true
                        }
                    },
                cameraPositionState = cameraPositionState,
                properties = MapProperties(isMyLocationEnabled = isLocationPermissionGranted),
                onMapClick = onCoordinatesClick,
                onMyLocationButtonClick = onFormOpened,
                mapColorScheme = ComposeMapColorScheme.FOLLOW_SYSTEM,
        ) {
            // The marker is drawn at markerState's position, so moving that state in the view
            // model moves the pin.
            Marker(
                    state = markerState,
                    icon = MapMarkerIconFactory.INSTANCE.createMarkerIcon(LocalContext.current, null),
            )
        }

        // Full-width primary button that calls onConfirmClick. Confirmation itself happens in the
        // view model, which later emits AddressSelected.
        SaltButton(
                text = stringResource(id = ResourceIds.addressMapAdjustmentConfirm),
                style = ButtonStyle2.Primary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = SaltTheme.spacing.large),
                onClick = onConfirmClick
        )
    }
}
