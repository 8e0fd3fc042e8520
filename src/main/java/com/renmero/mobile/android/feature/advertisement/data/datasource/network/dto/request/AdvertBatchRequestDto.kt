/*
 * Serializable request body with kotlinx.serialization, holding a nullable key, a sort string and
 * a nested filters object.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.request

import kotlinx.serialization.Serializable

@Serializable
internal data class AdvertBatchRequestDto(
    val key: String?,
    val sortBy: String?,
    val filters: AdvertFiltersDto?,
)
