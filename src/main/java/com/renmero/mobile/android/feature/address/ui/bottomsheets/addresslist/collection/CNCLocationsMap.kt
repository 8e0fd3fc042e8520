/*
 * Shows a Google Map of address items from CncMapViewModel as clustered circle markers. It marks
 * the chosen address with its own marker and floats a card above that point, and tapping the card
 * reports the address's DeliveryLocation. CNCLocationsMap reads the view model's state and hands
 * it to MapSlotContent, which passes every selection change back through
 * CncLocationCallback.selectAddress. The camera starts at the collection address or the configured
 * location. After the map loads, it either animates to a loaded position update or fits all items
 * in view. Touches on the map switch parent scrolling off and on through onMapTouch, so the map
 * can be dragged inside a scrolling sheet.
 */
package com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection

import android.view.MotionEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.ComposeMapColorScheme
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.feature.address.ui.addresslist.collection.map.AddressClusterItem
import com.renmero.mobile.android.feature.address.ui.addresslist.collection.map.AddressSnippet
import com.renmero.mobile.android.feature.address.ui.addresslist.collection.map.CameraPositionObserver
import com.renmero.mobile.android.feature.address.ui.addresslist.collection.map.CncLocationCallback
import com.renmero.mobile.android.feature.address.ui.addresslist.collection.map.CncMapViewModel
import com.renmero.mobile.android.feature.address.ui.addresslist.collection.map.MapAddressViewState
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate
import com.renmero.mobile.android.lib.address.ui.model.AddressLocationLoadState
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.card.CardContent
import com.renmero.mobile.android.salt.components.card.SaltCard
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Vertical distance between the selected point and the bottom of the info window
private val DefaultIconSize = 24.dp

/**
 * Entry point that gets CncMapViewModel from the current owner and collects its state in a
 * lifecycle-aware way. It passes the view model itself as the CncLocationCallback, so marker,
 * cluster and map taps reach it directly.
 */
@Composable
fun CNCLocationsMap(
    onAddressPicked: (DeliveryLocation) -> Unit,
    addressLocationUpdateItemState: AddressLocationLoadState,
    onMapTouch: (Boolean) -> Unit,
    onMapLoaded: () -> Unit,
    addressLocationUpdateHandled: () -> Unit,
    selectedCollectionAddress: DeliveryAddress?,
    mapPositionUpdate: MapPositionUpdate?,
) {
    val viewModel = viewModel<CncMapViewModel>()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val config = viewModel.config

    MapSlotContent(
        onAddressPicked = onAddressPicked,
        mapState = state,
        callbacks = viewModel,
        onMapTouch = onMapTouch,
        config = config,
        onMapLoaded = onMapLoaded,
        selectedCollectionAddress = selectedCollectionAddress,
        mapPositionUpdate = mapPositionUpdate,
        addressLocationUpdateItemState = addressLocationUpdateItemState,
        addressLocationUpdateHandled = addressLocationUpdateHandled,
    )
}

