/*
 * Maps a flow of (reason, position) camera events to a flow of positions alone.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatLngFlow(private val upstream: Flow<Pair<CameraMoveStartedReason, LatLng>>) : Flow<LatLng> {
    override suspend fun collect(collector: FlowCollector<LatLng>) {
        // Each collect runs the upstream anew through a fresh LatLngCollector, with no buffering
        // or state kept.
        upstream.collect(LatLngCollector(collector))
    }
}
