/*
 * Serializable holder of three boolean screen flags; each defaults to true, so a field left out
 * when decoding comes back as enabled.
 */
package com.renmero.mobile.android.feature.address.map.ui

import kotlinx.serialization.Serializable

@Serializable
internal data class AddAddressMapConfirmationFragmentDestination(
    val allowEdit: Boolean = true,
    val showMap: Boolean = true,
    val usesOldToolbar: Boolean = true,
)