/**
 * Wires the map, its camera effects and the floating info window around one shared
 * CameraPositionState. The selection comes from mapState, and the external inputs only decide
 * where the camera goes.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun MapSlotContent(
    onAddressPicked: (DeliveryLocation) -> Unit,
    mapState: MapAddressViewState,
    callbacks: CncLocationCallback,
    onMapTouch: (Boolean) -> Unit,
    config: ConfigModel,
    onMapLoaded: () -> Unit,
    selectedCollectionAddress: DeliveryAddress?,
    mapPositionUpdate: MapPositionUpdate?,
    addressLocationUpdateItemState: AddressLocationLoadState,
    addressLocationUpdateHandled: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    val currentSelectedAddress = mapState.selectedAddress
    // These wrappers let the onMapLoaded lambda, which may have been captured in an earlier
    // composition, read the newest values when the map finally reports that it has loaded.
    val latestSelectedAddress by rememberUpdatedState(currentSelectedAddress)
    val latestAddressItems by rememberUpdatedState(mapState.addressItems)
    val latestMapPositionUpdate by rememberUpdatedState(mapPositionUpdate)
    val latestSelectedCollectionAddress by rememberUpdatedState(selectedCollectionAddress)
    val latestAddressLocationUpdateItemState by rememberUpdatedState(addressLocationUpdateItemState)
    // Also used as a key of the location-update effect, so switching it to true reruns that effect
    // even if the update arrived before the map was ready.
    var mapIsLoaded by remember { mutableStateOf(false) }

    // Calculate marker location
    val markerLatLng = LatLng(
        currentSelectedAddress?.deliveryLocation?.deliveryLocationAddress?.latitude ?: 0.0,
        currentSelectedAddress?.deliveryLocation?.deliveryLocationAddress?.longitude ?: 0.0,
    )
    // Moves the same marker state to markerLatLng on each recomposition. With no selection the
    // coordinates fall back to 0.0, 0.0, but that marker is then hidden by its visible flag.
    val markerState = rememberUpdatedMarkerState(markerLatLng)

    // Camera position state of the map, initially centred on the collection address or the configured location
    val cameraPositionState = rememberCameraPositionState {
        // The initializer runs only when the state is first created. A later collection address
        // does not recentre the camera through this path; it only triggers selectAddress in the
        // effect below.
        moveCameraToAddress(selectedCollectionAddress, config, this)
    }

    // State to hold marker screen position
    var markerScreenX by remember { mutableIntStateOf(0) }
    var markerScreenY by remember { mutableIntStateOf(0) }

    // Update marker screen position when camera moves
    LaunchedEffect(markerLatLng) {
        // Emits on every camera position change and converts the marker's coordinates to screen
        // pixels. The effect restarts when the marker moves. A null projection, as before the map
        // is laid out, yields 0, which pins the window to the top-left.
        snapshotFlow { cameraPositionState.position }
            .collect {
                markerScreenX = cameraPositionState.projection?.toScreenLocation(markerLatLng)?.x ?: 0
                markerScreenY = cameraPositionState.projection?.toScreenLocation(markerLatLng)?.y ?: 0
            }
    }

    // Converts the dp gap to whole pixels for the current density; for example, 24dp at density
    // 2.0 gives 48px.
    val infoWindowOffsetPx = with(LocalDensity.current) { DefaultIconSize.roundToPx() }

    // State to hold info window size
    var infoWindowWidth by remember { mutableIntStateOf(0) }
    var infoWindowHeight by remember { mutableIntStateOf(0) }

    // Track when to show the popup (after camera finishes moving to new position)
    var showPopup by remember { mutableStateOf(false) }

    // Wait for camera to finish moving when selectedAddress changes
    LaunchedEffect(currentSelectedAddress) {
        // Hides the window first, so it doesn't sit at a stale screen position while the camera
        // recentres on the new selection.
        showPopup = false
        if (currentSelectedAddress != null) {
            // Wait until camera stops moving
            snapshotFlow { cameraPositionState.isMoving }
                .first { !it }
            showPopup = true
        }
    }

    // Select the collection address on the map when it changes
    LaunchedEffect(selectedCollectionAddress) {
        if (selectedCollectionAddress != null) {
            // A null collection address calls nothing, so any selection already made on the map
            // stays in place.
            callbacks.selectAddress(selectedCollectionAddress.addressName)
        }
    }

    // Move the camera to a location update once the map is loaded
    LaunchedEffect(mapPositionUpdate, addressLocationUpdateItemState, mapIsLoaded) {
        // The effect reruns on any key change but acts only when all three hold. A null zoomLevel
        // falls back to 14.
        if (mapIsLoaded && mapPositionUpdate != null && addressLocationUpdateItemState == AddressLocationLoadState.LOADED) {
            // Move the map to the updated location
            val newPosition = LatLng(
                mapPositionUpdate.latLong.latitude,
                mapPositionUpdate.latLong.longitude,
            )
            val zoom = mapPositionUpdate.zoomLevel?.toFloat() ?: 14f
            // animate suspends until the animation ends. If a key changes mid-animation, the
            // effect is cancelled and the handled callback below does not run for that update.
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngZoom(
                    newPosition,
                    zoom,
                ),
            )
            // Notify only after the camera has been animated
            addressLocationUpdateHandled()
        }
    }

    // The given lambda re-enables parent scrolling through onMapTouch(true).
    CameraPositionObserver(cameraPositionState) { onMapTouch(true) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.map_horizontal_padding))
            .clipToBounds(),
    ) {
        GoogleMap(
            modifier = Modifier
                .fillMaxSize()
                .pointerInteropFilter { event ->
                    when (event.action) {
                        // Returning false below means the map still receives every gesture; these
                        // branches only toggle the parent's scrolling. Other actions, such as
                        // moves, change nothing.
                        MotionEvent.ACTION_DOWN -> onMapTouch(false) // Disable parent scroll, so user can drag map
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL,
                        -> onMapTouch(true) // Re-enable parent scroll
                    }
                    false // Return false to allow the event to be handled by GoogleMap
                },
            cameraPositionState = cameraPositionState,
            onMapClick = {
                callbacks.selectAddress(null)
            },
            onMapLoaded = {
                mapIsLoaded = true
                onMapLoaded()

                // Only move camera if there's no collection address and no loaded location update
                val hasLocationUpdate = latestMapPositionUpdate != null &&
                    latestAddressLocationUpdateItemState == AddressLocationLoadState.LOADED
                if (latestSelectedCollectionAddress == null && !hasLocationUpdate) {
                    // Runs only when neither a collection address nor a loaded update will
                    // position the camera, so the load-time camera moves don't compete.
                    moveCameraToAddresses(coroutineScope, cameraPositionState, latestAddressItems, latestMapPositionUpdate)
                }
            },
            mapColorScheme = ComposeMapColorScheme.FOLLOW_SYSTEM,
        ) {
            // Tapping a cluster zooms one level closer, centred on the cluster. Repeated taps
            // split it into smaller clusters or single markers.
            CNCClusters(
                items = mapState.addressItems,
                onClusterSelected = { cluster ->
                    coroutineScope.launch {
                        cameraPositionState.animate(
                            CameraUpdateFactory.newLatLngZoom(
                                cluster.position,
                                cameraPositionState.position.zoom + 1,
                            ),
                        )
                    }
                },
                onMarkerSelected = { addressName ->
                    callbacks.selectAddress(addressName)
                },
            )
            // Drawn as a plain circle on top of the clustered items to mark the current selection.
            // It is hidden when nothing is selected, so the 0.0, 0.0 fallback never shows.
            MarkerComposable(
                state = markerState,
                visible = currentSelectedAddress != null,
                onClick = { false },
            ) {
                // Empty text leaves only the circle, sized by the minimum in CircleContent.
                CircleContent(color = SaltTheme.colors.text, text = "")
            }
        }

        // Requires both a settled camera and a selection, so the card appears only after the
        // camera stops at the chosen point.
        if (showPopup && currentSelectedAddress != null) {
            // Tapping the card clears the map selection and then passes the location to the
            // caller.
            SelectedAddressInfoWindow(
                collectionAddress = latestSelectedAddress ?: AddressSnippet.Empty,
                modifier = Modifier
                    .onSizeChanged { size ->
                        infoWindowWidth = size.width
                        // The size is known only after the first measure. Until then both values
                        // are 0, and the offset uses only the marker position and the gap. For
                        // example, with the marker at (500, 800), a 300×120 window and a 48px gap,
                        // the window's top-left sits at (350, 632).
                        infoWindowHeight = size.height
                    }
                    .offset {
                        // Centre the info window horizontally above the selected point
                        IntOffset(
                            markerScreenX - infoWindowWidth / 2,
                            markerScreenY - infoWindowOffsetPx - infoWindowHeight,
                        )
                    },
                onInfoClick = { deliveryLocation ->
                    callbacks.selectAddress(null)
                    onAddressPicked(deliveryLocation)
                },
            )
        }
    }
}

/**
 * Wraps Clustering with the same circle look for clusters and single items. Cluster taps return
 * true, so this code handles them and the default behaviour doesn't run. Item taps and info-window
 * taps both select the item's addressName.
 */
