/*
 * Each assertion starts again from the fixture `state`. The second toggle shows that the first
 * left it unchanged: if it had been changed, toggling "a" would give vegan and b instead of vegan
 * alone.
 */
package com.renmero.mobile.android.feature.filters.ui.filters

import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The filters sheet's state: toggling, clearing one group or all, and which selections count as "other" filters. */
class FiltersStateTest {

    /**
     * A top-level group whose only filter is selected.
     */
    private val diet = FilterGroup("diet", "Diet", isTopLevel = true, filters = listOf(Filter(id = "vegan", label = "Vegan", isSelected = true)))
    private val brand = FilterGroup(
        "brand", "Brand", isTopLevel = false,
        filters = listOf(Filter(id = "a", label = "A", isSelected = true), Filter(id = "b", label = "B", isSelected = false)),
    )
    private val state = FiltersState(listOf(diet, brand))

    private fun FiltersState.selectedIds() = selectedFilters.map { it.id }

    @Test
    fun topLevelSelectionsCountAsSelectedButNotAsOtherFilters() {
        // Selected ids come out in group order and then filter order, so vegan comes first;
        // otherFilters leaves out top-level groups.
        assertEquals(listOf("vegan", "a"), state.selectedIds())
        assertEquals(listOf("a"), state.otherFilters.map { it.id })
    }

    @Test
    fun togglingFlipsOnlyTheNamedFilter() {
        assertEquals(listOf("vegan", "a", "b"), state.toggleFilter("b").selectedIds())
        assertEquals(listOf("vegan"), state.toggleFilter("a").selectedIds())
    }

    @Test
    fun clearingTheExpandedGroupKeepsTheOthersAndClearingWithoutOneEmptiesAll() {
        // With brand expanded, selectAllInGroup("brand") deselects a, which leaves only vegan.
        assertEquals(listOf("vegan"), state.expandGroup("brand").selectAllInGroup("brand").selectedIds())
        // Passing null empties every group, top-level ones included.
        assertFalse(state.selectAllInGroup(null).hasSelection)
    }
}
