/*
 * Filtering stage that sits between an upstream of camera-move events and a downstream collector,
 * as wrapped by GestureFilterFlow.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only camera moves started by a user gesture. */
class GestureFilterCollector(
    private val downstream: FlowCollector<Pair<CameraMoveStartedReason, LatLng>>
) : FlowCollector<Pair<CameraMoveStartedReason, LatLng>> {
    override suspend fun emit(value: Pair<CameraMoveStartedReason, LatLng>) {
        // Any other reason returns without emitting, so the downstream collector never sees those
        // moves.
        if (value.first == CameraMoveStartedReason.GESTURE) {
            downstream.emit(value)
        }
    }
}
