/*
 * Turns a latitude/longitude pair into a reverse-geocoding request on the view model.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

class FetchAddressFunction(private val receiver: AddressLookupViewModel) :
    (Double, Double) -> Unit {
    /**
     * p1 is latitude and p2 longitude; swapping them would send reversed coordinates to
     * reverseGeocodeAt.
     */
    override fun invoke(p1: Double, p2: Double) {
        invokeFetchNewAddress(p1, p2)
    }

    private fun invokeFetchNewAddress(latitude: Double, longitude: Double) {
        receiver.reverseGeocodeAt(latitude, longitude)
    }
}
