/*
 * Serializable user record; its fields are non-null and have no defaults, so a missing or null key
 * fails decoding.
 */
package com.renmero.mobile.android.lib.user.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserResultDto(
    val firstName: String,
    val fullName: String,
    val username: String,
    val retailerCustomerId: String,
    val instantShopAvailable: Boolean,
    val externalCustomerIds: ExternalCustomerIds
)
