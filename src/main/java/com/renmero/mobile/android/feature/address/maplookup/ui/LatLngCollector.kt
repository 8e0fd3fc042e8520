/*
 * Collector that drops the move reason from each camera event and forwards just the position.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import kotlinx.coroutines.flow.FlowCollector

class LatLngCollector(
    private val downstream: FlowCollector<LatLng>
) : FlowCollector<Pair<CameraMoveStartedReason, LatLng>> {
    override suspend fun emit(value: Pair<CameraMoveStartedReason, LatLng>) {
        // Every value is forwarded, so any filtering by reason has to happen upstream.
        downstream.emit(value.second)
    }
}
