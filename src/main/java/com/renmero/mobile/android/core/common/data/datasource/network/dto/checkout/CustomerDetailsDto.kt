/*
 * Serializable customer record: full name is required, tax number may be null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout

import kotlinx.serialization.Serializable

@Serializable
data class CustomerDetailsDto(
    val fullName: String,
    val taxNumber: String?,
)
