/*
 * Feeds two camera targets through MapLocationCollector.emit and logs every zoom report and
 * address fetch in call order, to pin down when the stored zoom is updated.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MapLocationCollectorTest {

    @Test
    fun eachLocationReportsTheZoomStoredBeforeItThenFetchesAndStoresTheCurrentZoom() = runBlocking {
        val calls = mutableListOf<String>()
        // The camera stays at zoom 12 throughout, so every report's current zoom is 12.0.
        val cameraPositionState = CameraPositionState(CameraPosition(LatLng(0.0, 0.0), 12f, 0f, 0f))
        // Starts empty, so the first report has no previous zoom.
        val previousZoom = mutableStateOf<Float?>(null)
        // The fetch logs previousZoom as it stands at call time, which shows whether the zoom was
        // stored before or after the fetch.
        val collector = MapLocationCollector(
            zoomAnalytic = { lat, lng, zoom, previous -> calls += "zoom $lat $lng $zoom $previous" },
            cameraPositionState = cameraPositionState,
            fetchAddress = { lat, lng -> calls += "fetch $lat $lng ${previousZoom.value}" },
            previousZoom = previousZoom,
        )

        collector.emit(LatLng(1.0, 2.0))
        collector.emit(LatLng(3.0, 4.0))

        // First emit: zoom 12.0 with previous null, and the fetch still sees null, so storing
        // comes after fetching. Second emit: both see 12.0.
        assertEquals(
            listOf("zoom 1.0 2.0 12.0 null", "fetch 1.0 2.0 null", "zoom 3.0 4.0 12.0 12.0", "fetch 3.0 4.0 12.0"),
            calls,
        )
        assertEquals(12f, previousZoom.value)
    }
}
