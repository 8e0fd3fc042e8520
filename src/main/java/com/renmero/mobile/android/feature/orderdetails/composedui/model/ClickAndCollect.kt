/*
 * Holds a click-and-collect section's optional texts and map address, plus a flag for showing a
 * code.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

import com.google.android.gms.maps.model.LatLng

data class ClickAndCollect(
    val title: CharSequence?,
    val mapAddress: MapAddress?,
    val showCode: Boolean,
    val date: CharSequence?,
    val direction: CharSequence?,
    val alertMessage: CharSequence?
) {
    /**
     * Pairs a map search query with its coordinates.
     */
    data class MapAddress(
        val query: String,
        val latLng: LatLng,
    )
}
