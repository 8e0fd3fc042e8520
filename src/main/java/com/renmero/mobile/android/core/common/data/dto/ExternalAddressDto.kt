/*
 * Serializable record pairing an external collection point's id with its address details.
 */
package com.renmero.mobile.android.core.common.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExternalAddressDto(
    val externalCollectionPointId: String,
    val addressDetails: AddressDetailsDto,
)
