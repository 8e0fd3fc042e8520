/*
 * Drives a map-based address lookup screen. It turns device location, map moves and picked search
 * results into reverse-geocode or lookup-id calls, then checks deliverability before posting
 * navigation to confirmation. Screen data lives in MapLookupScreenState, changed through
 * updateState, while one-off map commands such as ShowAddress, zoom steps and navigation go out
 * through postAction. A feature flag, read once in initialState, switches between reverse
 * geocoding and a mode where only the marker moves and address text comes from a lookup id.
 * defaultAddress holds the position found from the device or the configured start, and
 * currentAddress holds what the user is pointing at, which deliverability uses. Three Job fields
 * keep async work from overlapping: starting a new lookup cancels the pending one so a stale
 * result cannot overwrite a newer one.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import android.Manifest
import android.content.Context
import android.content.res.Resources
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.domain.model.address.MapPosition
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.map.data.dto.Location
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.maplookup.domain.LookupByQueryUseCase
import com.renmero.mobile.android.feature.address.maplookup.domain.ReverseGeocoder
import com.renmero.mobile.android.feature.address.maplookup.domain.model.UnknownLocationException
import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState
import com.renmero.mobile.android.feature.address.maplookup.ui.model.toUiModel
import com.renmero.mobile.android.feature.address.util.LocationSource
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.abs

/**
 * Notification calls such as clear and addNotification are not implemented here; they are
 * delegated to the injected handler through the by clause. The initial state is built before any
 * field initializer runs, from the same config and feature flags.
 */
