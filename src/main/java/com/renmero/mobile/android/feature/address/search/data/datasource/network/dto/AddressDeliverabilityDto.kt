/*
 * Kotlinx-serializable holder of a single flag saying whether an address is deliverable.
 */
package com.renmero.mobile.android.feature.address.search.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddressDeliverabilityDto(
    val deliverable: Boolean
)