@Composable
private fun CNCClusters(
    items: Set<AddressClusterItem>,
    onClusterSelected: (Cluster<AddressClusterItem>) -> Unit,
    onMarkerSelected: (addressName: String?) -> Unit,
) {
    Clustering(
        items = items,
        onClusterClick = { cluster ->
            onClusterSelected(cluster)
            true
        },
        onClusterItemClick = { addressItem ->
            // Return false, to keep default behaviour - clicked marker should be centered on the map, and then info window should be shown.
            onMarkerSelected(addressItem.addressName)
            false
        },
        onClusterItemInfoWindowClick = { onMarkerSelected(it.addressName) },
        clusterContent = { cluster ->
            CircleContent(color = SaltTheme.colors.text, text = cluster.size.toString())
        },
        clusterItemContent = {
            CircleContent(color = SaltTheme.colors.text, text = "")
        },
    )
}

/**
 * Sets the camera at once, with no animation, and is called only from the camera state
 * initializer. It uses the collection address's fullAddress coordinates, otherwise the configured
 * location. Each missing coordinate becomes 0.0, and the zoom is the configured value or 14.
 */
private fun moveCameraToAddress(collectionAddress: DeliveryAddress?, config: ConfigModel, cameraPositionState: CameraPositionState) {
    val location = collectionAddress
        ?.let { address ->
            LatLng(
                address.fullAddress?.latitude ?: 0.0,
                address.fullAddress?.longitude ?: 0.0,
            )
        }
        ?: LatLng(config.location.latLong?.latitude ?: 0.0, config.location.latLong?.longitude ?: 0.0)

    val zoom = config.zoom?.toFloat() ?: 14f

    cameraPositionState.position = CameraPosition.fromLatLngZoom(
        location,
        zoom,
    )
}

