/*
 * Pairs a LatLong coordinate with a zoom level that may be null.
 */
package com.renmero.mobile.android.lib.address.domain.model

import com.renmero.mobile.android.core.common.domain.model.address.LatLong

data class MapPositionUpdate(
    val latLong: LatLong,
    val zoomLevel: Double?,
)
