package com.renmero.mobile.android.feature.slot

import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.address.util.LocationPermissionRequester
import com.renmero.mobile.android.lib.address.util.LocationPermissionRequester.InitialLocationState
import javax.inject.Inject

/**
 * The book-slot screen's location service, over the app's location permission requester: it asks for the user's
 * location for [activity], and hands each outcome the requester reports (its [InitialLocationState]s) on once, as a
 * [LocationServiceResultEvent].
 */
class LocationServiceDelegate @Inject constructor(
    private val activity: Activity,
    private val locationPermissionRequester: LocationPermissionRequester,
) {

    sealed class LocationServiceResultEvent {
        data class LocationAvailable(val location: Location) : LocationServiceResultEvent()

        data class LocationServiceError(val message: String) : LocationServiceResultEvent()

        data class InitialLocationNotAvailable(val message: String) : LocationServiceResultEvent()
    }

    fun resultEvents(): LiveData<Event<LocationServiceResultEvent>> = MediatorLiveData<Event<LocationServiceResultEvent>>().apply {
        // the requester's flow holds EventStates of InitialLocationState (null before any request)
        addSource((locationPermissionRequester.getLocationFlow() as kotlinx.coroutines.flow.Flow<Any?>).asLiveData()) { state ->
            when (val outcome = (state as? EventState<*>)?.getContentIfNotHandled()) {
                is InitialLocationState.LocationAvailable -> LocationServiceResultEvent.LocationAvailable(outcome.location)
                is InitialLocationState.LocationServiceError -> LocationServiceResultEvent.LocationServiceError(outcome.locationServiceErrorMessage)
                is InitialLocationState.InitialLocationNotAvailable ->
                    LocationServiceResultEvent.InitialLocationNotAvailable(outcome.locationServiceErrorMessage)
                else -> null
            }?.let { value = Event(it) }
        }
    }

    /** The user's location to search near: without permission the requester reports it not available. */
    fun searchNearMe() = locationPermissionRequester.fetchLocation(activity)

    /** A permission answer: granted, location updates start. */
    fun onPermissionsResult(requestCode: Int, grantResults: IntArray) =
        locationPermissionRequester.startLocationUpdates(activity, grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
}
