/*
 * Turns the device's location into a LatLong wrapped in a Result. The cached last location is
 * tried first; when it is missing, a one-shot current-location request is made, with its priority
 * set by whether fine location permission is granted.
 */
package com.renmero.mobile.android.feature.address.util

import android.Manifest
import android.content.Context
import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import java.util.concurrent.CancellationException
import kotlinx.coroutines.tasks.await

class LocationFetcher(private val context: Context, private val permissionChecker: PermissionRequester) : LocationSource {

    /**
     * Lazy, so the client is built on the first fetch rather than at construction.
     */
    private val fusedClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(context) }

    // Falls back to a fresh location request when no last known location is available
    override suspend fun fetchLocation(): Result<@JvmSuppressWildcards LatLong> = try {
        val lastLocation = fusedClient.lastLocation
            .await()

        // If both sources give null, the thrown exception is caught below and returned as
        // Result.failure.
        val location = lastLocation ?: requestSingleLocationUpdate() ?: throw LocationUnavailableException()
        Result.success(LatLong(location.latitude, location.longitude))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    private suspend fun requestSingleLocationUpdate(): Location? {
        val source = CancellationTokenSource()
        // Waits at most 10 seconds and accepts a cached fix up to 300,000 ms (five minutes) old.
        val request = CurrentLocationRequest.Builder()
            .setPriority(getPriority())
            .setDurationMillis(10_000)
            .setMaxUpdateAgeMillis(5 * 60_000L)
            .build()
        val task = fusedClient.getCurrentLocation(request, source.token)
        // Passing the source lets cancelling the coroutine also cancel the pending location task.
        return task.await(source)
    }

    private fun getPriority(): Int {
        val accessFineLocation = permissionChecker.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        // Fine permission selects 100; coarse-only access gets 102.
        return if (accessFineLocation) 100 else 102
    }

    companion object
}