// Moves the camera so that the whole set of passed locations is visible
private fun moveCameraToAddresses(
    coroutineScope: CoroutineScope,
    cameraPositionState: CameraPositionState,
    addressItems: Set<AddressClusterItem>,
    mapPositionUpdate: MapPositionUpdate?,
) {
    // Create a list to store all points to include in the bounds
    val allPoints = mutableListOf<LatLng>()

    // Add CNC locations to the points list
    addressItems.forEach { addressItem ->
        allPoints.add(addressItem.latLng)
    }

    // Add location update if available
    mapPositionUpdate?.latLong?.let { point ->
        allPoints.add(
            LatLng(
                point.latitude,
                point.longitude,
            ),
        )
    }

    // With no items and no position update there is nothing to fit, so no coroutine is launched.
    if (allPoints.isEmpty()) {
        return
    }

    // If the only point is a single CNC location, simply zoom in on it
    val isSingleMarker =
        addressItems.size == 1 && mapPositionUpdate == null

    // One item with no update zooms to level 15 on that item. Any other mix, such as two items, or
    // one item plus an update, fits a bounds box over all points.
    coroutineScope.launch {
        if (isSingleMarker) {
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngZoom(
                    addressItems.first().latLng,
                    15f,
                ),
            )
        } else {
            // The bounds grow to contain every collected point and are applied with 20px of
            // padding on each side.
            val boundsBuilder = LatLngBounds.Builder()
            allPoints.forEach {
                boundsBuilder.include(it)
            }
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(
                    boundsBuilder.build(),
                    20,
                ),
            )
        }
    }
}

/**
 * Shared look for cluster icons, single items and the selected marker. The minimum size keeps an
 * empty label at a DefaultIconSize circle, and the white border and text stand out against the
 * fill colour.
 */
@Composable
fun CircleContent(
    color: Color,
    text: String,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = color,
        contentColor = Color.White,
        border = BorderStroke(1.dp, Color.White),
    ) {
        Box(
            modifier = Modifier.defaultMinSize(minWidth = DefaultIconSize, minHeight = DefaultIconSize),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                style = SaltTheme.typography.caption,
            )
        }
    }
}

/**
 * Shows a card with the nickname (empty when null) and the address, plus a downward arrow in the
 * text colour. The column's width is capped by a dimension resource and its children are centred,
 * so the arrow sits at the card's horizontal middle.
 */
@Composable
fun SelectedAddressInfoWindow(
    collectionAddress: AddressSnippet,
    modifier: Modifier = Modifier,
    onInfoClick: (DeliveryLocation) -> Unit = {},
) {
    val infoWindowBackgroundColor: Color = SaltTheme.colors.text

    Column(
        modifier = modifier.widthIn(max = dimensionResource(R.dimen.info_window_max_width)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val nickname = collectionAddress.nickname.orEmpty()
        val address = collectionAddress.address

        SaltCard(
            cardContent = CardContent.Basic(
                title = nickname,
                description = address,
                icon = null,
                onClick = { onInfoWindowClick(collectionAddress, onInfoClick = onInfoClick) },
            ),
        )

        // Arrow pointing down to the selected point
        Canvas(modifier = Modifier.size(16.dp, 8.dp)) {
            // Draws a triangle whose top edge spans the full 16dp width and whose tip sits at the
            // bottom centre, 8dp down, pointing at the selected point.
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2f, size.height)
                close()
            }
            drawPath(path, color = infoWindowBackgroundColor)
        }
    }
}

/**
 * Calls onInfoClick only when the snippet has a deliveryLocation. Otherwise the tap is ignored.
 */
private fun onInfoWindowClick(
    collectionAddress: AddressSnippet,
    onInfoClick: (DeliveryLocation) -> Unit,
) {
    collectionAddress.deliveryLocation?.let { onInfoClick(it) }
}
