/*
 * Serializable on-demand timing in minutes, where the collection time may be null.
 */
package com.renmero.mobile.android.core.common.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class OnDemandPropertiesDto(
    val deliveryTimeInMinutes: Int,
    val collectionTimeInMinutes: Int?,
)
