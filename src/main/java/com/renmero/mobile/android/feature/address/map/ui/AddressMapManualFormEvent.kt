/*
 * The one event the manual form emits, carrying the geocoded candidates found for the submitted
 * address.
 */
package com.renmero.mobile.android.feature.address.map.ui

import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress

internal sealed class AddressMapManualFormEvent {
    data class CandidateAddressListFound(val candidates: List<GeocodedAddress>) : AddressMapManualFormEvent()
}
