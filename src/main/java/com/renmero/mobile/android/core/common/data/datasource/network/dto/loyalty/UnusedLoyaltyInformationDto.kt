/*
 * Nullable reason and message; reason maps to the serialized key "name", not "reason".
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnusedLoyaltyInformationDto(
    @SerialName("name") val reason: String?,
    val message: String?
)
