/*
 * Forwards a camera position with its current and previous zoom to the view model's onMapMoved.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class ZoomAnalyticFunction(private val receiver: AddressLookupViewModel) :
    (Double, Double, Float, Float?) -> Unit {
    /**
     * The arguments are latitude, longitude, current zoom, then the previous zoom, which may be
     * null.
     */
    override fun invoke(p1: Double, p2: Double, p3: Float, p4: Float?) {
        reportZoomAnalytic(p1, p2, p3, p4)
    }

    private fun reportZoomAnalytic(
        latitude: Double,
        longitude: Double,
        zoom: Float,
        previousZoom: Float?
    ) {
        receiver.onMapMoved(latitude, longitude, zoom, previousZoom)
    }
}
