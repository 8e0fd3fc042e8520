/*
 * Serializable distance pairing an optional unit string with an optional numeric value, each
 * defaulting to null.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DistanceDto(
    val unit: String? = null,
    val value: Double? = null
)
