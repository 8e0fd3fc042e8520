/*
 * Holds an immutable snapshot of the filter groups and the id of the expanded group. Each mutator
 * returns a copy, and the derived selection values are recomputed for every new instance.
 */
package com.renmero.mobile.android.feature.filters.ui.filters

import com.renmero.mobile.android.core.common.domain.model.FilterGroup

data class FiltersState(
    val groups: List<FilterGroup>,
    val expandedGroupId: String? = null,
) {
    /**
     * The derived values are body properties, so data-class equals and copy ignore them, but each
     * copy recomputes them.
     */
    val selectedFilters = groups.flatMap { it.filters }.filter { it.isSelected }
    /**
     * Counts selected filters only from groups that are not top level.
     */
    val otherFilters = groups
        .filter { it.isTopLevel.not() }
        .flatMap { it.filters }
        .filter { it.isSelected }
    val hasSelection = selectedFilters.isNotEmpty()
    /**
     * Is null when nothing is expanded or when the stored id matches no group.
     */
    val expandedGroup = groups.firstOrNull { it.id == expandedGroupId }

    /**
     * Flips every filter with a matching id in any group. An unknown id changes nothing but still
     * returns a new copy.
     */
    fun toggleFilter(filterId: String): FiltersState = copy(
        groups = groups.map {
            it.copy(
                filters = it.filters.map { filter ->
                    if (filter.id == filterId) filter.copy(isSelected = filter.isSelected.not()) else filter
                },
            )
        },
    )

    fun expandGroup(filterId: String): FiltersState = copy(expandedGroupId = filterId)

    fun collapseAll(): FiltersState = copy(expandedGroupId = null)

    // Deselects every filter in the given group, or in all groups when no group id is given.
    fun selectAllInGroup(filterId: String?): FiltersState = copy(
        groups = groups.map {
            // For example, null clears all groups, while id "a" clears only group "a" and passes
            // the other groups through unchanged.
            if (filterId == null || it.id == filterId) {
                it.copy(filters = it.filters.map { filter -> filter.copy(isSelected = false) })
            } else {
                it
            }
        },
    )
}
