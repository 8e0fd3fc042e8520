/*
 * Three outcomes of a deliverability check: the request failed, the address is undeliverable, or
 * it is deliverable, with that address attached.
 */
package com.renmero.mobile.android.feature.address.map.ui

import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress

internal sealed class CandidateListEvent {
    object DeliverabilityRequestError : CandidateListEvent()

    object AddressIsNotDeliverable : CandidateListEvent()

    class AddressIsDeliverable(val address: GeocodedAddress) : CandidateListEvent()
}
