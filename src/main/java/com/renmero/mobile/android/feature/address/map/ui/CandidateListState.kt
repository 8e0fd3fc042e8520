/*
 * Holds the loading flag, candidate list and selected address for the candidate list, and derives
 * a two-case presentation from them: Loading while isLoading is true, otherwise Content carrying
 * only the selected address.
 */
package com.renmero.mobile.android.feature.address.map.ui

import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress

/**
 * Represents the presentation state of the address candidate/geocoding list.
 */
public data class CandidateListState(
    val isLoading: Boolean = false,
    val candidates: List<GeocodedAddress> = emptyList(),
    val selectedAddress: GeocodedAddress? = null
) {

    val displayState: CandidateListPresentation
        get() = when {
            // isLoading takes precedence, so a state with candidates and a selection still shows
            // Loading, and the candidates themselves never reach the presentation.
            isLoading -> CandidateListPresentation.Loading
            else -> CandidateListPresentation.Content(selectedAddress)
        }

    public sealed class CandidateListPresentation {
        public data object Loading : CandidateListPresentation()

        public data class Content(val selectedAddress: GeocodedAddress?) : CandidateListPresentation()
    }
}