@HiltViewModel
class AddressLookupViewModel @Inject constructor(
    buildConfigProvider: AppBuildInfo,
    config: ConfigModel,
    private val getAddressByCoordinates: ReverseGeocoder,
    private val getGeocodedAddressByLookupId: LookupByQueryUseCase,
    private val getAddressMapDeliverability: AddressSearchUseCase,
    private val permissionHandler: PermissionRequester,
    private val currentLocationProvider: LocationSource,
    private val resources: Resources,
    saltNotificationObservable: NotificationHandler,
    private val analyticsReporter: AddressAnalytics,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val confirmBoxMessageProvider: ResourceIdResolver,
    searchHintProvider: ReverseGeocodingHintProvider,
    isFeatureEnabled: IsFeatureEnabledUseCase,
) : BaseViewModel<MapLookupScreenState>(
    initialState(buildConfigProvider, config, isFeatureEnabled, searchHintProvider),
),
    NotificationHandler by saltNotificationObservable {

    /**
     * first() throws if the config lists no country codes, so at least one is required before the
     * screen opens.
     */
    private val countryCode = config.countryCodes.first()
    private val configuredLocation: MapPosition = config.mapInitialPosition
    /**
     * Null when no zoom is configured; selectAddress then keeps the screen's current zoom.
     */
    private val configuredZoom: Float? = config.selectedAddressZoomLevel?.toFloat()
    /**
     * Holds the latest reverse-geocode or selection coroutine; each new one cancels the previous
     * one.
     */
    private var lookupJob: Job? = null
    /**
     * Holds the device-location fetch or the initial lookup; a map drag or a selection cancels it.
     */
    private var locationJob: Job? = null
    /**
     * Only drives the timer that hides the not-draggable overlay.
     */
    private var clearErrorJob: Job? = null

    init {
        // Reverse geocoding cannot fill the confirm box in this mode, so it starts with the
        // no-address hint.
        AddressMetrics.trackMapLookupStarted()

        if (currentState().isReverseGeocodingDisabled) {
            showLoadingMessage()
        }
    }

    fun requestLocation(isUserInitiated: Boolean = false) {
        // Repeated taps while a fetch is running are ignored rather than starting a second fetch.
        if (locationJob?.isActive == true) return
        locationJob = viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val result = currentLocationProvider.fetchLocation() as kotlin.Result<LatLong>
            val location = result.getOrNull()
            when {
                location != null -> {
                    lookupAddressAt(location.latitude, location.longitude, isUserInitiated)
                }
                else -> {
                    // Without reverse geocoding a missing location is silent, because the map only
                    // moves and shows no address text.
                    if (!currentState().isReverseGeocodingDisabled) {
                        showMessage(
                            text = resources.getString(ResourceIds.locationUnavailableMessage),
                            status = NotificationStatus.ERROR,
                        )
                    }
                }
            }
        }
    }

    suspend fun lookupAddressAt(latitude: Double, longitude: Double, isUserInitiated: Boolean) {
        // In this mode only the marker moves to the new coordinates, and no address text is
        // fetched.
        if (currentState().isReverseGeocodingDisabled) {
            updateAddressFromLocation(latitude, longitude)
            return
        }
        if (isUserInitiated) {
            // The camera jumps to the device position at zoom 17 before the address arrives, and
            // any map-drag lookup still pending is cancelled.
            updateState { it.copy(zoom = 17f, confirmBoxState = ConfirmBoxState.Loading) }
            postAction(
                AddressLookupAction.ShowAddress(AddressUIState(latitude = latitude, longitude = longitude), 17f),
            )
            lookupJob?.cancel()
        }
        when (
            val result = getAddressByCoordinates.reverseGeocode(
                countryCode = countryCode,
                latitude = latitude,
                longitude = longitude,
            )
        ) {
            is Result.Failure -> if (isUserInitiated) onLookupError(result.error)
            is Result.Success -> {
                // A drag lookup that started while this call was suspended is dropped, so the
                // device address wins.
                lookupJob?.cancel()
                val address = result.data.toUiModel()
                updateState {
                    it.copy(
                        defaultAddress = address,
                        currentAddress = address,
                        confirmBoxState = ConfirmBoxState.AddressResult.Selected(address.fullAddress),
                    )
                }
                // Copies defaultAddress into currentAddress and recenters the map at zoom 17.
                updateSelectedAddress()
            }
        }
    }

    fun requestFineLocationPermission(context: Context, launcher: ManagedActivityResultLauncher<*, *>) {
        val hasInFinePermission = permissionHandler.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        if (!hasInFinePermission) {
            // The request is tracked only when fine location is missing, but the granted state is
            // reported every time.
            analyticsReporter.trackFineLocationPermissionRequested()
        }
        analyticsReporter.trackFineLocationPermissionState(hasInFinePermission)
        @Suppress("UNCHECKED_CAST")
        permissionHandler.launchPermissionRequest(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
            launcher as ActivityResultLauncher<String>,
            ::onAlreadyGrantedAction,
        )

        // Set after the launch call, whatever result the permission dialog returns later.
        updateState { it.copy(isFirstTimeRequestingPermission = false) }
    }

    /**
     * Handed to the permission requester as a callback.
     */
    private fun onAlreadyGrantedAction() {
        val initialLocation = configuredLocation.latLong

        // The device location is fetched only while defaultAddress still matches the configured
        // start position within isSameLocation's threshold, so an address the user already has is
        // not replaced.
        if (initialLocation != null && isSameLocation(currentState().defaultAddress, initialLocation.latitude, initialLocation.longitude)) {
            requestLocation()
        }
    }

    fun checkLocationPermission(context: Context) {
        // Three outcomes: with coarse permission the device location is fetched; without it and
        // with no address yet, the default coordinates are reverse geocoded silently; otherwise
        // the existing default address is shown again.
        if (permissionHandler.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestLocation()
        } else if (currentState().defaultAddress.fullAddress.isEmpty()) {
            locationJob = viewModelScope.launch {
                lookupAddressAt(
                    currentState().defaultAddress.latitude,
                    currentState().defaultAddress.longitude,
                    false,
                )
            }
        } else {
            updateSelectedAddress()
        }
    }

    fun handlePermissionResult(context: Context, launcher: ManagedActivityResultLauncher<*, *>) {
        analyticsReporter.trackUseCurrentLocationClicked()

        val hasFineLocationPermission = permissionHandler.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val hasCoarseLocationPermission = permissionHandler.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Coarse-only access asks for fine access; no access at all shows the info message instead
        // of a dialog; fine access fetches the location as a user action.
        if (hasCoarseLocationPermission && !hasFineLocationPermission) {
            analyticsReporter.trackLocationPermissionMissing()
            requestFineLocationPermission(context, launcher)
        } else if (!hasFineLocationPermission) {
            analyticsReporter.trackLocationPermissionMissing()
            updateState { it.copy(shouldShowPermissionInfoMessage = true) }
        } else {
            requestLocation(true)
        }
    }

    fun onMyLocationClicked() {
        AddressMetrics.trackMyLocationClicked()
        analyticsReporter.trackMyLocationClicked()
        postAction(AddressLookupAction.MyLocationClicked)
    }

    fun onConfirmClicked() {
        AddressMetrics.trackAddressConfirmed()
        analyticsReporter.trackConfirmClicked()
        postAction(AddressLookupAction.Confirm)
    }

    fun dismissPermissionPrompt() {
        requestLocation()
    }

    /**
     * Both axes must differ by less than 0.001 degrees, about 111 m of latitude. For example,
     * 52.3700 vs 52.3708 counts as the same place, but 52.3700 vs 52.3712 does not.
     */
    private fun isSameLocation(address: AddressUIState, latitude: Double, longitude: Double): Boolean = abs(address.latitude - latitude) < 0.001 && abs(address.longitude - longitude) < 0.001

    fun updateAddressFromLocation(latitude: Double, longitude: Double) {
        // Keeps the default address's text and id and changes only its coordinates, then recenters
        // at the current zoom.
        val address = currentState().defaultAddress.copy(
            latitude = latitude,
            longitude = longitude,
        )
        updateState { it.copy(defaultAddress = address) }

        postAction(AddressLookupAction.ShowAddress(address, currentState().zoom))
    }

    fun onLocateClicked() {
        postAction(AddressLookupAction.LocateClicked)
    }

    fun onClose() {
        analyticsReporter.trackCloseClicked()
        emitCloseEvent()
    }

    /**
     * The hint text depends on the reverse-geocoding flag and the search hint stored in state.
     */
    fun showLoadingMessage() = updateState {
        it.copy(
            confirmBoxState = ConfirmBoxState.Message.Hint(
                confirmBoxMessageProvider.noAddressSelectedMessage(it.isReverseGeocodingDisabled, it.searchHint),
            ),
        )
    }

    private fun showMessage(
        text: CharSequence,
        status: NotificationStatus = NotificationStatus.ERROR,
    ) {
        // Calls clear on the delegated handler before adding, in that order.
        clear()
        addNotification(status, text)
    }

    fun reverseGeocodeAt(latitude: Double, longitude: Double) {
        // Map moves trigger no lookup in this mode, and small moves within the isSameLocation
        // threshold of the current address are skipped.
        if (currentState().isReverseGeocodingDisabled) return
        if (isSameLocation(currentState().currentAddress, latitude, longitude)) {
            return
        }
        val initialLocation = configuredLocation.latLong
        // This compares the previous currentAddress with the configured start, using 0.0 when none
        // is configured. For example, with no configured start and a currentAddress still at 0,0,
        // the move is not tracked.
        if (!isSameLocation(currentState().currentAddress, initialLocation?.latitude ?: 0.0, initialLocation?.longitude ?: 0.0)) {
            AddressMetrics.trackMapMovedFromInitialLocation()
            analyticsReporter.trackMapMoved()
        }
        updateState { it.copy(confirmBoxState = ConfirmBoxState.Loading) }
        // Both pending device-location and earlier drag lookups are cancelled so only this
        // position's result lands.
        locationJob?.cancel()
        lookupJob?.cancel()
        lookupJob = viewModelScope.launch {
            when (
                val result = getAddressByCoordinates.reverseGeocode(
                    countryCode = countryCode,
                    latitude = latitude,
                    longitude = longitude,
                )
            ) {
                is Result.Failure -> {
                    onLookupError(result.error)
                    // For an unknown spot the coordinates are still kept as currentAddress, with
                    // empty text, so a later move compares against the right place.
                    if (result.error is UnknownLocationException) {
                        updateState {
                            it.copy(currentAddress = AddressUIState(latitude = latitude, longitude = longitude))
                        }
                    }
                }
                is Result.Success -> {
                    val address = result.data.toUiModel()
                    updateState {
                        it.copy(
                            currentAddress = address,
                            confirmBoxState = ConfirmBoxState.AddressResult.Selected(address.fullAddress),
                        )
                    }
                }
            }
        }
    }

    /**
     * Only reports a zoom change when the map settles on the current address. For example, with
     * previous zoom 15, new zoom 16 and configured zoom 14, it tracks a zoom-in; at new zoom 14
     * nothing is tracked.
     */
    fun onMapMoved(latitude: Double, longitude: Double, zoomLevel: Float, previousZoom: Float?) {
        if (isSameLocation(currentState().currentAddress, latitude, longitude)) {
            val initialLocationZoomLevel = configuredLocation.zoomLevel?.toFloat()
            if (zoomLevel != initialLocationZoomLevel && previousZoom != null && previousZoom != zoomLevel) {
                analyticsReporter.trackZoomChanged(zoomLevel > previousZoom)
            }
        }
    }

    /**
     * Returns an empty string after showing a generic error, so the caller still completes the
     * selection with blank resolved text.
     */
    private suspend fun lookupAddressByCoordinates(latitude: Double, longitude: Double): String =
        when (val res = getAddressByCoordinates.reverseGeocode(countryCode, latitude, longitude)) {
            is Result.Failure -> {
                showMessage(
                    text = resources.getString(ResourceIds.genericErrorMessage),
                    status = NotificationStatus.ERROR,
                )
                "" // if failure return empty address
            }
            is Result.Success -> res.data.fullAddress
        }

    /**
     * Returns whatever the page-view tracker returns for the lookup page id.
     */
    fun trackScreenView() = pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.LOOKUP_ADDRESS))

    /**
     * The lookup-id counterpart of lookupAddressByCoordinates, with the same empty-string fallback
     * on failure.
     */
    private suspend fun lookupAddressById(lookupId: String): String =
        when (val res = getGeocodedAddressByLookupId(countryCode, lookupId) as Result<GeocodedAddress, Throwable>) {
            is Result.Failure -> {
                showMessage(
                    text = resources.getString(ResourceIds.genericErrorMessage),
                    status = NotificationStatus.ERROR,
                )
                "" // if failure return empty address
            }
            is Result.Success -> res.data.address
        }

    fun selectAddress(address: AddressUIState) {
        // A result with no address text is ignored, and nothing is cancelled.
        if (address.fullAddress.isEmpty()) return

        locationJob?.cancel()

        updateState { it.copy(confirmBoxState = ConfirmBoxState.Loading) }

        lookupJob?.cancel()
        lookupJob = viewModelScope.launch {
            // Runs inside lookupJob, so a newer selection or drag cancels this one before it
            // updates state.
            val addressText = resolveAddressText(address)
            val finalMapAddress = address.copy(resolvedAddress = addressText)
            // The configured selected-address zoom wins; otherwise the zoom already on screen is
            // kept.
            val zoom = configuredZoom ?: currentState().zoom
            updateState {
                it.copy(
                    zoom = zoom,
                    currentAddress = finalMapAddress,
                    confirmBoxState = ConfirmBoxState.AddressResult.Selected(finalMapAddress.fullAddress),
                )
            }
            postAction(AddressLookupAction.ShowAddress(finalMapAddress, zoom))
        }
    }

    /**
     * The flag picks the source of the resolved text: the result's lookup id when reverse
     * geocoding is disabled, its coordinates otherwise.
     */
    private suspend fun resolveAddressText(address: AddressUIState): String = if (currentState().isReverseGeocodingDisabled) {
        lookupAddressById(address.id)
    } else {
        lookupAddressByCoordinates(address.latitude, address.longitude)
    }

    private fun onLookupError(error: Throwable) {
        // An unknown location only swaps the confirm box to a hint and shows no notification;
        // every other error is counted as a failed lookup and shows the generic error.
        if (error is UnknownLocationException) {
            analyticsReporter.trackUnknownLocation()
            updateState { previous ->
                previous.copy(
                    confirmBoxState = ConfirmBoxState.Message.Hint(
                        confirmBoxMessageProvider.unknownLocationMessage(
                            previous.isReverseGeocodingDisabled,
                            previous.searchHint,
                        ),
                    ),
                )
            }
            return
        }

        AddressMetricsEvents.trackAddressLookupFailed(AddressFlow.MAP_LOOKUP)
        showMessage(
            text = resources.getString(ResourceIds.genericErrorMessage),
            status = NotificationStatus.ERROR,
        )
    }

    fun updateSelectedAddress() {
        val selectedAddress = currentState().defaultAddress
        updateState {
            it.copy(
                zoom = 17f,
                currentAddress = selectedAddress,
                confirmBoxState = if (selectedAddress.fullAddress.isNotEmpty()) {
                    ConfirmBoxState.AddressResult.Selected(selectedAddress.fullAddress)
                } else {
                    it.confirmBoxState
                },
            )
        }
        // Reads zoom after the update above, so the map is told 17.
        postAction(AddressLookupAction.ShowAddress(selectedAddress, currentState().zoom))
    }

    fun dismissPermissionInfoMessage() = updateState { it.copy(shouldShowPermissionInfoMessage = false) }

    /**
     * Returns the launched Job; the check runs asynchronously.
     */
    fun fetchDeliverability() = viewModelScope.launch {
        AddressMetrics.trackDeliverabilityCheckStarted()
        analyticsReporter.trackDeliverabilityCheck()

        // A Message box (hint or error) means no address is selected, so no search runs. The box
        // is switched to Error with the same text, and a warning notification is added only when
        // reverse geocoding is disabled.
        if (currentState().confirmBoxState is ConfirmBoxState.Message) {
            val messageResId = confirmBoxMessageProvider.noAddressSelectedMessage(
                currentState().isReverseGeocodingDisabled,
                currentState().searchHint,
            )
            if (currentState().isReverseGeocodingDisabled) {
                showMessage(
                    text = resources.getString(messageResId),
                    status = NotificationStatus.WARNING,
                )
            }
            updateState { it.copy(confirmBoxState = ConfirmBoxState.Message.Error(messageResId)) }
            return@launch
        }

        val mapAddress = currentState().currentAddress
        // Cancellation is passed on, any other failure is reported to the user
        val deliverability = try {
            // Searches with the resolved text and the current coordinates narrowed to Float, as
            // Location takes floats.
            kotlin.Result.success(
                getAddressMapDeliverability.searchAddresses(
                    mapAddress.resolvedAddress,
                    Location(
                        latitude = mapAddress.latitude.toFloat(),
                        longitude = mapAddress.longitude.toFloat(),
                    ),
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }

        deliverability.onSuccess { isDeliverable ->
            val lookupId = mapAddress.id
            // The lookup id is only passed on when reverse geocoding is disabled
            onDeliverabilityResult(
                isDeliverable,
                mapAddress.latitude,
                mapAddress.longitude,
                if (lookupId.isNotEmpty() && currentState().isReverseGeocodingDisabled) lookupId else null,
            )
        }
        // Any non-cancellation failure is counted and shown as the generic error; the confirm box
        // is left unchanged.
        deliverability.onFailure {
            AddressMetricsEvents.trackDeliverabilityCheckFailed(AddressFlow.MAP_LOOKUP)
            showMessage(
                text = resources.getString(ResourceIds.genericErrorMessage),
                status = NotificationStatus.ERROR,
            )
        }
    }

    private fun onDeliverabilityResult(isDeliverable: Boolean, latitude: Double, longitude: Double, lookupId: String?) {
        // Deliverable addresses navigate on; otherwise the confirm box shows the current address
        // as undeliverable and the screen stays.
        if (isDeliverable) {
            postAction(
                AddressLookupAction.NavigateToConfirmation(latitude, longitude, lookupId),
            )
        } else {
            AddressMetricsEvents.trackAddressNotDeliverable(AddressFlow.MAP_LOOKUP)
            analyticsReporter.trackAddressNotDeliverable()
            updateState { previous ->
                previous.copy(
                    confirmBoxState = ConfirmBoxState.AddressResult.Undeliverable(previous.currentAddress.fullAddress),
                )
            }
        }
    }

    fun emitCloseEvent() {
        postAction(AddressLookupAction.OnBackClicked)
    }

    fun showMapNotDraggableOverlay() {
        analyticsReporter.trackMapNotDraggable()
        updateState { it.copy(isMapNotDraggableOverlayVisible = true) }
        // Cancelling first restarts the 1500 ms timer on each call, so the overlay hides 1500 ms
        // after the last call.
        clearErrorJob?.cancel()
        clearErrorJob = viewModelScope.launch {
            delay(1500)
            updateState { it.copy(isMapNotDraggableOverlayVisible = false) }
        }
    }

    fun zoomIn() {
        // The zoom change is tracked before the limit check, so it is tracked even when zoom is
        // already at the limit.
        analyticsReporter.trackZoomChanged(true)

        val currentZoom = currentState().zoom
        // The limit is checked before adding, so a zoom of 21.5 becomes 22.5.
        if (currentZoom >= 22f) return

        val newZoom = currentZoom + 1f
        updateState { it.copy(zoom = newZoom) }
        postAction(AddressLookupAction.ZoomInClicked)
    }

    fun zoomOut() {
        analyticsReporter.trackZoomChanged(false)

        val currentZoom = currentState().zoom
        // As with zoomIn, a zoom of 1.5 becomes 0.5, since only values at or below 1 stop.
        if (currentZoom <= 1f) return

        val newZoom = currentZoom - 1f
        updateState { it.copy(zoom = newZoom) }
        postAction(AddressLookupAction.ZoomOutClicked)
    }

    companion object {
        private fun initialState(
            buildConfigProvider: AppBuildInfo,
            config: ConfigModel,
            isFeatureEnabled: IsFeatureEnabledUseCase,
            searchHintProvider: ReverseGeocodingHintProvider,
        ): MapLookupScreenState {
            val initialLocation = config.mapInitialPosition
            val initialLatLong = initialLocation.latLong
            // The default address starts at the configured position, or 0,0 when none is
            // configured, with empty text, so checkLocationPermission reverse geocodes it.
            val randomLocation = AddressUIState(
                fullAddress = "",
                latitude = initialLatLong?.latitude ?: 0.0,
                longitude = initialLatLong?.longitude ?: 0.0,
            )
            // currentAddress starts empty at 0,0, which makes the confirm and deliverability paths
            // treat nothing as selected yet.
            val unSelectedAddress = AddressUIState(
                fullAddress = "",
                latitude = 0.0,
                longitude = 0.0,
            )
            // Falls back to zoom 17, the same level used when showing the device location.
            val zoomLevel = initialLocation.zoomLevel?.toFloat() ?: 17f
            // Only the first character is capitalized with the default locale. For example, a
            // flavor of "demo" becomes "Demo".
            val flavor = buildConfigProvider.buildFlavor.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            val isEnterAddressManuallyEnabled = isFeatureEnabled(FeatureFlag.MAP_LOOKUP_MANUAL_ADDRESS)
            // Read once here; the flag does not change for the life of this view model.
            val isReverseGeocodingDisabled = isFeatureEnabled(FeatureFlag.MAP_LOOKUP_REVERSE_GEOCODING_DISABLED)
            val searchHint = searchHintProvider.reverseGeocodingHintResId
            return MapLookupScreenState(
                defaultAddress = randomLocation,
                currentAddress = unSelectedAddress,
                zoom = zoomLevel,
                retailerName = flavor,
                isEnterAddressManuallyEnabled = isEnterAddressManuallyEnabled,
                isReverseGeocodingDisabled = isReverseGeocodingDisabled,
                searchHint = searchHint,
            )
        }
    }
}
