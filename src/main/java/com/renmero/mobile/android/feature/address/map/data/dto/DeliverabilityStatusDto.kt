/*
 * Serializable holder for one deliverability value, kept as an unparsed string.
 */
package com.renmero.mobile.android.feature.address.map.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeliverabilityStatusDto(
    val deliverability: String,
)
