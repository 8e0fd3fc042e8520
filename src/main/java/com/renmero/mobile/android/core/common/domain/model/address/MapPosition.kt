/*
 * Holds an optional map centre and zoom level; either may be null.
 */
package com.renmero.mobile.android.core.common.domain.model.address

data class MapPosition(
    val latLong: LatLong?,
    val zoomLevel: Double?,
)
