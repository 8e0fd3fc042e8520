/*
 * Builds the body of an advert batch request from a key, a sort order, the selected filter groups
 * and a subcategory. createRequest passes key and sortBy through unchanged and leaves filters to
 * buildFilters, which reduces the groups to three id lists and returns null when nothing applies.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.request.AdvertBatchRequestDto
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.request.AdvertFiltersDto
import javax.inject.Inject

internal class AdvertRequestMapper @Inject constructor() {

    fun createRequest(
        key: String?,
        sortBy: String?,
        filterGroups: List<FilterGroup>?,
        subcategoryId: String?,
    ) = AdvertBatchRequestDto(
        key = key,
        sortBy = sortBy,
        filters = buildFilters(filterGroups, subcategoryId)
    )

    /**
     * Example: a brands group with a selected and b unselected, a boolean group with nothing
     * selected, and a null subcategoryId give brands = [a] with the other two lists null; no
     * selection anywhere plus a null subcategoryId gives null.
     */
    fun buildFilters(filterGroups: List<FilterGroup>?, subcategoryId: String?): AdvertFiltersDto? {
        var booleanFilters: List<String>? = null
        var brands: List<String>? = null
        var dietaryLifestyles: List<String>? = null

        // Groups with ids other than brands, dietary-lifestyle and boolean are ignored. A group
        // with nothing selected leaves its list null rather than empty, and a later non-empty
        // group with the same id replaces an earlier one.
        filterGroups?.forEach { filterGroup ->
            filterGroup
                .filters
                .asSequence()
                .filter(Filter::isSelected)
                .map(Filter::id)
                .toList()
                .takeIf(List<*>::isNotEmpty)
                ?.also { filterIds ->
                    when (filterGroup.id) {
                        "brands" -> brands = filterIds
                        "dietary-lifestyle" -> dietaryLifestyles = filterIds
                        "boolean" -> booleanFilters = filterIds
                    }
                }
        }

        val anyFilterSelected = booleanFilters != null || brands != null || dietaryLifestyles != null || subcategoryId != null
        return if (anyFilterSelected) {
            AdvertFiltersDto(
                booleanFilters = booleanFilters,
                brands = brands,
                dietaryAndLifestyle = dietaryLifestyles,
                subcategoryId = subcategoryId,
            )
        } else {
            null
        }
    }
}
