package com.renmero.mobile.android.feature.orderdetails.composedui.model

import com.google.android.gms.maps.model.LatLng

/**
 * Where a click and collect order is picked up: its map position (when known) and the map search
 * url that shows it.
 */
data class CollectionPoint(
    val latLng: LatLng?,
    val url: String,
)
