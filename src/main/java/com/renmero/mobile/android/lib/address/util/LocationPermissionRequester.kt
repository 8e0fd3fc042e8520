/*
 * Defines how the app gets the user's location: asking for the permission through an activity
 * result launcher, fetching or requesting a location, and starting updates. Each of these calls
 * takes the current Activity. Results that are not a location are published as LocationOutcome
 * values on a StateFlow. Each outcome carries a fixed, readable message. InitialLocationState
 * separately says whether a first location is available or why it is not.
 */
package com.renmero.mobile.android.lib.address.util

import android.app.Activity
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.StateFlow

interface LocationPermissionRequester {

    fun fetchLocation(activity: Activity)

    fun requestUserLocation(activity: Activity, cancelLocations: Boolean = false)

    fun requestLocationPermission(
        activity: Activity,
        locationPermissionLauncher: ActivityResultLauncher<String>
    )

    fun startLocationUpdates(activity: Activity, cancelLocations: Boolean)

    fun getLocationFlow(): StateFlow<LocationOutcome>

    sealed class LocationOutcome(
        val message: String
    ) {
        data object LackOfLocationPermission : LocationOutcome(
            message = "Lack of location permission"
        )

        data object LocationServiceSuccessWithoutLocation : LocationOutcome(
            message = "Location service success without location"
        )

        // The message is built once, at construction, from the service text. For example,
        // "timeout" gives "Location service failed: timeout".
        data class LocationServiceFailed(
            val serviceErrorMessage: String
        ) : LocationOutcome(
            message = "Location service failed: $serviceErrorMessage"
        )
    }

    sealed class InitialLocationState {
        data class LocationAvailable(
            val location: Location
        ) : InitialLocationState()

        data class LocationServiceError(
            val locationServiceErrorMessage: String
        ) : InitialLocationState()

        data class InitialLocationNotAvailable(
            val locationServiceErrorMessage: String
        ) : InitialLocationState()
    }
}
