/*
 * Models the three outcomes of looking up a candidate address: none found, found but not
 * deliverable, or found with its candidate.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add

import com.renmero.mobile.android.feature.address.book.domain.model.AddressCandidate

sealed interface CandidateAddressResult {
    data object CandidateAddressNotFound : CandidateAddressResult

    data object CandidateAddressNotDeliverable : CandidateAddressResult

    data class CandidateAddressFound(
        val candidate: AddressCandidate,
    ) : CandidateAddressResult
}
