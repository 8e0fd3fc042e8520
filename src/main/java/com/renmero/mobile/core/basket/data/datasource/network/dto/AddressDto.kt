/*
 * Serializable address record used by the basket network layer.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * Only addressId must be non-null; the other three fields accept null.
 */
@Serializable
data class AddressDto(
    val addressId: String,
    val addressNickname: String?,
    val details: String?,
    val additionalInfo: String?,
)
