/*
 * Cold flow that wraps an upstream of (reason, position) camera events and keeps only
 * gesture-started moves.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GestureFilterFlow(private val upstream: Flow<Pair<CameraMoveStartedReason, LatLng>>) :
    Flow<Pair<CameraMoveStartedReason, LatLng>> {
    override suspend fun collect(collector: FlowCollector<Pair<CameraMoveStartedReason, LatLng>>) {
        // Each collect starts a fresh upstream collection through a new GestureFilterCollector, so
        // no state is shared between collectors.
        upstream.collect(GestureFilterCollector(collector))
    }
}
