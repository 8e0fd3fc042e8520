/*
 * Converts product filter DTOs into domain filter groups and turns selected filters back into a
 * URL-encoded query string. For each group, its selected filter ids become one "id=a,b" pair. The
 * pairs are joined with "&", and the whole string is encoded.
 */
package com.renmero.mobile.android.lib.filters.data

import com.renmero.mobile.android.core.common.data.datasource.network.dto.product.ProductFilterAttributeDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.product.ProductFilterDto
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import java.net.URLEncoder

object FilterQueryBuilder {
    const val DEFAULT_VALUE = 0

    // Converts a filter group to a query parameter "groupId=id1,id2" where id1 and id2 are ids of selected filters.
    private fun formatFilter(group: FilterGroup) = "${group.id}=${group.filters.filter { it.isSelected }.joinToString(separator = ",") { formatFilterValue(group, it) }}"

    /**
     * Only ids in the brands group are encoded here; buildQueryString then encodes the whole query
     * once more.
     */
    private fun formatFilterValue(
        group: FilterGroup,
        filter: Filter,
    ) = if (group.id == "brands") urlEncode(filter.id) else filter.id

    private fun isBooleanFilter(value: String) = ProductFilterDto.FilterValueType.parse(value) == ProductFilterDto.FilterValueType.BOOLEAN

    /**
     * Null input gives null. Example: color with red and blue selected and size with nothing
     * selected gives "color=red,blue&size=", encoded to "color%3Dred%2Cblue%26size%3D".
     */
    fun buildQueryString(list: List<FilterGroup>?): String? = list?.let { urlEncode(list.joinToString(separator = "&") { formatFilter(it) }) }

    private fun ProductFilterAttributeDto.toFilterValue() = Filter(filterAttributeId, label, selected)

    /**
     * isTopLevel is true only when the DTO type parses as BOOLEAN.
     */
    fun ProductFilterDto.toFilter() =
        FilterGroup(
            id = id,
            label = label,
            isTopLevel = isBooleanFilter(type),
            filters = attributes.map { value -> value.toFilterValue() },
        )

    @JvmName("toFilterList")
    fun List<ProductFilterDto>.toFilters() = map { it.toFilter() }

    fun urlEncode(value: String): String = URLEncoder.encode(value, "utf-8")
}
