/*
 * Filter criteria serialized as the nested filters object of the batch request; the three string
 * lists and the subcategory id are all nullable.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.request

import kotlinx.serialization.Serializable

@Serializable
internal data class AdvertFiltersDto(
    val booleanFilters: List<String>?,
    val brands: List<String>?,
    val dietaryAndLifestyle: List<String>?,
    val subcategoryId: String?,
)
