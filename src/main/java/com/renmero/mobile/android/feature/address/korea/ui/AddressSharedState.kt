/*
 * Immutable snapshot of a chosen geocoded address, its candidate list and toolbar settings; the
 * defaults describe an empty screen with a visible back button.
 */
package com.renmero.mobile.android.feature.address.korea.ui

import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress

data class AddressSharedState(
    val address: IGeocodedAddress? = null,
    val candidates: List<IGeocodedAddress> = listOf(),
    val toolbarTitle: String = "",
    val isBackButtonVisible: Boolean = true,
    val shouldSkipCandidateList: Boolean = false,
)
